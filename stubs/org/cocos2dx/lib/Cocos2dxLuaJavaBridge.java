/*
 * Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua here, so each call is logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    /**
     * Returns void here, while the Cocos2d-x native version returns an int.
     */
    public static void callLuaGlobalFunctionWithString(final String function, final String value) {
        Log.d(TAG, function + "(" + value + ")");
    }
}
