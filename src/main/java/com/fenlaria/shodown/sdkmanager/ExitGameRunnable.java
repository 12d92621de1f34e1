/*
 * Posted by SDKBridge.onExitGame; it calls the Lua global onSdkExitGame with the fixed argument
 * "exit".
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class ExitGameRunnable implements Runnable {

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSdkExitGame", "exit");
    }
}
