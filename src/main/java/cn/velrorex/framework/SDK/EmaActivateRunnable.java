/*
 * Runnable that the login check in EmaSDK posts to the UI thread; it shows an EmaActivateView over
 * the SDK's stored activity.
 */
package cn.velrorex.framework.SDK;

import cn.velrorex.framework.activate.EmaActivateView;

/**
 * 激活接口
 */
class EmaActivateRunnable implements Runnable {
	private final EmaSDK sdk;

	EmaActivateRunnable(EmaSDK sdk) {
		this.sdk = sdk;
	}

	public void run() {
		// 激活窗口
		new EmaActivateView(sdk.mActivity).show();
	}
}
