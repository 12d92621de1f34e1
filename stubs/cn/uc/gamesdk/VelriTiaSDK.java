/*
 * Stand-in for the sign-in/payment SDK, which is not part of this source and whose service cannot
 * be had here. It answers at once through the listeners: init 0, login 0 with a new session id,
 * logout 0, exit -702. Pay is billing and answers unpaid (-500) unless a test's own call set the
 * next answer.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.a.a.a.a_2;
import cn.uc.a.a.a.b.f;
import cn.uc.a.a.a.k;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class VelriTiaSDK {
    public static final String TAG = "VelriTiaSDK";
    public static final int PAY_UNPAID = -500;
    private static final VelriTiaSDK sdk = new VelriTiaSDK();

    private UCOrientation orientation;
    private UCLoginFaceType loginFaceType;
    private UCCallbackListener logoutListener;
    private UCCallbackListener floatButtonListener;
    private boolean floatButtonShown = false;
    private String sid = null;
    private int nextPayAnswer = PAY_UNPAID;

    public static VelriTiaSDK defaultSDK() {
        return sdk;
    }

    private static void check(final UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
    }

    public void setOrientation(final UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(final UCLoginFaceType loginFaceType) {
        this.loginFaceType = loginFaceType;
    }

    public void setLogoutNotifyListener(final UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        check(listener);
        logoutListener = listener;
    }

    /**
     * Stores the game id and the widget login switch in the SDK's settings and starts the
     * statistics before it answers.
     */
    public void initSDK(final Context context, final UCLogLevel level, final boolean debug,
                        final GameParamInfo info, final UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        check(listener);
        Log.d(TAG, "initSDK gameId=" + info.getGameId() + ",orientation=" + orientation
                + ",level=" + level + ",debug=" + debug);
        f.a(context);
        a_2.a("key_gameId", info.getGameId());
        a_2.a("key_using_widget", loginFaceType == UCLoginFaceType.USE_WIDGET);
        k.a();
        listener.callback(0, "init success");
    }

    public void login(final Activity activity, final UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        check(listener);
        sid = UUID.randomUUID().toString();
        listener.callback(0, "login success");
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        check(logoutListener);
        sid = null;
        logoutListener.callback(0, "logout success");
    }

    /**
     * Sets the answer of the next pay call only; tests call this, the game never does.
     */
    public void setNextPayAnswer(final int code) {
        nextPayAnswer = code;
    }

    public void pay(final Activity activity, final PaymentInfo info,
                    final UCCallbackListener listener) throws UCCallbackListenerNullException {
        check(listener);
        Log.d(TAG, "pay " + info);
        final int code = nextPayAnswer;
        nextPayAnswer = PAY_UNPAID;
        listener.callback(code, new OrderInfo());
    }

    public void exitSDK(final Activity activity, final UCCallbackListener listener) {
        listener.callback(-702, "exit");
    }

    public void submitExtendData(final String type, final JSONObject data) {
        Log.d(TAG, "submitExtendData " + type + " " + data);
    }

    public void createFloatButton(final Activity activity, final UCCallbackListener listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
        if (activity == null) {
            throw new UCFloatButtonCreateException("activity is null");
        }
        floatButtonListener = listener;
    }

    public void showFloatButton(final Activity activity, final double x, final double y,
                                final boolean visible) throws UCCallbackListenerNullException {
        check(floatButtonListener);
        floatButtonShown = visible;
    }

    public void destoryFloatButton(final Activity activity) {
        floatButtonListener = null;
        floatButtonShown = false;
    }

    public boolean isFloatButtonShown() {
        return floatButtonShown;
    }
}
