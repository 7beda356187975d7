/*
 * Small static helpers: a null-or-empty string check, the installed version code with 0 on lookup
 * failure, and a debug dump of a string map.
 */
package cn.velrorex.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;

/**
 * 通用工具
 */
public class UCommUtil {

	private static final String TAG = "UCommUtil";

	/**
	 * null 或空串
	 */
	public static boolean isStrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 当前应用的 versionCode，取不到时为 0
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LOG.w(TAG, "getVersionCode error", e);
			return 0;
		}
	}

	/**
	 * 打印请求参数
	 */
	public static void testMapInfo(Map<String, String> map) {
		// Logs one line per entry, in the map's iteration order; a null map throws
		// NullPointerException.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			LOG.d(TAG, entry.getKey() + " = " + entry.getValue());
		}
	}
}
