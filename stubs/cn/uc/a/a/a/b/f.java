/*
 * Stand-in for the sign-in/payment SDK's preferences helper, used by its statistics k. The SDK's
 * init hands it the context.
 */
package cn.uc.a.a.a.b;

import android.content.Context;
import android.content.SharedPreferences;

public class f {
	/** The SDK's own preferences file. */
	public static final String NAME = "cn.uc.gamesdk.pref";
	private static Context context = null;

	public static void a(Context c) {
		context = c.getApplicationContext();
	}

	private static SharedPreferences preferences(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The value of key in the named preferences file, "" when missing. */
	public static String b(String name, String key) {
		return preferences(name).getString(key, "");
	}

	public static String b(String key) {
		return b(NAME, key);
	}

	public static void a(String key, String value) {
		preferences(NAME).edit().putString(key, value).commit();
	}
}
