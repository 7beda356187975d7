/*
 * Wraps the Getui PushManager, passing the activity stored in EmaSDK to each call, so
 * EmaSDK.initPluginSystem must have set that activity before any method here runs. init, called
 * from initPluginSystem, initializes the push service with the application context and then turns
 * push on. The other methods forward to PushManager and return its result.
 */
package cn.velrorex.framework.SDK;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

public class EmaSDKGeTui {
	private static EmaSDKGeTui mInstance;
	
	public static EmaSDKGeTui getInstance() {
		if (mInstance == null) {
            mInstance = new EmaSDKGeTui();
        }
        return mInstance;
	}

	/**
	 * 初始化方法
	 */
	protected void init() {
		PushManager.getInstance().initialize(
				EmaSDK.getInstance().mActivity.getApplicationContext());
		// 自动打开PUSH服务
		turnOnPush();
	}

	public String getVersion() {
		return PushManager.getInstance().getVersion(EmaSDK.getInstance().mActivity);
	}

	public int setTag(Tag[] tag) {
		return PushManager.getInstance().setTag(EmaSDK.getInstance().mActivity, tag);
	}

	/**
	 * Arguments pass through unchanged; any check of beginHour or duration is left to PushManager.
	 */
	public boolean setSilentTime(int beginHour, int duration) {
		return PushManager.getInstance().setSilentTime(EmaSDK.getInstance().mActivity,
				beginHour, duration);
	}

	public void stopService() {
		PushManager.getInstance().stopService(EmaSDK.getInstance().mActivity);
	}

	public boolean isPushTurnedOn() {
		return PushManager.getInstance().isPushTurnedOn(EmaSDK.getInstance().mActivity);
	}

	public void turnOnPush() {
		PushManager.getInstance().turnOnPush(EmaSDK.getInstance().mActivity);
	}

	public void turnOffPush() {
		PushManager.getInstance().turnOffPush(EmaSDK.getInstance().mActivity);
	}

	public boolean sendFeedbackMessage(String taskid, String messageid,
			int actionid) {
		return PushManager.getInstance().sendFeedbackMessage(EmaSDK.getInstance().mActivity,
				taskid, messageid, actionid);
	}

}
