/*
 * Stand-in for the sign-in/payment SDK's string helper, used by its statistics k.
 */
package cn.uc.a.a.a.b;

public class j {
	/** True for null or empty. */
	public static boolean c(String s) {
		return s == null || s.length() == 0;
	}
}
