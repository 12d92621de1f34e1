/*
 * Posted by SDKBridge.onLoginCallback with the JSON built in SDKManager.notifyLogin; run hands
 * that string to the Lua global onSDKLoginSuccessNew, the same function LoginSuccessRunnable
 * calls.
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class LoginCallbackRunnable implements Runnable {
    final SDKBridge bridge;
    private final String data;

    LoginCallbackRunnable(final SDKBridge bridge, final String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKLoginSuccessNew", data);
    }
}
