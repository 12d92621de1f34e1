/*
 * Keeps the statistics state for event logging and records events on background threads. a() must
 * run first: it reads the debug value from the per-game config path, starts a session, loads or
 * creates the client id and sets the first-run flag. Each a(String ...) overload then applies the
 * switch checks and, when they pass, starts a thread that hands the event to record or b, which
 * each issue an "enter" call and then an "S" call. Other code reads the shared state through the
 * synchronized accessors j, l, m and n.
 */
package cn.uc.a.a.a;

import android.os.Environment;

import cn.uc.a.a.a.b.d;
import cn.uc.a.a.a.b.f;
import cn.uc.a.a.a.b.j;

import java.io.File;
import java.util.UUID;

/**
 * Holds the statistics state: the client id, the per-init session id, the event sequence and the
 * first-run flag. Access to them is synchronized on the class.
 */
public class k {

	/**
	 * Passed as the group argument by both recordAsync methods and as the first argument of every
	 * i.a log call in this class.
	 */
	public final static String a = "UCStat";
	private static final String CI_KEY = "ci";
	private static final String SDK_DIR = "ucgamesdk";
	private static final String CONFIG_FILE = "config.properties";
	static final String e = "ci:%s|csid:%s|sequence:%d|isfirst:%s";	
	/**
	 * Replaced with a new random UUID by each newSession call; it stays empty until a() runs.
	 */
	private static String sessionId=""; 
	/**
	 * Reset to 0 for each session; m pre-increments it, so the first value handed out is 1.
	 */
	private static int sequence=0;
	private static boolean isFirst=true;
	/**
	 * Cached client id; j fills it on first use, and later calls return it without further
	 * lookups.
	 */
	private static String clientId=""; 
	static String debug = "";

	public static void a() {
		i.a(a, "initUCStat", "初始化统计日志打点设置");
		// Read first, because every a(String ...) overload branches on debug being "true".
		debug = d.d(getConfigPath(), "debug");
		// After a() returns, l() gives the new session id and m() counts again from 1.
		newSession();
		j();
		// isFirst depends on the j.c result for the stored cn.uc.gamesdk.si preference value;
		// before a() runs it defaults to true.
		if (j.c(f.b("cn.uc.gamesdk.pref","cn.uc.gamesdk.si"))) {
			setFirst(true);
		} else {
			setFirst(false);
		}		
	}
	
	/**
	 * When debug is "true" only the widget key is checked; otherwise both switches must be on.
	 */
	public static void a(String event) {
		if ("true".equals(debug)) {
			if (a_2.d("key_using_widget")) {
				recordAsync(event);
			}
		} else {
			a(event, false);
		}
	}	

	public static void a(String event, i.a listener) {
		if ("true".equals(debug)) {
			if (a_2.d("key_using_widget")) {
				recordAsync(event, listener);
			}
		} else {
			// Same split as a(String): with debug off, the call goes through the three-argument
			// overload with isForce false.
			a(event, listener, false);
		}
	}

	public static void a(String event,
			i.a listener, boolean isForce) {
		// isForce bypasses both switches, so a(evt, listener, true) records even while
		// key_open_behaviors_logs is off.
		if ((a_2.d("key_open_behaviors_logs") && a_2
				.d("key_using_widget"))||isForce) {
			recordAsync(event, listener);
		}
	}

	public static void a(String event, boolean isForce) {
		if ((a_2.d("key_open_behaviors_logs") && a_2
				.d("key_using_widget"))||isForce) {
			recordAsync(event);
		}
	}

	private synchronized static void setFirst(boolean isFirst) {
		k.isFirst = isFirst;
	}
	
	/**
	 * Each event starts its own thread, so callers never block and the order in which separate
	 * events are recorded is not fixed.
	 */
	private static void recordAsync(final String event) {
		new Thread(new Runnable() {
			public void run() {
				record(event, k.a);
			}
		}).start();
	}

	private static void recordAsync(final String event,
			final i.a listener) {
		new Thread(new Runnable() {
			public void run() {
				b(event, k.a, listener);
			}
		}).start();
	}

	/**
	 * Both calls pass a trailing true; b is the listener variant and keeps the same "enter" then
	 * "S" order.
	 */
	private static void record(String tag, String group) {
		i.b(tag, "enter", group, true);
		i.b(tag, "S", group, true);
	}

	static void b(String tag, String group,
			i.a listener) {
		i.a(tag, "enter", group, listener);
		i.a(tag, "S", group, listener);
	}

	/**
	 * Built as <storage root>/ucgamesdk/<gameId>/config.properties; if a_2.b returns 123 and the
	 * card is writable at /storage/emulated/0, the result is
	 * /storage/emulated/0/ucgamesdk/123/config.properties.
	 */
	private static String getConfigPath() {
		int gameId = a_2.b("key_gameId");

		StringBuilder builder = new StringBuilder();
		builder.append(getStorageRoot()).append(File.separator)
				.append(SDK_DIR).append(File.separator).append(gameId)
				.append(File.separator).append(CONFIG_FILE);
		return builder.toString();
	}
	
	private static String getStorageRoot()
	{
		// Used as the root when external storage is not mounted or not writable.
		String ret = "/sdcard/";
		File sdPath = Environment.getExternalStorageDirectory();
	    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	    if  (sdCardExist && sdPath.canWrite()) 
	    {   
	    	ret = sdPath.getAbsolutePath();
	    }
	    return ret;
	}
	
	/**
	 * Each call creates a new random UUID and stores it through both f.a and d.a under the "ci"
	 * key before returning it.
	 */
	private synchronized static String createClientId() {
		String uuid = UUID.randomUUID().toString();
		f.a(CI_KEY, uuid);
		d.a(k.getConfigPath(), CI_KEY, uuid);
		i.a(a, "initCI", "ci = "+uuid);
		return uuid;
	}
	
	// Looks up the id in the config file first, then in the preferences, and creates a new one if neither has it
	static synchronized String j() {
		// The lookups run only while j.c(clientId) holds; otherwise the cached id is returned at
		// once. The config path is tried first, then f.b, and createClientId runs only when both
		// results fail the same check.
		if( j.c( clientId ) ) {
			clientId = d.d( k.getConfigPath(), CI_KEY);
			if (j.c(clientId)) {
				clientId = f.b(CI_KEY);
				if (j.c(clientId)) {
					clientId = createClientId();
				} else {
					File sdPath=Environment.getExternalStorageDirectory();
				    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED); 
				    // An id found through f.b is copied back to the config path only when storage
				    // passes the mounted-and-writable test that getStorageRoot also applies.
				    if  (sdCardExist&&sdPath.canWrite()) 
				    {   
				    	d.a(k.getConfigPath(), CI_KEY, clientId);
				    }
				}
			}
		}
		i.a(a, "getCI", "ci = "+clientId);
		return clientId;
	}
	private synchronized static void newSession() {
		sessionId = UUID.randomUUID().toString();
		sequence=0;
	}

	static synchronized String l() {
		return sessionId;
	}

	/**
	 * Incrementing under the class lock gives each caller its own number within a session.
	 */
	static synchronized int m() {
		sequence = sequence + 1;
		return sequence;
	}
	
	static synchronized boolean n() {
		return isFirst;
	}	
}
