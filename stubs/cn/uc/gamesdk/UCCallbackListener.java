/*
 * Stand-in for the sign-in/payment SDK's result listener.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener {
    void callback(int code, Object data);
}
