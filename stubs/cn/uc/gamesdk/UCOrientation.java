/*
 * Stand-in for the sign-in/payment SDK's screen orientation, with the constant this code uses.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE
}
