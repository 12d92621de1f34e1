/*
 * Receives the init result from the initSDK call in SDKManager.initSdk. It logs the code and
 * message. Code 0 sets owner.initialized, which login2 requires before it starts a login; any
 * other code leaves the flag unchanged.
 */
package com.fenlaria.shodown.sdkmanager;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

class InitListener implements UCCallbackListener {
    final SDKManager owner;

    InitListener(final SDKManager owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, Object msg) {
        handleInitResult(code, (String) msg);
    }

    public void handleInitResult(int code, String msg) {
        Log.e("VelriTiaSDK", "VelriTiaSDK初始化接口返回数据 msg:" + msg + ",code:"
				+ code + ",debug:false\n");
        switch (code) {
            case 0:
                owner.initialized = true;
                break;
            default:
                break;
        }
    }
}
