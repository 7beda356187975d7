/*
 * Holds one shared SDK instance that a game activity sets up through initPluginSystem. That call
 * stores the activity, the application context and the listener, reads the configuration into an
 * XML attribute map, starts the user, push and device-info setup, and builds the '#name#' table of
 * supported calls. The config getters read attributes from that map and give null when the map or
 * the key is missing. loginVerify sends the user's session data to the configured login server
 * and, from the JSON reply, sets the login state and reports to the listener as Message codes.
 * Most lifecycle hooks only log.
 */
package cn.velrorex.framework.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Message;

import cn.velrorex.framework.gather.EmaSDKSendInfo;
import cn.velrorex.framework.http.HttpInvoker;
import cn.velrorex.framework.utils.LOG;
import cn.velrorex.framework.utils.UCommUtil;
import cn.velrorex.framework.utils.UEmaUtil;
import cn.velrorex.framework.utils.UserWrapper;
import cn.uc.gamesdk.UCGameSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * 系统单例
 */
public class EmaSDK {
	static final String TAG = EmaSDK.class.toString();

	/**
	 * Created by the first getInstance call; the private constructor leaves that as the only way
	 * to get an instance.
	 */
	private static EmaSDK mInstance;
	/**
	 * Both are null until initPluginSystem runs; EmaSDKGeTui and EmaActivateRunnable read
	 * mActivity directly, so they need initialization to have run first.
	 */
	public Context mContext;
	public Activity mActivity;// Activity
	
	/**
	 * 配置信息
	 */
	private NamedNodeMap mNodeMap;
	/**
	 * Joined '#name#' entries from this class, EmaSDKUser and EmaSDKIAP; it stays null until
	 * initPluginSystem, so isFunctionSupported needs initialization first.
	 */
	public StringBuffer mSbFunc = null;
	/**
	 * Null until initPluginSystem; while it is null, makeCallBack only logs a warning and drops
	 * the code.
	 */
	private EmaSDKListener mEmaCallBack = null;// 回调
	/**
	 * Raw text of the latest login-verification reply, stored before parsing so getVerify returns
	 * it even when the JSON is bad.
	 */
	String mVerifyString = null;// 登录验证信息
	/**
	 * Returned unchanged by getUCServerID; nothing in this class assigns it another value.
	 */
	String UCServerID ="0";
	private EmaSDK() {
	}

	public static EmaSDK getInstance() {
		if (mInstance == null) {
			mInstance = new EmaSDK();
		}
		return mInstance;
	}

	/**
	 * 初始化
	 * 
	 * @param _activity
	 */
	public void initPluginSystem(Activity _activity,
			EmaSDKListener mEmaCallBack) {
		mContext = _activity.getApplicationContext();

		// Must be set before EmaSDKGeTui.init below, which reads this field back through
		// getInstance().
		this.mActivity = _activity;
		this.mEmaCallBack = mEmaCallBack;
		LOG.d(TAG, "初始化中...");
		// 读取配置文件
		mNodeMap = UEmaUtil.readConfigXml(mContext);
		// 初始化user接口
		EmaSDKUser.getInstance().init();

		// 初始化开屏广告示例
		doSplash();
		
		// 初始化个推示例
		EmaSDKGeTui.getInstance().init();
		
		EmaSDKSendInfo.sendInitDeviceInfo();
		
		//拼接支持的接口方法
		mSbFunc = new StringBuffer();
		// Each entry keeps its own '#' on both sides, so the joined table reads like
		// '#initPluginSystem##getEmaAppId#...', with every name bounded for isFunctionSupported.
		mSbFunc.append(getSupportFunction());
		mSbFunc.append(EmaSDKUser.getSupportFunction());
		mSbFunc.append(EmaSDKIAP.getSupportFunction());

		// 检查游戏更新
		UEmaUtil.checkGameUpdate(mActivity);
	}

	/**
	 * 支持的接口
	 * 
	 * @return string
	 */
	protected static String getSupportFunction() {
		// Builds a fixed list of this class's call names, each wrapped as '#name#', for the
		// support table that initPluginSystem assembles.
		StringBuffer l_sbFunc = new StringBuffer();

		l_sbFunc.append("#").append("initPluginSystem").append("#");
		l_sbFunc.append("#").append("getEmaAppId").append("#");
		l_sbFunc.append("#").append("getChannelId").append("#");
		l_sbFunc.append("#").append("getEmaAppKey").append("#");
		l_sbFunc.append("#").append("getOrderURL").append("#");

		l_sbFunc.append("#").append("getChannelAppID").append("#");
		l_sbFunc.append("#").append("getChannelAppKey").append("#");
		l_sbFunc.append("#").append("getChannelAppSecret").append("#");
		l_sbFunc.append("#").append("getOauthLoginServer").append("#");
		l_sbFunc.append("#").append("getPayOrderUrl").append("#");

		l_sbFunc.append("#").append("doQuitSdk").append("#");
		l_sbFunc.append("#").append("onStart").append("#");
		l_sbFunc.append("#").append("onResume").append("#");
		l_sbFunc.append("#").append("onPause").append("#");

		l_sbFunc.append("#").append("onRestart").append("#");
		l_sbFunc.append("#").append("onStop").append("#");
		l_sbFunc.append("#").append("onDestory").append("#");
		l_sbFunc.append("#").append("onNewIntent").append("#");
		l_sbFunc.append("#").append("onActivityResult").append("#");
		l_sbFunc.append("#").append("onBackPressed").append("#");
		return l_sbFunc.toString();
	}

	/**
	 * 开屏
	 */
	private static void doSplash() {
	}

	/**
	 * 判断某个接口是否支持
	 *
	 * @param function
	 * @return boolean
	 */
	public boolean isFunctionSupported(String function) {
		boolean bRet = false;

		// Searching for '#' + name + '#' matches only whole entries: 'onPause' finds '#onPause#',
		// but 'Pause' looks for '#Pause#' and is reported unsupported.
		if (mSbFunc.indexOf("#" + function + "#") != -1) {
			LOG.d(TAG, "支持：" + function);
			bRet = true;
		} else {
			LOG.d(TAG, "不支持：" + function);
		}

		return bRet;
	}
	
	/**   
	 * 回调
	 * @param what
	 */
	public void makeCallBack(int what) {
		// Without a listener (before initPluginSystem) the code is logged as missing and dropped,
		// not queued.
		if (mEmaCallBack == null) {
			LOG.w(TAG, "回调是空，请确认是否进行了初始化操作");
			return;
		}
		// Only what is filled in; the codes come from UserWrapper, such as LoginSuccess and
		// LoginFailed.
		Message message = new Message();
		message.what = what;
		mEmaCallBack.onCallBack(message);
	}

	/**
	 * 登录成功回调
	 */
	public void makeLoginSuccCallBack() {
		makeCallBack(UserWrapper.LoginSuccess);
	}

	/**
	 * Each config getter returns the raw attribute value for its key, or null when the map was not
	 * loaded or the key is absent; no default or trimming is applied.
	 */
	public String getEmaAppId() {
		return getValueByKey(mNodeMap, "ema_app_id");
	}

	public String getEmaAppKey() {
		return getValueByKey(mNodeMap, "ema_app_key");
	}

	public String getChannelId() {
		return getValueByKey(mNodeMap, "ema_channel_id");
	}

	public String getOrderURL() {
		 return getValueByKey(mNodeMap, "OrderURL");
	}

	public String getOauthLoginServer() {
		 return getValueByKey(mNodeMap, "oauthLoginServer");
	}

	/**
	 * Reads the key 'callback', not a key named after the pay URL.
	 */
	public String getPayOrderUrl() {
		 return getValueByKey(mNodeMap, "callback");
	}
	
	public String getRate() {
		return getValueByKey(mNodeMap, "ExchangeRate");
	}
	
	public String getChannelAppID() {
		// When UCommUtil.isStrEmpty rejects the 'gameId' value, this logs a hint and returns null;
		// otherwise it reads the key a second time for the result.
		if(UCommUtil.isStrEmpty(getValueByKey(mNodeMap, "gameId"))){
			LOG.d(TAG, "请确认appid是否写在了配置文件里，或者是否设置了 PropertyField.DEVELOPER_CONFIG_CHANEL_APP_ID 字段");
			return null;
		}
		return getValueByKey(mNodeMap, "gameId");
	}

	public String getChannelAppKey() {
		// Same pattern as getChannelAppID, for the 'UCApiKey' attribute.
		if(UCommUtil.isStrEmpty(getValueByKey(mNodeMap, "UCApiKey"))){
			LOG.d(TAG, "请确认appKey是否写在了配置文件里，或者是否设置了 PropertyField.DEVELOPER_CONFIG_CHANEL_APP_KEY 字段");
			return null;
		}
		return getValueByKey(mNodeMap, "UCApiKey");
	}
	
	/**
	 * The UC settings below come back as raw strings; any parsing into flags or numbers is left to
	 * the callers.
	 */
	public String getUCDebugMode() {
		return getValueByKey(mNodeMap, "UCDebugMode");
	}
	
	public String getUCOrientation() {
		 return getValueByKey(mNodeMap, "UCOrientation");
	}
	
	public String getUCLoginUI() {
		return getValueByKey(mNodeMap, "UCLoginUI");
	}
	
	public String getUCLogLevel() {
		return getValueByKey(mNodeMap, "UCLogLevel");
	}
	
	public String getUCRechargeHistory() {
		return getValueByKey(mNodeMap, "UCRechargeHistory");
	}
	
	public String getUCSwitchAccount() {
		return getValueByKey(mNodeMap, "UCSwitchAccount");
	}
	
	public String getUCOldAccountLogin() {
		return getValueByKey(mNodeMap, "UCOldAccountLogin");
	}
	
	public String getUCGameTag() {
		return getValueByKey(mNodeMap, "UCGameTag");
	}
	
	public String getUCServerID() {
		return UCServerID;
	}

	/**
	 * 按键名读取配置值
	 * 
	 * @return String
	 */
	private String getValueByKey(NamedNodeMap nodeMap, String node) {
		// getNamedItem looks the attribute up by its exact name; a null map or a missing name both
		// yield null.
		String str = null;

		if (nodeMap != null) {
			Node item = nodeMap.getNamedItem(node);
			if (item != null)
				str = item.getNodeValue();
		}

		return str;
	}

	// ===========================================================
	// Activity lifecycle methods
	// ===========================================================

	public int doQuitSdk() {
		// Runs EmaSDKUser.exitSDK on a new thread and returns ExitBySdk at once, without waiting
		// for the exit to finish or reporting its result.
		new Thread() {
			public void run() {
				EmaSDKUser.getInstance().exitSDK();// 调用退出接口
			}
		}.start();
		return UserWrapper.ExitBySdk;
	}

	public void onStart() {
		LOG.d(TAG, "onStart");
	}

	public void onAttachedToWindow() {
		LOG.d(TAG, "onAttachedToWindow");
	}

	public void onResume() {
		LOG.d(TAG, "onResume");
	}

	public void onPause() {
		LOG.d(TAG, "onPause");
	}

	public void onRestart() {
		LOG.d(TAG, "onRestart");
	}

	public void onStop() {
		LOG.d(TAG, "onStop");
	}

	/**
	 * Uses the mActivity set in initPluginSystem to remove the UC float button.
	 */
	public void onDestory() {
		LOG.d(TAG, "onDestory");
		//销毁uc悬浮按钮
		UCGameSDK.defaultSDK().destoryFloatButton(mActivity);
	}

	public void onNewIntent(Intent intent) {
		LOG.d(TAG, "onNewIntent");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LOG.d(TAG, "onActivityResult");
	}

	public void onBackPressed() {
		LOG.d(TAG, "onBackPressed");

	}
	
	/**
	 * ema_app_id and channel_id are always put, even as null; session, uid, sign and ext are added
	 * only when non-empty. ext embeds the id unquoted, so gameId 123 becomes {"gameId":123}.
	 */
	protected void loginVerify() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ema_app_id", EmaSDK.getInstance().getEmaAppId());
		params.put("channel_id", EmaSDK.getInstance().getChannelId());
		if(!UCommUtil.isStrEmpty(EmaSDKUser.getInstance().getSession())){
			params.put("request_code", EmaSDKUser.getInstance().getSession());
		}
		if(!UCommUtil.isStrEmpty(EmaSDKUser.getInstance().getUserId())){
			params.put("uid", EmaSDKUser.getInstance().getUserId());
		}
		if(!UCommUtil.isStrEmpty(EmaSDKUser.getInstance().getLoginCheckSign())){
			params.put("access_token_secret", EmaSDKUser.getInstance().getLoginCheckSign());
		}
		if(!UCommUtil.isStrEmpty(EmaSDK.getInstance().getChannelAppID())){
			params.put("ext", "{\"gameId\":"+EmaSDK.getInstance().getChannelAppID()+"}");
		}
		// The reply is handled in OnResponse below; loginVerify itself returns before the reply
		// arrives.
		HttpInvoker httpInvokers = new HttpInvoker();
		HttpInvoker.OnResponsetListener responseListener = new HttpInvoker.OnResponsetListener() {
			@Override
			public void OnResponse(String result) {
				mVerifyString = result;
				try {									
					LOG.d(TAG, "result_data:" + mVerifyString);

					JSONObject mJson = new JSONObject(mVerifyString);
					// Status 0 means verified and any other value fails; a missing status or a
					// non-JSON reply throws and reaches the outer catch, which also reports
					// LoginFailed.
					if (mJson.getInt("status") == 0) {
						LOG.d(TAG, "登陆验证成功");
							// A reply shaped like {"status":0,"data":{"data":{"accountId":"42"}}}
							// sets the user id to "42"; if that nesting is missing, the error is
							// only printed and login still succeeds with the previous user id.
							try {
								//服务端返回的验证信息
								JSONObject verifydata = mJson.getJSONObject("data");
								LOG.d(TAG, "verifydata 1 = "+ verifydata);
								JSONObject data = verifydata.getJSONObject("data");
								LOG.d(TAG, "data 1 = "+ data);
								EmaSDKUser.getInstance().setUserId(data.getString("accountId"));
							} catch (JSONException e) {
								e.printStackTrace();
							}

						// Login state is set before either branch, so the activation view and the
						// success listener both see the user as logged in.
						EmaSDKUser.getInstance().setLogin(true);
						// 需要激活的包先弹激活窗口，激活成功后再回调登录成功
						if (UEmaUtil.needToActivite(mContext)) {
							// Posted with runOnUiThread so the view is shown on the UI thread,
							// whatever thread delivers the reply.
							mActivity.runOnUiThread(new EmaActivateRunnable(EmaSDK.this));
						} else {
							makeLoginSuccCallBack();
						}
					} else {
						LOG.d(TAG, "登陆验证失败");
						EmaSDKUser.getInstance().setLogin(false);
						EmaSDK.getInstance().makeCallBack(UserWrapper.LoginFailed);
					}
				} catch (JSONException e) {
					LOG.d(TAG, "登录验证解析失败！！！！", e);
					EmaSDKUser.getInstance().setLogin(false);
					EmaSDK.getInstance().makeCallBack(UserWrapper.LoginFailed);
				}
			}
		};
		httpInvokers.getAsync(EmaSDK.getInstance().getOauthLoginServer(), params,
				responseListener);
	}

	/**
	 * Returns null until a verification reply has arrived; the null case is only logged.
	 */
	public String getVerify() {
		if (mVerifyString == null) {
			LOG.d(TAG, "登录验证返回信息为空！！！");
		}
		return mVerifyString;
	}
	
	/**
	 * Reads the orientation of the current configuration; any value other than landscape gives
	 * false.
	 */
	public boolean getIsLandScape() {
		int orientation = mContext.getResources().getConfiguration().orientation;
		return (orientation == Configuration.ORIENTATION_LANDSCAPE) ? true
				: false;
	}
}
