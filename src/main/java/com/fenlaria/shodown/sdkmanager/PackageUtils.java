/*
 * Gives the app's version code, values from its manifest meta-data and the device identifiers for
 * Wi-Fi MAC and telephony device ID. It also posts runnables to the Android UI thread or the
 * Cocos2dx GL thread. When a package lookup throws NameNotFoundException, the getters print the
 * stack trace and return a default: 0, false or "0". getMetaOrDeviceId is the string entry point.
 * It sends the keys "mac" and "imei" to the device getters and reads any other key from meta-data.
 */
package com.fenlaria.shodown.sdkmanager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PackageUtils {
	/**
	 * Result falls back to 0 when the package lookup fails.
	 */
	public static int getVersionCode(Context context){
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}    

    /**
     * A missing key or a failed lookup yields false; getMetaInt and getMetaFloat follow the same
     * pattern with a default of 0.
     */
    public static boolean getMetaBoolean(Context context,String key){
        boolean ret = false;
        try {
            ret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getBoolean(key, false);
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
        return ret;
    }

    public static int getMetaInt(Context context,String key){
        int ret = 0;
        try {
            ret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getInt(key, 0);
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
        return ret;
    }

    public static float getMetaFloat(Context context,String key){
        float ret = 0;
        try {
            ret = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getFloat(key, 0);
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
        return ret;
    }

    public static String getMetaOrDeviceId(Context context,String key){

		String ret = "0";

		// The match ignores case, so "MAC" or "Imei" also go to the device getters and never read
		// meta-data.
		if(key.compareToIgnoreCase("mac")==0){
			ret = getMacAddress(context);
		} else if(key.compareToIgnoreCase("imei")==0){
			ret = getImei(context);
		}else {
			try {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

				// Bundle.getString gives null for non-String entries, so the type checks below
				// handle them. For example, an integer entry 42 becomes "42" and a boolean true
				// becomes "true". Other types, such as floats, stay empty and end as "0".
				ret = info.metaData.getString(key);
				if (TextUtils.isEmpty(ret)) {
					if (info.metaData.containsKey(key)) {
						Object data = info.metaData.get(key);
						if (data != null) {
							if (data instanceof Integer)
								ret = data + "";
							else if (data instanceof Boolean) {
								Boolean val = (Boolean) data;
								if (val)
									ret = "true";
								else
									ret = "false";
							}
						}
					}
				}

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			// A null or empty result, including one left by a failed lookup, becomes "0", so this
			// branch never returns null or "".
			if (TextUtils.isEmpty(ret)) ret = "0";
		}
		return ret;
    }

	/**
	 * Gives "0" when the context, the Wi-Fi service, the connection info or the reported address
	 * is null, or when the address is empty.
	 */
	public static String getMacAddress(Context context){
		String mac = "0";
		if(context != null){
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if(wm != null){
			    WifiInfo info = wm.getConnectionInfo();
			    if(info != null){
				mac = info.getMacAddress();
			    }
			}
		}

		if(mac==null || mac.equals("") ){
			mac = "0";
		}
		return mac;
	}

	/**
	 * Uses the same "0" fallback as getMacAddress, applied to the telephony device ID.
	 */
	public static String getImei(Context context){
		String imei = "0";
		if(context != null){
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null){
				imei = tm.getDeviceId();
			}
		}

		if(imei == null || imei.equals("")){
			imei = "0";
		}
		return imei;
	}

  /**
   * Posts the runnable through the activity's runOnUiThread; the activity must not be null.
   */
  public static void runOnUiThread(final Activity context, final Runnable runnable) {
       context.runOnUiThread(runnable);
  }

/**
 * Runs the runnable on the GL thread only when the activity is a Cocos2dxActivity; otherwise the
 * runnable is dropped without any call.
 */
public static void runOnGLThread2(final Activity context, final Runnable runnable) {
    if(context instanceof Cocos2dxActivity){
        ((Cocos2dxActivity)context).runOnGLThread(runnable);
    }
  }
}
