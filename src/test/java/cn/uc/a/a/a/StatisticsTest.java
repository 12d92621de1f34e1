/*
 * Checks k's client id and its event recording, with storage shadowed by Robolectric. Creating the
 * Shodown activity is expected to run the SDK init that starts k. The tests then read the id under
 * the key "ci" in two places: a properties file under external storage and the
 * "cn.uc.gamesdk.pref" preferences. Event records are found in the log lines that the stub i
 * writes. Calling the @Before method by hand models a restart of the app.
 */
package cn.uc.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.fenlaria.shodown.Shodown;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private File config;

    @Before
    public void mountStorageAndForgetTheCachedId() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        config = new File(Environment.getExternalStorageDirectory(),
                "ucgamesdk/662523/config.properties");
        // k's static clientId is reset by reflection, where the null receiver is allowed because
        // the field is static. This keeps an id held in memory from an earlier start from
        // answering the next lookup.
        final Field cached = k.class.getDeclaredField("clientId");
        cached.setAccessible(true);
        cached.set(null, "");
    }

    private static void startShodown() {
        Robolectric.buildActivity(Shodown.class).create();
    }

    private String fileId() throws Exception {
        final Properties properties = new Properties();
        try (InputStream in = new FileInputStream(config)) {
            properties.load(in);
        }
        return properties.getProperty("ci");
    }

    private static String preferenceId() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("cn.uc.gamesdk.pref", Context.MODE_PRIVATE).getString("ci", null);
    }

    private static List<String> records(final String event) {
        final List<String> found = new ArrayList<String>();
        // The trailing bar in the prefix keeps a search for "forced" from also matching an event
        // named, say, "forcedX".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(k.a)) {
            if (item.msg.startsWith("event:" + event + "|")) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /** Events are recorded on threads of their own: waits for the two records of one. */
    private static List<String> awaitRecords(final String event) throws InterruptedException {
        // Polls at most 250 times at 20 ms, about five seconds. On timeout it returns what it
        // found, so the caller's size check fails instead of hanging.
        for (int tries = 0; tries < 250 && records(event).size() < 2; tries++) {
            Thread.sleep(20);
        }
        return records(event);
    }

    private static int sequence(final String record) {
        // The whole record is replaced by the digits between "|sequence:" and the next bar, so
        // "event:a|sequence:12|x" gives 12. A record without that field stays whole, and parseInt
        // throws.
        return Integer.parseInt(record.replaceAll(".*\\|sequence:(\\d+)\\|.*", "$1"));
    }

    @Test
    public void initWritesANewClientIdToBothStoresAndFindsItAgain() throws Exception {
        startShodown();
        final String id = fileId();
        assertEquals(36, id.length());
        assertEquals(id, preferenceId());

        // The file written by the first start survives this simulated restart, so k.j() must
        // return the stored id rather than a newly made one.
        mountStorageAndForgetTheCachedId();
        startShodown();
        assertEquals(id, k.j());
    }

    @Test
    public void anIdOnlyInThePreferencesIsCopiedToTheFile() throws Exception {
        // commit() finishes the write before it returns, so the preference is in place before init
        // looks for an id.
        RuntimeEnvironment.getApplication().getSharedPreferences("cn.uc.gamesdk.pref",
                Context.MODE_PRIVATE).edit().putString("ci", "kept-id").commit();
        startShodown();
        assertEquals("kept-id", fileId());
    }

    @Test
    public void switchesOrForceDecideWhetherAnEventIsRecorded() throws Exception {
        startShodown();
        k.a("off");
        k.a("forced", true);
        final List<String> forced = awaitRecords("forced");
        assertEquals(2, forced.size());
        assertTrue(forced.get(0).startsWith("event:forced|state:enter|ci:" + k.j() + "|csid:" + k.l()));
        assertTrue(forced.get(1).startsWith("event:forced|state:S|"));
        assertTrue(sequence(forced.get(1)) > sequence(forced.get(0)));
        assertTrue(records("off").isEmpty());

        // With the debug switch on, the widget login switch that init stored is enough.
        config.getParentFile().mkdirs();
        final Properties debug = new Properties();
        debug.setProperty("debug", "true");
        // A new FileOutputStream truncates the file, so it now holds only debug=true, and the id
        // written earlier is gone from it.
        try (FileOutputStream out = new FileOutputStream(config)) {
            debug.store(out, null);
        }
        mountStorageAndForgetTheCachedId();
        startShodown();
        k.a("debugged");
        assertEquals(2, awaitRecords("debugged").size());
    }
}
