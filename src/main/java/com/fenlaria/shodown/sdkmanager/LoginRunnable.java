/*
 * Posted by SDKBridge.doLogin; it starts an SDK login with a new SDKBridge that receives the
 * result.
 */
package com.fenlaria.shodown.sdkmanager;

class LoginRunnable implements Runnable {

    @Override
    public void run() {
        SDKManager.getInstance().login2(new SDKBridge());
    }
}
