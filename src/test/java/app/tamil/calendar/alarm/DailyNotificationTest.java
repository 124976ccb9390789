/*
 * Checks the daily 6:00 reminder. Launching MainActivity or receiving the DailyNotification
 * broadcast schedules one alarm-clock alarm, and firing that alarm posts notification 1000 and
 * schedules the next day. The clock is faked by statically mocking Calendar.getInstance, so the
 * scheduling code sees a chosen local time while the alarm manager shadow records what was set.
 * Each check expects exactly one scheduled alarm, so rescheduling must replace the earlier alarm
 * rather than add another.
 */
package app.tamil.calendar.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.tamil.calendar.R;
import app.tamil.calendar.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /** Runs the task while Calendar.getInstance() answers the given local time. */
    private static void at(int year, int month, int day, int hour, int minute, Runnable task) {
        // The month is zero-based as in Calendar, and fields are read in the default time zone.
        Calendar now = new GregorianCalendar(year, month, day, hour, minute);
        // CALLS_REAL_METHODS keeps every other Calendar static working. The mock holds only on
        // this thread and ends when the block closes.
        try (MockedStatic<Calendar> calendar = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            // A clone on each call lets the code under test add days to its instance without
            // moving the fixed time.
            calendar.when(Calendar::getInstance).thenAnswer(invocation -> now.clone());
            task.run();
        }
    }

    private static long time(int year, int month, int day) {
        // Expected trigger: 6:00 local time on the given day, with zero seconds and milliseconds.
        return new GregorianCalendar(year, month, day, 6, 0).getTimeInMillis();
    }

    private void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void receive() {
        // Delivers the broadcast straight to the receiver, as the alarm would, without going
        // through the alarm manager.
        new DailyNotification().onReceive(context, new Intent(context, DailyNotification.class));
    }

    /** The one alarm scheduled: an alarm clock at that time that broadcasts to DailyNotification. */
    private ScheduledAlarm assertOneAlarmAt(long time) {
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // Exactly one alarm means rescheduling replaced the previous one instead of adding beside
        // it.
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(time, alarm.getTriggerAtMs());
        // A non-null AlarmClockInfo means the alarm was set with setAlarmClock rather than a plain
        // set.
        assertNotNull(alarm.getAlarmClockInfo());
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(DailyNotification.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void theAlarmPostsTheNotificationAndSchedulesTheNextDay() {
        // At 5:00 today's 6:00 is still ahead, so launching must schedule today.
        at(2026, Calendar.MARCH, 10, 5, 0, this::launch);
        ScheduledAlarm alarm = assertOneAlarmAt(time(2026, Calendar.MARCH, 10));
        at(2026, Calendar.MARCH, 10, 6, 0, () -> {
            // The alarm fires while the clock reads 6:00, so the receiver's reschedule must pick
            // tomorrow. Idling the main looper delivers the broadcast.
            shadowOf(alarmManager).fireAlarm(alarm);
            shadowOf(context.getMainLooper()).idle();
        });

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1000 is the id the notification must be posted under.
        Notification notification = shadowOf(notifications).getNotification(1000);
        assertEquals("alarm_channel", notification.getChannelId());
        assertEquals(context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(context.getString(R.string.notification_desc), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        PendingIntent open = notification.contentIntent;
        assertTrue(shadowOf(open).isActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
        assertOneAlarmAt(time(2026, Calendar.MARCH, 11));
    }

    @Test
    public void schedulingRuleTakesTodayOrTheNextDayAcrossTheYearEnd() {
        // Launch and the broadcast must follow the same rule, so both run through identical cases.
        // Each run replaces the previous alarm.
        Runnable[] schedulers = {this::launch, this::receive};
        for (Runnable schedule : schedulers) {
            // 5:59 is before 6:00, so today.
            at(2026, Calendar.JUNE, 1, 5, 59, schedule);
            assertOneAlarmAt(time(2026, Calendar.JUNE, 1));
            // Exactly 6:00 must count as passed, so the next day.
            at(2026, Calendar.JUNE, 1, 6, 0, schedule);
            assertOneAlarmAt(time(2026, Calendar.JUNE, 2));
            at(2026, Calendar.JUNE, 1, 23, 0, schedule);
            assertOneAlarmAt(time(2026, Calendar.JUNE, 2));
            // December 31 must roll into January 1 of the next year. 2028 is a leap year, so the
            // second case checks the year end after a 366-day year.
            at(2026, Calendar.DECEMBER, 31, 7, 0, schedule);
            assertOneAlarmAt(time(2027, Calendar.JANUARY, 1));
            at(2028, Calendar.DECEMBER, 31, 7, 0, schedule);
            assertOneAlarmAt(time(2029, Calendar.JANUARY, 1));
        }
    }
}
