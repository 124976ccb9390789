package app.tamil.calendar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.tamil.calendar";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.02";
  public static final int VERSION_CODE = 30001;
}
