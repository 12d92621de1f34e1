package cn.uc.a.a.a;

import android.os.Environment;

import cn.uc.a.a.a.b.d;
import cn.uc.a.a.a.b.f;
import cn.uc.a.a.a.b.j;

import java.io.File;
import java.util.UUID;

/**
 * Holds the statistics state: the id in i_2, the per-init id in f_2, the sequence in g and the
 * first-run flag in h. Access to them is synchronized on the class.
 */
public class k {

	public final static String a = "UCStat";
	private static final String b = "ci";
	private static final String c = "ucgamesdk";
	private static final String d_2 = "config.properties";
	static final String e = "ci:%s|csid:%s|sequence:%d|isfirst:%s";	
	private static String f_2=""; 
	private static int g=0;
	private static boolean h=true;
	private static String i_2=""; 
	static String j_2 = "";

	public static void a() {
		i.a(a, "initUCStat", "初始化统计日志打点设置");
		// Read first, because every a(String ...) overload branches on j_2 being "true".
		j_2 = d.d(g(), "debug");
		k();
		j();
		if (j.c(f.b("cn.uc.gamesdk.pref","cn.uc.gamesdk.si"))) {
			a(true);
		} else {
			a(false);
		}		
	}
	
	/**
	 * When j_2 is "true" only the widget key is checked; otherwise both switches must be on.
	 */
	public static void a(String event) {
		if ("true".equals(j_2)) {
			if (a_2.d("key_using_widget")) {
				b(event);
			}
		} else {
			a(event, false);
		}
	}	

	public static void a(String event, i.a listener) {
		if ("true".equals(j_2)) {
			if (a_2.d("key_using_widget")) {
				b(event, listener);
			}
		} else {
			a(event, listener, false);
		}
	}

	/**
	 * isForce skips both switch checks.
	 */
	public static void a(String event,
			i.a listener, boolean isForce) {
		if ((a_2.d("key_open_behaviors_logs") && a_2
				.d("key_using_widget"))||isForce) {
			b(event, listener);
		}
	}

	public static void a(String event, boolean isForce) {
		if ((a_2.d("key_open_behaviors_logs") && a_2
				.d("key_using_widget"))||isForce) {
			b(event);
		}
	}

	private synchronized static void a(boolean isFirst) {
		k.h = isFirst;
	}
	
	/**
	 * Each event gets its own thread, so the caller never waits on i.
	 */
	private static void b(final String event) {
		new Thread(new Runnable() {
			public void run() {
				b(event, k.a);
			}
		}).start();
	}

	private static void b(final String event,
			final i.a listener) {
		new Thread(new Runnable() {
			public void run() {
				b(event, k.a, listener);
			}
		}).start();
	}

	/**
	 * Every event is recorded twice, as "enter" then "S", under the same group.
	 */
	private static void b(String tag, String group) {
		i.b(tag, "enter", group, true);
		i.b(tag, "S", group, true);
	}

	static void b(String tag, String group,
			i.a listener) {
		i.a(tag, "enter", group, listener);
		i.a(tag, "S", group, listener);
	}

	private static String g() {
		int gameId = a_2.b("key_gameId");

		StringBuilder builder = new StringBuilder();
		// For gameId 123 this gives root/ucgamesdk/123/config.properties.
		builder.append(h()).append(File.separator)
				.append(c).append(File.separator).append(gameId)
				.append(File.separator).append(d_2);
		return builder.toString();
	}
	
	private static String h()
	{
		// Used when storage is not mounted or not writable.
		String ret = "/sdcard/";
		File sdPath = Environment.getExternalStorageDirectory();
	    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
	    if  (sdCardExist && sdPath.canWrite()) 
	    {   
	    	ret = sdPath.getAbsolutePath();
	    }
	    return ret;
	}
	
	private synchronized static String i() {
		String uuid = UUID.randomUUID().toString();
		f.a(b, uuid);
		// Written to both stores so a later j() finds it in either one.
		d.a(k.g(), b, uuid);
		i.a(a, "initCI", "ci = "+uuid);
		return uuid;
	}
	
	// Looks up the id in the config file first, then in the preferences, and creates a new one if neither has it
	static synchronized String j() {
		if( j.c( i_2 ) ) {
			i_2 = d.d( k.g(), b);
			if (j.c(i_2)) {
				i_2 = f.b(b);
				if (j.c(i_2)) {
					i_2 = i();
				} else {
					File sdPath=Environment.getExternalStorageDirectory();
				    boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED); 
				    // The preference value is copied back to the config file only when storage is
				    // writable.
				    if  (sdCardExist&&sdPath.canWrite()) 
				    {   
				    	d.a(k.g(), b, i_2);
				    }
				}
			}
		}
		i.a(a, "getCI", "ci = "+i_2);
		return i_2;
	}
	private synchronized static void k() {
		f_2 = UUID.randomUUID().toString();
		// Restart the count so the first m() after init returns 1.
		g=0;
	}

	static synchronized String l() {
		return f_2;
	}

	static synchronized int m() {
		g = g + 1;
		return g;
	}
	
	static synchronized boolean n() {
		return h;
	}	
}
