/*
 * Launches whatever activity the manifest names for the launcher and prints the app class, the
 * activity class, the title and the number of link icons in the grid, then draws the whole window
 * into a bitmap and saves it as a PNG. The config fixes a 411 by 891 dp screen at xxhdpi. Native
 * graphics mode makes the draw produce real pixels.
 */
package app.tamil.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, under Robolectric, on a phone-sized screen: prints what the
 * home screen shows and saves a screenshot. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Using the package manager's launch intent exercises the manifest's launcher entry rather
        // than a hard-coded class. If no activity is declared for the launcher, launch is null and
        // the next line throws.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // setup() runs create, start, resume and visible, so the views are laid out before they
        // are read and drawn.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TextView title = activity.findViewById(R.id.txtTitle);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        System.out.println("Application: " + application.getClass().getName() + ", activity: " + activity.getClass().getName());
        System.out.println("Title: " + title.getText());
        System.out.println("Link icons: " + grid.getAdapter().getItemCount());

        View window = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view. At xxhdpi (3x), the 411 by 891 dp screen gives about
        // 1233 by 2673 pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in the working directory's target folder.
        // FileOutputStream throws if that folder does not exist.
        File screenshot = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }
}
