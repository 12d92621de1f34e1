/*
 * Posted by SDKBridge.openSDKCenter; its run method has an empty body.
 */
package com.fenlaria.shodown.sdkmanager;

class OpenCenterRunnable implements Runnable {

    @Override
    public void run() {
    }
}
