/*
 * Passes SDK session events to the manager and calls onSessionExit for exactly one code.
 */
package com.fenlaria.shodown.sdkmanager;

import cn.uc.gamesdk.UCCallbackListener;

class SdkSessionCallback implements UCCallbackListener {

    final SDKManager manager;

    SdkSessionCallback(SDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(int code, Object data) {
        handleSessionResult(code, (String) data);
    }

    public void handleSessionResult(int statuscode, String sid) {
        // The condition reduces to statuscode == -702, because -702 already differs from -703.
        if (-703 != statuscode && -702 == statuscode) {
            manager.onSessionExit();
        }
    }
}
