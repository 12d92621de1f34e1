/*
 * Stand-in for the sign-in/payment SDK's statistics log, used by k. There is no statistics server
 * here: each event record, in the form of k.e, goes to the log under its group.
 */
package cn.uc.a.a.a;

import android.util.Log;

public class i {

	/** Told when a record was sent; nothing is sent here. */
	public interface a {
	}

	public static void a(String tag, String method, String msg) {
		Log.d(tag, method + ": " + msg);
	}

	public static void b(String event, String state, String group, boolean flag) {
		c(event, state, group);
	}

	public static void a(String event, String state, String group, i.a listener) {
		c(event, state, group);
	}

	private static void c(String event, String state, String group) {
		Log.i(group, "event:" + event + "|state:" + state + "|"
				+ String.format(k.e, k.j(), k.l(), k.m(), k.n()));
	}
}
