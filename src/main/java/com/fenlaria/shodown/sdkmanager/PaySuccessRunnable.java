/*
 * Posted by SDKBridge.onPaySuccess; it calls the Lua global onSDKPayDone with the fixed argument
 * "pay".
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class PaySuccessRunnable implements Runnable {

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKPayDone", "pay");
    }
}
