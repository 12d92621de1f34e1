/*
 * Handles the login result requested by SDKManager.login2. On code 0 it creates and shows the
 * float button, then reports the SDK session id to Lua through notifyLogin.
 */
package com.fenlaria.shodown.sdkmanager;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.VelriTiaSDK;

class LoginListener implements UCCallbackListener {
    final SDKManager owner;

    LoginListener(final SDKManager owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, Object data) {
        handleLoginResult(code, (String) data);
    }


    public void handleLoginResult(int code, String data) {
        Log.e("VelriTiaSDK",
                "VelriTiaSdk登录接口返回数据:code=" + code + ",msg=" + data);
        // Only code 0 has a case, so any other code is only logged and sends nothing to Lua.
        switch (code) {
            case 0: {
                String sid = VelriTiaSDK.defaultSDK().getSid();
                owner.createFloatButton2();
                // A failure to show the button is only printed, and the login is still reported.
                try {
                    VelriTiaSDK.defaultSDK().showFloatButton(owner.activity, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }

                owner.notifyLogin("ucid", sid);
                break;
            }
        }
    }
}
