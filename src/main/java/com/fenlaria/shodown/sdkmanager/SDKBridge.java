/*
 * Static entry points between the game and the SDK layer. Requests (the do* methods,
 * onSummitGameData and openSDKCenter) wrap their work in a runnable passed to
 * PackageUtils.runOnUiThread. Results (the on* methods) wrap a Lua global call in a runnable
 * passed to PackageUtils.runOnGLThread2. Each method takes the activity from
 * SDKManager.getActivity(), so they rely on SDKManager.attach having run. The instance methods
 * form the per-login result channel that SDKManager keeps in its bridge field.
 */
package com.fenlaria.shodown.sdkmanager;

import android.app.Activity;

public class SDKBridge {
    public static void doLogin() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new LoginRunnable());
    }

    public static void onLoginSuccess(final String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new LoginSuccessRunnable(data));
    }

    public static void doLogout() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new LogoutRunnable());
    }

    public static void onChangeAccountSuccess(final String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new ChangeAccountRunnable(data));
    }

    public static void onLogoutSuccess() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new LogoutSuccessRunnable());
    }

    public static void doPay(String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new PayRunnable(data));
    }

    public static void onPaySuccess() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new PaySuccessRunnable());
    }

    public static void doExit() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new ExitRunnable());
    }

    public static void onExitGame() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new ExitGameRunnable());
    }

    public static void onSummitGameData(final int type, final String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new SummitDataRunnable(type, data));
    }

    public static void openSDKCenter() {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnUiThread(activity, new OpenCenterRunnable());
    }

    public static int getAPKVersion() {
        return PackageUtils.getVersionCode(SDKManager.getActivity());
    }

    /**
     * getInt, getFloat and getString each read the value for the given key through the
     * PackageUtils helper matching its type.
     */
    public static int getInt(final String key) {
        return PackageUtils.getMetaInt(SDKManager.getActivity(), key);
    }

    public static float getFloat(final String key) {
        return PackageUtils.getMetaFloat(SDKManager.getActivity(), key);
    }

    public static String getString(final String key) {
        return PackageUtils.getMetaOrDeviceId(SDKManager.getActivity(), key);
    }

    /**
     * Declared native, so a call works only after a library that provides it has been loaded.
     */
    public static native String getSDKParams();


    /**
     * This instance is the one passed to SDKManager.login2; notifyLogin and the failure path of
     * pay2 report through it.
     */
    public void onLoginCallback(final String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new LoginCallbackRunnable(this, data));
    }

    public void onPayCallback(final String data) {
        final Activity activity = SDKManager.getActivity();
        PackageUtils.runOnGLThread2(activity, new PayCallbackRunnable(this, data));
    }
}
