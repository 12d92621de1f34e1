/*
 * Turns the SDK's payment result codes into string notifications on the manager's bridge.
 */
package com.fenlaria.shodown.sdkmanager;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

class SdkPayCallback implements UCCallbackListener {

    final SDKManager manager;

    SdkPayCallback(SDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(int code, Object data) {
        handlePayResult(code, (OrderInfo) data);
    }

    public void handlePayResult(int statuscode, OrderInfo info) {
        // Only 0 sends "success" and only -500 sends "cancel"; -10 and every other code send
        // nothing.
        if (statuscode != -10) {
            if (statuscode == 0) {
                manager.bridge.onPayCallback("success");
            }

            if (statuscode == -500) {
                manager.bridge.onPayCallback("cancel");
            }
        }
    }
}
