/*
 * Posted by SDKBridge.onSummitGameData; it forwards the type and JSON data to
 * SDKManager.submitRoleData, which submits only type 1.
 */
package com.fenlaria.shodown.sdkmanager;

class SummitDataRunnable implements Runnable {
    private final int type;
    private final String data;

    SummitDataRunnable(final int type, final String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        SDKManager.getInstance().submitRoleData(type, data);
    }
}
