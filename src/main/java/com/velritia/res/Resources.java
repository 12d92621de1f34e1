/*
 * Integer resource ids grouped into nested classes by resource kind: a drawable, a view id, a
 * layout and a string; Attr declares none.
 */
package com.velritia.res;

public final class Resources {
	public static final class Attr {
	}

	public static final class Drawable {
		public static final int icon=0x7f020000;
	}
	
	public static final class Id {
		public static final int text=0x7f050000;
	}

	public static final class Layout {
		public static final int notification_layout=0x7f030000;
	}

	public static final class StringRes {
		public static final int app_name=0x7f040000;
	}
}
