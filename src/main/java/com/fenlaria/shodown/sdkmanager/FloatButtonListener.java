/*
 * Receives the callback of the float button created in SDKManager.createFloatButton2. data must be
 * a String or null, otherwise the cast throws; handleFloatButtonResult takes no action.
 */
package com.fenlaria.shodown.sdkmanager;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonListener implements UCCallbackListener {

    final SDKManager owner;

    FloatButtonListener(final SDKManager owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, Object data) {
        handleFloatButtonResult(code, (String) data);
    }

    public void handleFloatButtonResult(int code, String data) {
    }
}
