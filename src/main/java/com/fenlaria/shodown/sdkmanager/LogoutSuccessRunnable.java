/*
 * Posted by SDKBridge.onLogoutSuccess; it calls the Lua global onSDKLogoutSuccess with the fixed
 * argument "nodata".
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class LogoutSuccessRunnable implements Runnable {
    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKLogoutSuccess", "nodata");
    }
}
