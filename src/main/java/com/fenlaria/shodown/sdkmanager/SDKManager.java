/*
 * Wraps the VelriTiaSDK singleton for login, logout, payment, role data and exit, and holds the
 * activity and login state that the listeners and runnables use. Shodown calls attach in onCreate,
 * which stores the activity and starts initSdk; InitListener later sets initialized on success.
 * login2 starts a login only after that, and LoginListener reports back through notifyLogin to the
 * SDKBridge kept in bridge. The lifecycle hooks forwarded from Shodown have empty bodies.
 */
package com.fenlaria.shodown.sdkmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.VelriTiaSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager {
    private static final String TAG = "SDKManager";
    private static SDKManager instance = null;
    /**
     * Set by attach and cleared by detach. Every SDK call here that takes an activity is passed
     * this field, not a method argument.
     */
    Activity activity = null;
    /**
     * Written only by InitListener on code 0; login2 returns early while it is false.
     */
    boolean initialized = false;
    /**
     * Set by every login2 call, even one that returns early; notifyLogin and the failure path of
     * pay2 report through it.
     */
    SDKBridge bridge;

    /**
     * Creates the single instance on first use; getActivity reads the instance without creating
     * one.
     */
    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public static Activity getActivity() {
        return (instance == null) ? null : instance.activity;
    }

    public void attach(final Activity activity) {
        this.activity = activity;
        initSdk(activity);
    }

    public void onActivityStart(final Activity activity) {
    }

    public void onActivityResume(final Activity activity) {
    }

    public void onActivityPause(final Activity activity) {
    }

    public void onActivityStop(final Activity activity) {
    }

    public void onActivityRestart(final Activity activity) {
    }

    public void onActivityDestroy(final Activity activity) {
    }

    public void onActivityNewIntent(final Activity activity, final Intent intent) {
    }

    public void onActivityResultHandled(final Activity activity, final int requestCode,
                                        final int resultCode, final Intent data) {
    }


    /**
     * The activity parameter is not used; initSDK receives this.activity, which attach set just
     * before.
     */
    public void initSdk(final Context activity) {
        // Exceptions are only printed, so a failed init leaves initialized false.
        try {
            final GameParamInfo pinfo = new GameParamInfo();
            pinfo.setGameId(662523);
            pinfo.setServerId(0);
            final FeatureSwitch featureSwitch = new FeatureSwitch(true, false);
            pinfo.setFeatureSwitch(featureSwitch);
            VelriTiaSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            VelriTiaSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            VelriTiaSDK.defaultSDK().setLogoutNotifyListener(new LogoutListener(this));
            // Init finishes through InitListener, and initialized stays false until it reports
            // code 0.
            VelriTiaSDK.defaultSDK().initSDK(this.activity, UCLogLevel.DEBUG, false, pinfo, new InitListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detach() {
        activity = null;
    }

    public void login2(final SDKBridge bridge) {
        // The bridge is stored before the init check, so it is kept even when no login starts.
        this.bridge = bridge;
        // The login is only started once the SDK reported a successful init
        if (!initialized) {
            return;
        }
        try {
            VelriTiaSDK.defaultSDK().login(this.activity, new LoginListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure to create the button is only printed, and LoginListener still tries to show it
     * afterwards.
     */
    final void createFloatButton2() {
        try {
            VelriTiaSDK.defaultSDK().createFloatButton(this.activity,
                    new FloatButtonListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only type 1 is handled. The JSON fields roleId, roleName, roleLevel, serverId and serverName
     * are copied as strings, with the last two renamed zoneId and zoneName, and sent as
     * loginGameRole. A missing field throws JSONException, and then nothing is submitted.
     */
    public void submitRoleData(final int type, final String data) {
        if (type == 1) {
            try {
                JSONObject obj = new JSONObject(data);
                JSONObject infos = new JSONObject();
                infos.put("roleId", obj.getString("roleId"));
                infos.put("roleName", obj.getString("roleName"));
                infos.put("roleLevel", obj.getString("roleLevel"));
                infos.put("zoneId", obj.getString("serverId"));
                infos.put("zoneName", obj.getString("serverName"));
                VelriTiaSDK.defaultSDK().submitExtendData("loginGameRole", infos);
                Log.e("55", "游戏数据提交：" + infos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void exit() {
        // The result is delivered to an SdkSessionCallback built with this manager.
        VelriTiaSDK.defaultSDK().exitSDK(this.activity, new SdkSessionCallback(this));
    }

    /**
     * notifyLogout runs as soon as logout() returns, without waiting for LogoutListener; an
     * exception skips it.
     */
    public void logout2() {
        try {
            VelriTiaSDK.defaultSDK().logout();
            notifyLogout();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads acc, orderId, roleId and money from the JSON. orderId is sent as the custom info, and
     * money is read as an int and widened to float, so "money":30 gives an amount of 30.0. A
     * JSONException is only printed; a listener exception also reports "fail" through bridge.
     */
    public void pay2(final String payParams) {
        try {
            JSONObject jsonPara = new JSONObject(payParams);
            String account = jsonPara.getString("acc");
            String orderId = jsonPara.getString("orderId");
            Log.d(TAG, orderId);
            String roleId = jsonPara.getString("roleId");
            float money = jsonPara.getInt("money");
            PaymentInfo pinfo = new PaymentInfo();
            pinfo.setRoleId(roleId);
            pinfo.setServerId(0);
            pinfo.setAmount(money);
            pinfo.setCustomInfo(orderId);
            VelriTiaSDK.defaultSDK().pay(this.activity, pinfo, new SdkPayCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UCCallbackListenerNullException ex) {
            ex.printStackTrace();
            bridge.onPayCallback("fail");
        }
    }

    /**
     * Builds a JSON object with the keys platformId, platformUrl, orderUrl, id and token.
     * LoginListener passes "ucid" as the id and the SDK session id as the token. The string is
     * then sent through the bridge stored by login2.
     */
    void notifyLogin(final String id, final String token) {
        try {
            JSONObject obj = new JSONObject();

            obj.put("platformId", "uc2");
            obj.put("platformUrl", "/action/uc2/login");
            obj.put("orderUrl", "/action/uc2/createOrder");
            obj.put("id", id);
            obj.put("token", token);

            String data = obj.toString();
            bridge.onLoginCallback(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by both logout2 and LogoutListener; it reaches Lua through the static
     * SDKBridge.onLogoutSuccess.
     */
    final void notifyLogout() {
        SDKBridge.onLogoutSuccess();
    }

    private void ignoreCallback(final String id, final String token) {
    }

    protected void notifyPaySuccess() {
        SDKBridge.onPaySuccess();
    }

    final void notifyExitGame() {
        SDKBridge.onExitGame();
    }

    /**
     * The player confirmed the exit (-702 from SdkSessionCallback).
     */
    void onSessionExit() {
        notifyExitGame();
    }
}
