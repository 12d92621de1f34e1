/*
 * Posted by SDKBridge.doPay; it carries the JSON payment string to SDKManager.pay2, which parses
 * it.
 */
package com.fenlaria.shodown.sdkmanager;

class PayRunnable implements Runnable {
    private final String payParams;

    PayRunnable(final String payParams) {
        this.payParams = payParams;
    }

    @Override
    public void run() {
        SDKManager.getInstance().pay2(payParams);
    }
}
