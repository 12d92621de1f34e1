/*
 * Posted by SDKBridge.doExit; it runs SDKManager.exit to start the SDK exit flow.
 */
package com.fenlaria.shodown.sdkmanager;

class ExitRunnable implements Runnable {

    @Override
    public void run() {
        SDKManager.getInstance().exit();
    }
}
