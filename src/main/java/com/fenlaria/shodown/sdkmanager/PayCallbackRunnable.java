/*
 * Posted by SDKBridge.onPayCallback; run sends the stored result string, such as "fail" from
 * SDKManager.pay2, to the Lua global onPayCallback.
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class PayCallbackRunnable implements Runnable {
    final SDKBridge bridge;
    private final String data;

    PayCallbackRunnable(final SDKBridge bridge, final String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onPayCallback", data);
    }
}
