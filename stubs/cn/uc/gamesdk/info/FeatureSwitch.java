/*
 * Stand-in for the sign-in/payment SDK's two feature switches given to init; the stand-in SDK
 * reads neither.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    public FeatureSwitch(final boolean first, final boolean second) {
    }
}
