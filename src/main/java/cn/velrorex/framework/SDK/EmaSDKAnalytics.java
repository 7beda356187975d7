/*
 * Lazily created singleton that offers analytics hooks for account, charge, purchase, item use,
 * reward, level and task events. Most hooks take a map of parameters, while charge success and
 * level and task finish take a single id.
 */
package cn.velrorex.framework.SDK;

import java.util.Map;

/**
 * 统计接口
 */
public class EmaSDKAnalytics {
	private static EmaSDKAnalytics mInstance;
	private static final Object synch = new Object();

	/**
	 * 单例模式
	 */
	public static EmaSDKAnalytics getInstance() {
		// Checks once without the lock and again inside synch, so a caller that waited on the lock
		// sees the instance made by the first caller and does not create another.
		if (mInstance == null) {
			synchronized (synch) {
				if (mInstance == null) {
					mInstance = new EmaSDKAnalytics();
				}
			}
		}

		return mInstance;
	}

	public void setAccount(Map<String, String> _mapParams) {
	}

	public void onChargeRequest(Map<String, String> _mapParams) {
	}

	public void onChargeSuccess(String _OrderId) {
	}

	public void onChargeFail(Map<String, String> _mapParams) {
	}

	public void onChargeOnlySuccess(Map<String, String> _mapParams) {
	}

	public void onPurchase(Map<String, String> _mapParams) {
	}

	public void onUse(Map<String, String> _mapParams) {
	}

	public void onReward(Map<String, String> _mapParams) {
	}

	public void startLevel(Map<String, String> _mapParams) {
	}

	public void finishLevel(String _LevelId) {
	}

	public void failLevel(Map<String, String> _mapParams) {
	}

	public void startTask(Map<String, String> _mapParams) {
	}

	public void finishTask(String _TaskId) {
	}

	public void failTask(Map<String, String> _mapParams) {
	}
}
