/*
 * Stand-in for the UC game SDK (login and billing), which no registry serves. It is no sign-in or
 * billing service: it keeps the SDK's state in memory (init, session, float button, logout
 * listener) and answers as the SDK's callers expect. Pay answers unpaid; only a test's own call to
 * answerPaidForTest makes it answer paid. Everything it is handed is written to the log (tag
 * "UCGameSDK").
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final int SUCCESS = 0;
	private static final int NO_INIT = -10;
	private static final int INIT_FAIL = -100;
	private static final int PAY_CLOSED = -500;
	private static final int SDK_CLOSE = -701;
	private static final int EXIT_QUIT = -702;
	private static final int EXIT_CONTINUE = -703;

	private static UCGameSDK sdk;
	private static boolean paid;

	private boolean inited;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	private UCCallbackListener<String> floatListener;

	public static UCGameSDK defaultSDK() {
		if (sdk == null) {
			sdk = new UCGameSDK();
		}
		return sdk;
	}

	/** Test hook: whether the next payments answer paid (0) instead of unpaid. */
	public static void answerPaidForTest(boolean paidAnswer) {
		paid = paidAnswer;
	}

	private static void require(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "orientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "login UI " + type);
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		logoutListener = listener;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		require(listener);
		Log.d(TAG, "initSDK " + info + ", logLevel=" + level + ", debug=" + debug);
		inited = info.getGameId() > 0;
		if (inited) {
			listener.callback(SUCCESS, "初始化成功");
		} else {
			listener.callback(INIT_FAIL, "gameId无效");
		}
	}

	public void login(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		if (!inited) {
			listener.callback(NO_INIT, "未初始化");
			return;
		}
		sid = "ucsid-" + UUID.randomUUID();
		Log.d(TAG, "login " + sid);
		listener.callback(SUCCESS, "登录成功");
	}

	public String getSid() {
		return sid;
	}

	/** Plays UC's own logout notice, as when the player logs out inside UC's screens. */
	public void notifyLogout() {
		sid = null;
		logoutListener.callback(inited ? SUCCESS : NO_INIT, "用户退出");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		floatListener = listener;
		Log.d(TAG, "float button created");
	}

	/** Plays the float button's notices: UC's screen opens (-700), then closes (-701). */
	public void openFloatMenu() {
		floatListener.callback(-700, "SdkOpen");
		floatListener.callback(SDK_CLOSE, "SdkClose");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		require(floatListener);
		Log.d(TAG, "float button " + (visible ? "shown" : "hidden"));
	}

	public void destoryFloatButton(Activity activity) {
		if (floatListener != null) {
			floatListener = null;
			Log.d(TAG, "float button destroyed");
		}
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		if (!inited) {
			listener.callback(NO_INIT, null);
			return;
		}
		Log.d(TAG, "pay " + info + (paid ? " -> paid" : " -> closed unpaid"));
		if (paid) {
			listener.callback(SUCCESS, new OrderInfo());
		} else {
			listener.callback(PAY_CLOSED, null);
		}
	}

	public void uPointCharge(Activity activity, int serverId, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		require(listener);
		if (!inited) {
			listener.callback(NO_INIT, "未初始化");
			return;
		}
		Log.d(TAG, "uPointCharge server " + serverId);
		listener.callback(SDK_CLOSE, "SdkClose");
	}

	/** Asks the player in a plain dialog: continue (-703) or quit (-702). */
	public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
		new AlertDialog.Builder(activity)
				.setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(EXIT_QUIT, "退出游戏");
					}
				})
				.setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.callback(EXIT_CONTINUE, "继续游戏");
					}
				})
				.setCancelable(false)
				.show();
	}
}
