/*
 * Stand-in for the sign-in/payment SDK's login UI, with the constant this code uses.
 */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
