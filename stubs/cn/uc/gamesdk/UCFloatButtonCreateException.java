/*
 * Stand-in for the sign-in/payment SDK's exception thrown when the float button cannot be made.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
    public UCFloatButtonCreateException(final String message) {
        super(message);
    }
}
