/*
 * Exercises the Shodown activity, SDKManager and the static SDKBridge entry points against the
 * stub SDK. Setup clears SDKManager's initialized flag and takes the activity to resume, which is
 * expected to run the SDK init. Everything passed to Lua is read back as log lines under
 * Cocos2dxLuaJavaBridge.TAG. The stub activity's runOnGLThread posts to the main looper, so those
 * lines only appear after lua() idles it. SDK calls are seen through the stub's own log under
 * VelriTiaSDK.TAG and through its getters.
 */
package com.fenlaria.shodown.sdkmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import cn.uc.gamesdk.VelriTiaSDK;
import com.fenlaria.shodown.Shodown;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ShodownTest {
    private ActivityController<Shodown> controller;

    @Before
    public void startShodown() {
        // Keeps the statistics' config file off the machine's own /sdcard.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The flag is cleared before create, so a value left on the instance that getInstance()
        // returns cannot skip the init this test expects.
        SDKManager.getInstance().initialized = false;
        controller = Robolectric.buildActivity(Shodown.class).create().start().resume();
    }

    private static List<String> lua() {
        // Runs every runnable queued on the main looper, which is where the stub's runOnGLThread
        // puts the Lua calls.
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static List<String> sdkLog(final String prefix) {
        final List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(VelriTiaSDK.TAG)) {
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    private static int field(final Object owner, final String name) throws Exception {
        // getDeclaredField sees only fields declared by the object's own class, not inherited
        // ones.
        final Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(owner);
    }

    @Test
    public void start() throws Exception {
        // The stub activity makes the GL view the content view itself, so it is the content
        // frame's first child.
        final GLSurfaceView view = (GLSurfaceView) ((ViewGroup) controller.get()
                .findViewById(android.R.id.content)).getChildAt(0);
        final Field chooserField = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
        chooserField.setAccessible(true);
        final Object chooser = chooserField.get(view);
        // Expects RGB 565 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer, read
        // from the sizes kept by the GL view's config chooser.
        assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, new int[] {field(chooser, "mRedSize"),
                field(chooser, "mGreenSize"), field(chooser, "mBlueSize"),
                field(chooser, "mAlphaSize"), field(chooser, "mDepthSize"),
                field(chooser, "mStencilSize")});

        final PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // The stub logs its orientation field, so "LANDSCAPE" here also shows that setOrientation
        // ran before initSDK.
        assertEquals("initSDK gameId=662523,orientation=LANDSCAPE,level=DEBUG,debug=false",
                sdkLog("initSDK").get(0));
        assertTrue(SDKManager.getInstance().initialized);
        assertTrue(SDKManager.getActivity() == controller.get());
        // Pausing is expected to release the wake lock that resume acquired.
        controller.pause();
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void loginGivesLuaTheSessionIdOnlyAfterInit() throws Exception {
        SDKManager.getInstance().initialized = false;
        SDKBridge.doLogin();
        assertEquals(0, lua().size());

        SDKManager.getInstance().initialized = true;
        SDKBridge.doLogin();
        final List<String> calls = lua();
        assertEquals(1, calls.size());
        final String call = calls.get(0);
        assertTrue(call, call.startsWith("onSDKLoginSuccessNew({"));
        // Strips the function name and the closing parenthesis, so "onSDKLoginSuccessNew({...})"
        // leaves "{...}".
        final JSONObject login = new JSONObject(call.substring(call.indexOf('{'), call.length() - 1));
        assertEquals("uc2", login.getString("platformId"));
        assertEquals("/action/uc2/login", login.getString("platformUrl"));
        assertEquals("ucid", login.getString("id"));
        // The token must be the session id made by the stub's login, a fresh random UUID for each
        // login.
        assertEquals(VelriTiaSDK.defaultSDK().getSid(), login.getString("token"));
        assertTrue(VelriTiaSDK.defaultSDK().isFloatButtonShown());
    }

    @Test
    public void logoutTellsLuaAndRemovesFloatButton() {
        SDKBridge.doLogin();
        SDKBridge.doLogout();
        assertTrue(lua().contains("onSDKLogoutSuccess(nodata)"));
        assertFalse(VelriTiaSDK.defaultSDK().isFloatButtonShown());
        // The stub's logout clears the session id, so it reads null afterwards.
        assertEquals(null, VelriTiaSDK.defaultSDK().getSid());
    }

    @Test
    public void payAnswersUnpaidUnlessTheTestSetsPaid() {
        SDKBridge.doLogin();
        final String order = "{\"acc\":\"a1\",\"orderId\":\"o1\",\"roleId\":\"r1\",\"money\":6}";
        SDKBridge.doPay(order);
        // The stub logs PaymentInfo.toString(). The order's money 6 becomes the float 6.0, orderId
        // is passed as customInfo, and serverId stays at 0.
        assertEquals("pay roleId=r1,serverId=0,amount=6.0,customInfo=o1", sdkLog("pay").get(0));
        // Index 0 is the login call. The stub's default unpaid answer, -500, is expected to reach
        // Lua as cancel.
        assertEquals("onPayCallback(cancel)", lua().get(1));

        // The set answer covers this one pay call only; the stub resets it to unpaid afterwards.
        VelriTiaSDK.defaultSDK().setNextPayAnswer(0);
        SDKBridge.doPay(order);
        assertEquals("onPayCallback(success)", lua().get(2));

        SDKBridge.doPay("{\"acc\":\"a1\"}");
        SDKBridge.doPay("not json");
        // An order missing its fields and a string that is not JSON both stop before Lua. The
        // count therefore stays at the login call plus the two pay calls.
        assertEquals(3, lua().size());
    }

    @Test
    public void exitTellsLua() {
        SDKBridge.doExit();
        // The stub's exitSDK answers -702 every time, and Lua is expected to hear "exit".
        assertEquals("onSdkExitGame(exit)", lua().get(0));
    }

    @Test
    public void roleDataOfTypeOneIsSubmitted() throws Exception {
        final String role = "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"7\","
                + "\"serverId\":\"s1\",\"serverName\":\"north\"";
        // Two calls are expected to be dropped: the type 2 data, and the type 1 data that has only
        // a roleId.
        SDKBridge.onSummitGameData(2, role + "}");
        SDKBridge.onSummitGameData(1, "{\"roleId\":\"r1\"}");
        assertEquals(0, sdkLog("submitExtendData").size());

        SDKBridge.onSummitGameData(1, role + "}");
        // The trailing space in the prefix selects the loginGameRole line. The JSON follows it,
        // with serverId and serverName expected under zoneId and zoneName.
        final String line = sdkLog("submitExtendData loginGameRole ").get(0);
        final JSONObject data = new JSONObject(line.substring(line.indexOf('{')));
        assertEquals("r1", data.getString("roleId"));
        assertEquals("hero", data.getString("roleName"));
        assertEquals("7", data.getString("roleLevel"));
        assertEquals("s1", data.getString("zoneId"));
        assertEquals("north", data.getString("zoneName"));
    }

    @Test
    public void directNoticesReachLuaOnTheGlThread() {
        SDKBridge.onLoginSuccess("d1");
        SDKBridge.onChangeAccountSuccess("d2");
        SDKBridge.onLogoutSuccess();
        SDKBridge.onPaySuccess();
        SDKBridge.onExitGame();
        // Nothing is logged yet because the notices are only queued. They run in call order once
        // lua() idles the main looper.
        assertEquals(0, ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG).size());
        final List<String> expected = new ArrayList<String>();
        expected.add("onSDKLoginSuccessNew(d1)");
        expected.add("onSDKChangeAccountSuccessNew(d2)");
        expected.add("onSDKLogoutSuccess(nodata)");
        expected.add("onSDKPayDone(pay)");
        expected.add("onSdkExitGame(exit)");
        assertEquals(expected, lua());
    }

    @Test
    public void packageAndDeviceQueries() throws Exception {
        final Context context = controller.get();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putFloat("scale", 1.5f);
        final WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("12:34:56:78:9a:bc");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("356938035643809");

        assertEquals(1, SDKBridge.getAPKVersion());
        assertEquals(662523, SDKBridge.getInt("gameId"));
        assertEquals(1.5f, SDKBridge.getFloat("scale"), 0f);
        assertEquals("662523", SDKBridge.getString("gameId"));
        assertEquals("false", SDKBridge.getString("debug"));
        // An unknown key is expected to come back as "0" rather than null.
        assertEquals("0", SDKBridge.getString("missing"));
        // The mac and IMEI values are expected to come from the shadowed Wi-Fi connection info and
        // telephony device id set above.
        assertEquals("12:34:56:78:9a:bc", SDKBridge.getString("mac"));
        assertEquals("356938035643809", SDKBridge.getString("IMEI"));
    }
}
