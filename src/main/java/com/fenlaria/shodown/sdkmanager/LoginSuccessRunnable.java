/*
 * Posted by SDKBridge.onLoginSuccess; run passes the stored string to the Lua global
 * onSDKLoginSuccessNew.
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class LoginSuccessRunnable implements Runnable {
    private final String data;

    LoginSuccessRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKLoginSuccessNew", data);
    }
}
