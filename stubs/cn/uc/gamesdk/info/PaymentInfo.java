/*
 * Stand-in for the sign-in/payment SDK's payment request.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private String roleId;
    private int serverId;
    private float amount;
    private String customInfo;

    public void setRoleId(final String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(final int serverId) {
        this.serverId = serverId;
    }

    public void setAmount(final float amount) {
        this.amount = amount;
    }

    public void setCustomInfo(final String customInfo) {
        this.customInfo = customInfo;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + ",serverId=" + serverId + ",amount=" + amount
                + ",customInfo=" + customInfo;
    }
}
