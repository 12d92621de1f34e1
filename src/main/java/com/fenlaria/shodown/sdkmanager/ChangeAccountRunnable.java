/*
 * Posted by SDKBridge.onChangeAccountSuccess; when run, it passes the stored string unchanged to
 * the Lua global onSDKChangeAccountSuccessNew.
 */
package com.fenlaria.shodown.sdkmanager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class ChangeAccountRunnable implements Runnable {

    private final String data;

    ChangeAccountRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onSDKChangeAccountSuccessNew", data);
    }
}
