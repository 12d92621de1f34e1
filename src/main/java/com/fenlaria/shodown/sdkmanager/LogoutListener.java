/*
 * Logout listener registered in SDKManager.initSdk. On code 0 it removes the float button from the
 * stored activity and reports the logout to Lua through notifyLogout; other codes are ignored.
 */
package com.fenlaria.shodown.sdkmanager;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.VelriTiaSDK;

class LogoutListener implements UCCallbackListener {
    final SDKManager owner;

    LogoutListener(final SDKManager owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, Object data) {
        handleLogoutResult(code, (String) data);
    }

    public void handleLogoutResult(int code, String data) {
        if (code == 0) {
            VelriTiaSDK.defaultSDK().destoryFloatButton(owner.activity);
            owner.notifyLogout();
        }
    }
}
