/*
 * Stand-in for the sign-in/payment SDK's settings, read by its statistics k: the SDK's init
 * stores them here.
 */
package cn.uc.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
	private static final Map<String, Object> settings = new HashMap<String, Object>();

	public static synchronized void a(String key, Object value) {
		settings.put(key, value);
	}

	/** Missing or non-int settings read as 0. */
	public static synchronized int b(String key) {
		Object value = settings.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	/** Missing settings read as false. */
	public static synchronized boolean d(String key) {
		return Boolean.TRUE.equals(settings.get(key));
	}
}
