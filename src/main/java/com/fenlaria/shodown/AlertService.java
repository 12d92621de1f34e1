/*
 * Schedules local notifications with AlarmManager and shows them when an alarm fires.
 * startAllAlert and cancelAllAlert take a JSON array string. Each entry's type becomes the tag
 * used as the PendingIntent request code, so there is one alarm per type and rescheduling a type
 * replaces its alarm. When an alarm fires, the system starts this IntentService with the type and
 * message as extras, and onHandleIntent builds a notification whose tap opens the app's launch
 * activity. Both static entry points do nothing while Shodown.getContext() returns null.
 */
package com.fenlaria.shodown;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.wamaipqh.uc.R;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertService extends IntentService {
    /**
     * Extra keys shared by startAlert, which writes them, and onHandleIntent, which reads them.
     */
    private static final String KEY_TYPE = "push_type";
    private static final String KEY_MSG = "push_msg";

    public AlertService() {
        super(AlertService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing type extra defaults to 0.
            showAlert(this, intent.getIntExtra(KEY_TYPE, 0), intent.getStringExtra(KEY_MSG));
        }
    }

    private void showAlert(Context context, int tag, String message) {
        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.icon, message, 0);
        // The custom layout shows only the message text, which is written into the R.id.text view.
        notification.contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
        notification.contentView.setTextViewText(R.id.text, message);
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // Sound is turned on only when the hour is past 8 or it is PM. At 07:30, HOUR_OF_DAY is 7
        // and AM, so the alert is silent; it is still silent at 08:59, and from 09:00 the default
        // sound plays.
        final Calendar cal = Calendar.getInstance();
        // No sound in the early morning hours
        if ((cal.get(Calendar.HOUR_OF_DAY) > 8) || (cal.get(Calendar.AM_PM) != Calendar.AM)) {
            notification.defaults = Notification.DEFAULT_SOUND;
        }

        notification.icon = R.drawable.icon;
        PackageManager pm = getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(getPackageName());
        // FLAG_ACTIVITY_CLEAR_TASK exists from API 11, which is why the check is for versions
        // above GINGERBREAD_MR1 (API 10).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Using the tag as the request code keeps the content intents of different types apart.
        PendingIntent contentIntent = PendingIntent.getActivity(context, tag, intent,
                PendingIntent.FLAG_ONE_SHOT);
        notification.contentIntent = contentIntent;

        // The notification id is always 0, so a new alert replaces any alert still on screen.
        mNotificationManager.notify(0, notification);
    }

    public static void startAllAlert(String strInfo) {
        Log.d("sdktest", "startAllAlert " + strInfo);
        if (Shodown.getContext() != null) {
            try {
                // A JSONException on any entry stops the loop, and entries before it stay
                // scheduled. For example, [{"type":3,"time":60,"msg":"hi","interval":1}] fires in
                // 60 s and then daily.
                final JSONArray objs = new JSONArray(strInfo);
                final int size = objs.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = objs.getJSONObject(i);
                    startAlert(obj.getInt("type"), obj.getInt("time"),
                            obj.getString("msg"), obj.getInt("interval"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void cancelAllAlert(String strInfo) {
        Log.d("sdktest", "cancelAllAlert " + strInfo);
        if (Shodown.getContext() != null) {
            try {
                final JSONArray objs = new JSONArray(strInfo);
                final int size = objs.length();
                for (int i = 0; i < size; i++) {
                    cancelAlert(objs.getJSONObject(i).getInt("type"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * delay is in seconds, and tick chooses the repeat: 1 daily, 2 weekly, 4 hourly, any other
     * value once. The old alarm for the tag is cancelled first, so a delay of 0 or less only
     * cancels it.
     */
    private static void startAlert(int tag, int delay, String message, int tick) {
        final Context context = Shodown.getContext();
        if (context != null) {
            cancelAlert(tag);
            if (delay > 0) {
                final Intent intent = new Intent(context, AlertService.class);
                intent.putExtra(KEY_TYPE, tag);
                intent.putExtra(KEY_MSG, message);
                final PendingIntent pending = PendingIntent.getService(context, tag, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                // The 1000L factor makes the product a long, so large second counts do not
                // overflow int.
                long startTime = System.currentTimeMillis() + delay * 1000L;
                final AlarmManager manager = (AlarmManager) context
                        .getSystemService(Context.ALARM_SERVICE);
                switch (tick) {
                    case 1:
                        // RTC alarms do not wake the device; they are delivered the next time it
                        // wakes.
                        manager.setRepeating(AlarmManager.RTC, startTime,
                                AlarmManager.INTERVAL_DAY, pending);
                        break;
                    case 2:
                        manager.setRepeating(AlarmManager.RTC, startTime,
                                AlarmManager.INTERVAL_DAY * 7, pending);
                        break;
                    case 4:
                        manager.setRepeating(AlarmManager.RTC, startTime,
                                AlarmManager.INTERVAL_HOUR, pending);
                        break;
                    default:
                        manager.set(AlarmManager.RTC, startTime, pending);
                        break;
                }
            }
        }
    }

    private static void cancelAlert(int tag) {
        final Context context = Shodown.getContext();
        if (context != null) {
            AlarmManager manager  = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Extras are not part of PendingIntent matching, so the component and the request code
            // alone find the alarm that startAlert set.
            Intent intent = new Intent(context, AlertService.class);
            PendingIntent pending = PendingIntent.getService(context, tag, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            manager.cancel(pending);
        }
    }
}
