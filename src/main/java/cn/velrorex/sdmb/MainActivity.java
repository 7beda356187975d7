/*
 * Bridges a Unity game and the Ema SDK in both directions. SDK events reach mEmaCallBack and
 * orderIdCallback, which turn them into UnitySendMessage calls on the "SDKEMAController" object,
 * with status codes sent as decimal strings. Requests go the other way as Messages posted to the
 * static myHandler: msg.what holds an SdkFunsType ordinal, and msg.obj holds a JSON string for Pay
 * and GameInfo. currentActivity and myHandler are set in onCreate and cleared in onDestroy. Every
 * lifecycle override except onCreate calls the matching EmaSDK method before the superclass.
 */
package cn.velrorex.sdmb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKIAP;
import cn.velrorex.framework.SDK.EmaSDKListener;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.framework.bean.EmaBeanOrderInfo;
import cn.velrorex.framework.utils.UserWrapper;
import cn.evvovan.sdmb.sdk.SdkUtility;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerNativeActivity {

	private static final String TAG = "unity";
	/**
	 * Null until onCreate runs and again once that instance is destroyed; holds the most recently
	 * created instance.
	 */
	public static Activity currentActivity;
	/**
	 * Registered with the SDK in onCreate; msg.what carries a UserWrapper event constant, and each
	 * known event is mapped to an SdkStatus value.
	 */
	private EmaSDKListener mEmaCallBack = new EmaSDKListener() {

		// Forwards SDK callback codes to Unity as client response codes
		@Override
		public void onCallBack(android.os.Message msg) {
			switch (msg.what) {
			// The channel id is sent ahead of the InitSuccess status, so Unity gets it before it
			// handles that status.
			case UserWrapper.InitSuccess:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"ReceiveChanelId", EmaSDK.getInstance().getChannelId());
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.InitSuccess));
				break;
			case UserWrapper.InitFalied:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.InitFail));
				break;
			// As with init, the user id is sent first and the LoginSuccess status second.
			case UserWrapper.LoginSuccess:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"ReceiveUserId", EmaSDKUser.getInstance().getUserId());
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LoginSuccess));
				break;
			case UserWrapper.LoginFailed:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LoginFail));
				break;
			case UserWrapper.LoginCancel:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LoginCancel));
				break;
			case UserWrapper.LogoutSuccess:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LogoutSuccess));
				break;
			case UserWrapper.LogoutFailed:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LogoutFail));
				break;
			case UserWrapper.PaySuccess:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.PaySuccess));
				break;
			case UserWrapper.PayFailed:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.PayFailed));
				break;
			case UserWrapper.PayCancel:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.PayCancel));
				break;
			case UserWrapper.PayOrderSubmitted:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.PayOrderSubmitted));
				break;
			case UserWrapper.PayArgsError:
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.PayArgsError));
				break;
			// These three events are logged as well as forwarded.
			case UserWrapper.LoginSwitch:
				Log.i(TAG, "LoginSwitch");
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.LoginSwitch));
				break;
			case UserWrapper.GameContinue:
				Log.i(TAG, "GameContinue");
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.GameContinue));
				break;
			case UserWrapper.GameExit:
				Log.i(TAG, "GameExit");
				UnityPlayer.UnitySendMessage("SDKEMAController",
						"OnResponseClient", String.valueOf(SdkUtility.SdkStatus.GameExit));
				break;
			// Unknown events are only logged, and Unity gets no message for them.
			default:
				Log.i(TAG, "no realize message");
				break;
			}

		}
	};
	/**
	 * Passed to pay; the order id reaches Unity as ReceiveOrderId, separate from the pay status
	 * codes that come through mEmaCallBack.
	 */
	private EmaSDKIAP.OrderIdCallBack orderIdCallback = new EmaSDKIAP.OrderIdCallBack() {

		@Override
		public void OnOrderIdCallBack(String orderId) {
			UnityPlayer.UnitySendMessage("SDKEMAController", "ReceiveOrderId",
					orderId);

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the result before the superclass, as in the other lifecycle overrides.
		EmaSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onAttachedToWindow() {

		EmaSDK.getInstance().onAttachedToWindow();
		super.onAttachedToWindow();
	}

	@Override
	public void onBackPressed() {

		EmaSDK.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate so the activity is set up before the SDK is given it; init
		// results arrive later through mEmaCallBack.
		EmaSDK.getInstance().initPluginSystem(this, mEmaCallBack);
		currentActivity = this;
		// The no-argument Handler constructor binds to the looper of the calling thread, here the
		// main thread, so requests run on the UI thread.
		myHandler = new MyHandler();
		Log.i(TAG, "onCreate");

	}

	@Override
	protected void onDestroy() {
		EmaSDK.getInstance().onDestory();
		// Without this check, destroying an older instance after a newer one's onCreate would null
		// out the newer instance's references.
		if (currentActivity == this) {
			currentActivity = null;
			myHandler = null;
		}
		super.onDestroy();
	}

	/**
	 * Static so that code without an activity reference can post requests; it is null before
	 * onCreate and after onDestroy, so senders must check.
	 */
	public static MyHandler myHandler;

	/**
	 * Non-static inner class, so each handler keeps a reference to the activity that created it.
	 */
	public class MyHandler extends Handler {
		public MyHandler() {

		}

		public MyHandler(Looper L) {
			super(L);
		}

		// Dispatches SDK function requests by SdkFunsType ordinal
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Numbers are matched against enum ordinals, so the sender must use the same
			// SdkFunsType order. A what value that matches no branch is ignored.
			if (msg.what == SdkUtility.SdkFunsType.Init.ordinal()) {
				// Init needs no handling here
			} else if (msg.what == SdkUtility.SdkFunsType.Login.ordinal()) {
				EmaSDKUser.getInstance().login();
			} else if (msg.what == SdkUtility.SdkFunsType.Logout.ordinal()) {
				EmaSDKUser.getInstance().logout();
			} else if (msg.what == SdkUtility.SdkFunsType.Pay.ordinal()) {
				// obj must be a String holding a JSON object; any other type throws a
				// ClassCastException that is not caught here.
				String packString = (String) msg.obj;
				try {
					JSONObject data = new JSONObject(packString);

					// getString throws JSONException when a key is missing, so all ten keys are
					// required. For example, a payload without "EXT" is only logged, pay never
					// starts, and Unity gets no status. The server URL comes from the SDK, not
					// from the payload.
					EmaBeanOrderInfo orderInfo = new EmaBeanOrderInfo.Builder()
							.setProductId(data.getString("Product_Id"))
							.setProductName(data.getString("Product_Name"))
							.setProductPrice(data.getString("Product_Price"))
							.setProductCount(data.getString("Product_Count"))
							.setRoleId(data.getString("Role_Id"))
							.setRoleName(data.getString("Role_Name"))
							.setRoleGrade(data.getString("Role_Grade"))
							.setRoleBalance(data.getString("Role_Balance"))
							.setServerId(data.getString("Server_Id"))
							.setEXT(data.getString("EXT"))
							.setServerURL(
									EmaSDK.getInstance().getPayOrderUrl())
							.create();

					EmaSDKIAP.getInstance().pay(orderInfo, orderIdCallback);

				} catch (JSONException e) {
					Log.i(TAG, "Pay JSONException:" + e.toString());
					e.printStackTrace();
				}

			} else if (msg.what == SdkUtility.SdkFunsType.GameCenter.ordinal()) {
				// GameCenter requests are only logged.
				Log.i(TAG, "call GameCenter");
			} else if (msg.what == SdkUtility.SdkFunsType.GameInfo.ordinal()) {
				String packString = (String) msg.obj;
				try {
					JSONObject data = new JSONObject(packString);
					// All seven keys are required; if any is missing, the role is not submitted
					// and the exception is only printed.
					Map<String, String> map = new HashMap<String, String>();
					map.put("roleId", data.getString("roleId"));
					map.put("roleName", data.getString("roleName"));
					map.put("roleLevel", data.getString("roleLevel"));
					map.put("zoneId", data.getString("zoneId"));
					map.put("zoneName", data.getString("zoneName"));
					map.put("dataType", data.getString("dataType"));
					map.put("ext", data.getString("ext"));
					EmaSDKUser.getInstance().submitLoginGameRole(map);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (msg.what == SdkUtility.SdkFunsType.ResetPayState.ordinal()) {
				EmaSDKIAP.getInstance().resetPayState();
			} else if (msg.what == SdkUtility.SdkFunsType.DoQuitSdk.ordinal()) {

				int back = EmaSDK.getInstance().doQuitSdk();
				Log.i(TAG, "DoQuitSdk back:" + String.valueOf(back));
				// Only ExitBySdk is told apart; any other return value is reported to Unity as
				// ExitByGame.
				if (back == UserWrapper.ExitBySdk) {
					UnityPlayer.UnitySendMessage("SDKEMAController",
							"ReceiveQuitInfo", "ExitBySdk");
				} else {
					// 退出游戏
					UnityPlayer.UnitySendMessage("SDKEMAController",
							"ReceiveQuitInfo", "ExitByGame");
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		EmaSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	/**
	 * Like the other lifecycle overrides below, it forwards to the SDK before calling the
	 * superclass.
	 */
	@Override
	protected void onPause() {
		EmaSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onRestart() {
		EmaSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		EmaSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	protected void onStart() {
		EmaSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	protected void onStop() {
		EmaSDK.getInstance().onStop();
		super.onStop();
	}

}
