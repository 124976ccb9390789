/*
 * Posts a daily reminder when its alarm fires, then schedules the same broadcast for the next
 * CommonUtils.notification_hour:notification_minute, so the reminder repeats as a chain of
 * one-shot alarms. Each delivery runs the same order: ensure the channel exists, post a
 * notification that opens MainActivity, compute the next trigger time, and register it with
 * AlarmManager.
 */
package app.tamil.calendar.alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.tamil.calendar.R;
import app.tamil.calendar.activities.MainActivity;
import app.tamil.calendar.utils.CommonUtils;

import java.util.Calendar;

public class DailyNotification extends BroadcastReceiver {
    private static final String CHANNEL_ID = "alarm_channel";
    /**
     * A fixed notification ID, so each day's post replaces the previous one if that one is still
     * showing.
     */
    int MID = 1000;
    @Override
    public void onReceive(Context context, Intent intent) {
        long when = System.currentTimeMillis();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O. Creating a channel whose ID already exists adds
            // no second channel, so repeating this on every delivery keeps a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = context.getResources().getString(R.string.app_name);
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(mChannel);
            }
            Intent myintent = new Intent(context, MainActivity.class);
            myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 333,
                    myintent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(context.getResources().getString(R.string.notification_desc))
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setWhen(when)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent);

            nm.notify(MID, mBuilder.build());

        /*
        * To call again next day same time
        * */

            Calendar calendar = Calendar.getInstance();
            // True once today's target time has been reached. With a target of 6:00, the first
            // clause holds at 6:00 or 6:45 and the alarm moves to tomorrow; at 5:59 neither clause
            // holds, so it stays today. The second clause catches later hours whose minute is
            // below the target, such as 7:10 against 6:30.
            if((calendar.get(Calendar.HOUR_OF_DAY) >= CommonUtils.notification_hour && calendar.get(Calendar.MINUTE) >= CommonUtils.notification_minute) || calendar.get(Calendar.HOUR_OF_DAY) > CommonUtils.notification_hour){
                // Rolls over to day 1 of the next year on the year's last day, judging leap years
                // by year % 4. Any other day adds one, including day 365 of a year divisible by 4.
                if(calendar.get(Calendar.DAY_OF_YEAR) == 365 && calendar.get(Calendar.YEAR) % 4 != 0){
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                }else if(calendar.get(Calendar.DAY_OF_YEAR) == 366 && calendar.get(Calendar.YEAR) % 4 == 0){
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                }
                else {
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
                }
            }
            calendar.set(Calendar.HOUR_OF_DAY, CommonUtils.notification_hour);
            calendar.set(Calendar.MINUTE, CommonUtils.notification_minute);
            calendar.set(Calendar.SECOND, 00);


            //alarm intent
            Intent alarmIntent = new Intent(context, DailyNotification.class);
            // The receiver and request code are the same each time, so FLAG_UPDATE_CURRENT reuses
            // one PendingIntent and re-registering replaces the earlier alarm rather than adding
            // another.
            PendingIntent pi = PendingIntent.getBroadcast(context, 333, alarmIntent ,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // From N, setAlarmClock is used, with pi also serving as the alarm's show intent. On
            // M, setExactAndAllowWhileIdle can fire during Doze, and earlier versions use plain
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), pi), pi);
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), pi);
            } else{
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            }
    }
}
