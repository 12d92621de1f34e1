/*
 * Stand-in for the sign-in/payment SDK's log level, with the constant this code uses.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG
}
