/*
 * Stand-in for the sign-in/payment SDK's exception thrown when a call is given no listener.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException(final String message) {
        super(message);
    }
}
