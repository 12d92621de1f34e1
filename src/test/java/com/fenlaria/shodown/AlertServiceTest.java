/*
 * Drives AlertService's static scheduling calls with JSON arrays of alerts and inspects the result
 * through Robolectric's shadow AlarmManager, whose list drops cancelled alarms. Each element
 * carries a type, a delay in seconds, a message and an interval code. The tests expect one alarm
 * per type, with the message and type as the extras "push_msg" and "push_type". When the saved
 * intent is handed back to the service, they expect a notification that opens Shodown.
 */
package com.fenlaria.shodown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velritia.res.Resources;
import com.wamaipqh.uc.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {
    private Shodown activity;

    @Before
    public void startShodown() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(Shodown.class).create().start().resume().get();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms();
    }

    @Test
    public void startAllAlertSchedulesOneAlarmPerTypeUntilABadElement() {
        final long before = System.currentTimeMillis();
        AlertService.startAllAlert("[{\"type\":1,\"time\":60,\"msg\":\"hourly\",\"interval\":4},"
                + "{\"type\":2,\"time\":120,\"msg\":\"once\",\"interval\":7},"
                + "{\"type\":3,\"time\":30,\"interval\":1},"
                + "{\"type\":4,\"time\":30,\"msg\":\"after\",\"interval\":1}]");
        final long after = System.currentTimeMillis();
        final List<ScheduledAlarm> alarms = alarms();
        // The third element has no "msg", and neither it nor the fourth is scheduled: processing
        // is expected to stop at the first bad element.
        assertEquals(2, alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            final Intent intent = shadowOf(alarm.operation).getSavedIntent();
            final int type = intent.getIntExtra("push_type", 0);
            // The delay is "time" in seconds, so 60 gives 60 000 ms and 120 gives 120 000 ms. The
            // trigger must fall between the clock readings taken around the call.
            final long delay = type == 1 ? 60000 : 120000;
            assertEquals(type == 1 ? "hourly" : "once", intent.getStringExtra("push_msg"));
            // Interval code 4 is expected to repeat hourly, and code 7 to give a one-shot alarm
            // with interval 0.
            assertEquals(type == 1 ? AlarmManager.INTERVAL_HOUR : 0, alarm.interval);
            assertTrue(alarm.triggerAtTime >= before + delay && alarm.triggerAtTime <= after + delay);
        }
    }

    @Test
    public void cancelAllAlertAndAZeroDelayCancelByType() {
        AlertService.startAllAlert("[{\"type\":1,\"time\":60,\"msg\":\"a\",\"interval\":1},"
                + "{\"type\":2,\"time\":60,\"msg\":\"b\",\"interval\":2}]");
        AlertService.cancelAllAlert("[{\"type\":1}]");
        assertEquals(1, alarms().size());
        // Interval code 2 is expected to repeat weekly.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms().get(0).interval);
        // Rescheduling type 2 with time 0 is expected to cancel its pending alarm rather than fire
        // at once, which leaves none.
        AlertService.startAllAlert("[{\"type\":2,\"time\":0,\"msg\":\"b\",\"interval\":2}]");
        assertEquals(0, alarms().size());
    }

    @Test
    public void alarmIntentShowsTheNotification() {
        // The Resources ids must equal the app's R ids, because the notification below is checked
        // against R.
        assertEquals(Resources.Drawable.icon, R.drawable.icon);
        assertEquals(Resources.Layout.notification_layout, R.layout.notification_layout);
        assertEquals(Resources.Id.text, R.id.text);
        assertEquals(Resources.StringRes.app_name, R.string.app_name);

        AlertService.startAllAlert("[{\"type\":5,\"time\":60,\"msg\":\"Come back\",\"interval\":1}]");
        final Intent intent = shadowOf(alarms().get(0).operation).getSavedIntent();
        // The alarm's saved intent is fed straight to onHandleIntent on a service built by
        // Robolectric, in place of the alarm going off.
        Robolectric.buildService(AlertService.class, intent).create().get().onHandleIntent(intent);

        final Notification notification = shadowOf((NotificationManager) activity
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(R.drawable.icon, notification.icon);
        // apply() inflates the RemoteViews into a throwaway FrameLayout so that its text view can
        // be read.
        final TextView text = (TextView) notification.contentView
                .apply(activity, new FrameLayout(activity)).findViewById(R.id.text);
        assertEquals("Come back", text.getText().toString());
        final Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Shodown.class.getName(), tap.getComponent().getClassName());
    }
}
