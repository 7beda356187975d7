/*
 * Hands out one shared instance bound to the caller's application context, and reads the device's
 * ANDROID_ID secure setting through that context's content resolver on each call.
 */
package cn.velrorex.framework.activate;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceInfoManager {
	private static DeviceInfoManager mInstance;
	private final Context mContext;

	private DeviceInfoManager(Context context) {
		mContext = context;
	}

	public static DeviceInfoManager getInstance(Context context) {
		context = context.getApplicationContext();
		// Contexts are compared by identity, so the instance is rebuilt only when a different
		// application context arrives.
		if (mInstance == null || mInstance.mContext != context) {
			mInstance = new DeviceInfoManager(context);
		}
		return mInstance;
	}

	/**
	 * 设备标识（ANDROID_ID）
	 */
	public String getDEVICE_ID() {
		return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
