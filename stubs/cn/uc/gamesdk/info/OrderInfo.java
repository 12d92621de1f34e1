/*
 * Stand-in for the sign-in/payment SDK's order result handed to the pay listener; the game reads
 * none of it.
 */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
