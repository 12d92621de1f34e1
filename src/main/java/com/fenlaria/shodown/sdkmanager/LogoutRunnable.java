/*
 * Posted by SDKBridge.doLogout; it runs SDKManager.logout2, which logs out and notifies Lua.
 */
package com.fenlaria.shodown.sdkmanager;

class LogoutRunnable implements Runnable {

    @Override
    public void run() {
        SDKManager.getInstance().logout2();
    }
}
