/*
 * Main game activity built on Cocos2d-x. It loads the native "game" library when the class loads,
 * holds a full wake lock while in the foreground, and forwards each lifecycle callback to the
 * SDKManager singleton. Until onCreate attaches it, SDKManager.getActivity() returns null.
 */
package com.fenlaria.shodown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.fenlaria.shodown.sdkmanager.SDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Shodown extends Cocos2dxActivity {

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;

    static {
        System.loadLibrary("game");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created here but held only between onResume and onPause, which acquire and
        // release it in matching pairs.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        // attach stores this activity for later SDK calls and starts initSdk.
        SDKManager.getInstance().attach(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 color with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        SDKManager.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        wakeLock.release();
        SDKManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        SDKManager.getInstance().onActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onActivityRestart(this);
    }

    @Override
    protected void onDestroy() {
        SDKManager.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKManager.getInstance().onActivityNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResultHandled(this, requestCode, resultCode, data);
    }
}
