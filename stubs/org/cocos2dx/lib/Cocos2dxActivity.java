/*
 * Stand-in for the Cocos2d-x engine's activity, which is not part of this source: it shows the GL
 * view from onCreateView() and, with no GL thread here, runs GL work on the main looper's queue.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    /**
     * Posts to the main looper, whereas Cocos2d-x's own activity queues the runnable on its GL
     * surface view.
     */
    public void runOnGLThread(final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
