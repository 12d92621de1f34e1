/*
 * Stand-in for the sign-in/payment SDK's game parameters given to init.
 */
package cn.uc.gamesdk.info;

public class GameParamInfo {
    private int gameId;
    private int serverId;
    private FeatureSwitch featureSwitch;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(final int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(final int serverId) {
        this.serverId = serverId;
    }

    public void setFeatureSwitch(final FeatureSwitch featureSwitch) {
        this.featureSwitch = featureSwitch;
    }
}
