/*
 * Stand-in for the Cocos2d-x engine's helper: the edit box text it would hand to the engine is
 * logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {
    public static final String TAG = "Cocos2dxHelper";

    public static void setEditTextDialogResult(final String text) {
        Log.d(TAG, "setEditTextDialogResult(" + text + ")");
    }
}
