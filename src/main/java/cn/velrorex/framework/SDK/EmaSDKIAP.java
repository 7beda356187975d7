/*
 * Runs a payment for a logged-in user in two stages. First it serializes the order bean to JSON,
 * signs it with an MD5 hash, and asks the order server for an order id. When the server answers
 * with status "ok", it hands the order to UCGameSDK for payment. Results are reported through
 * EmaSDK.makeCallBack. The singleton's fields carry state between these stages: pay sets
 * mJsonOrderInfo and mOrderInfoBean before the request, the response handler sets mOrderId before
 * startPay reads it, and resetPayState clears all of them.
 */
package cn.velrorex.framework.SDK;

import cn.velrorex.framework.bean.EmaBeanOrderInfo;
import cn.velrorex.framework.gather.EmaSDKSendInfo;
import cn.velrorex.framework.http.HttpInvoker;
import cn.velrorex.framework.utils.LOG;
import cn.velrorex.framework.utils.ToastHelper;
import cn.velrorex.framework.utils.UserWrapper;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmaSDKIAP {

	// 单例
	private static EmaSDKIAP mInstance = null;
	/**
	 * Holds the bean from the most recent pay call. The payment success handler reads this field
	 * instead of its argument, so a second pay call made before that handler runs changes what
	 * sendPayInfo receives.
	 */
	private EmaBeanOrderInfo mOrderInfoBean;

	// 这几个变量用来支撑pay功能
	private static final String TAG = EmaSDKIAP.class.toString();
	/**
	 * This is the JSON form of the bean. pay sets it before generateOrderFromServer encodes it, so
	 * it must be assigned first.
	 */
	private JSONObject mJsonOrderInfo = null;
	private String mOrderId = null;
	private String mPayCallString = null;

	private EmaSDKIAP() {
	}

	/**
	 * The single instance is created lazily on the first call and reused after that.
	 */
	public static EmaSDKIAP getInstance() {
		if (EmaSDKIAP.mInstance == null) {
			EmaSDKIAP.mInstance = new EmaSDKIAP();
		}
		return EmaSDKIAP.mInstance;
	}
	
	/**
	 * Each supported method name is wrapped in '#' on both sides, giving
	 * "#pay##getOrderId##getPayCallBackString##resetPayState#".
	 */
	protected static String getSupportFunction(){
		StringBuffer sb = new StringBuffer();
		sb.append("#").append("pay").append("#");
		sb.append("#").append("getOrderId").append("#");
		sb.append("#").append("getPayCallBackString").append("#");
		sb.append("#").append("resetPayState").append("#");

		return sb.toString();
	}

	/**
	 * 充值接口
	 * 
	 * @param orderInfoBean
	 * @param callBack
	 */
	public void pay(EmaBeanOrderInfo orderInfoBean, OrderIdCallBack callBack) {
		// Without a login, nothing is sent and no pay callback is made; the user only sees a
		// toast.
		if (!EmaSDKUser.getInstance().isLogin()) {
			LOG.d(TAG, "用户未登录");
			ToastHelper.toast(EmaSDK.getInstance().mContext, "未登录");
			return;
		}
		try {
			// Gson turns the bean into JSON text, which is then parsed back into a JSONObject. A
			// parse error is reported as PayFailed.
			mJsonOrderInfo = new JSONObject(new Gson().toJson(orderInfoBean));
			mOrderInfoBean = orderInfoBean;
			generateOrderFromServer(orderInfoBean, callBack);
		} catch (JSONException e) {
			LOG.d(TAG, "支付出现问题了,参数出现问题");
			EmaSDK.getInstance().makeCallBack(UserWrapper.PayFailed);
			e.printStackTrace();
		}
	}

	/**
	 * 计费功能
	 * @param orderInfoBean
	 */
	public void pay(EmaBeanOrderInfo orderInfoBean) {
		if (!EmaSDKUser.getInstance().isLogin()) {
			LOG.d(TAG, "用户未登录");
			ToastHelper.toast(EmaSDK.getInstance().mContext, "未登录");
			return;
		}
		try {
			mJsonOrderInfo = new JSONObject(new Gson().toJson(orderInfoBean));
			mOrderInfoBean = orderInfoBean;
			// This works like the overload that takes a callback, but passes null. Callers can
			// then get the order id only through getOrderId after the server replies.
			generateOrderFromServer(orderInfoBean, null);
		} catch (JSONException e) {
			LOG.d(TAG, "支付出现问题了,参数出现问题");
			EmaSDK.getInstance().makeCallBack(UserWrapper.PayFailed);
			e.printStackTrace();
		}
	}

	/**
	 * 获取服务器返回的订单号
	 */
	public String getOrderId() {
		// Stays null until the server answers with status "ok"; afterwards it keeps the last order
		// id across calls until resetPayState clears it.
		if (mOrderId == null) {
			LOG.d(TAG, "OrderId 为空！");
		}
		return mOrderId;
	}

	// 重置支付状态：清掉上一次支付请求的数据
	public void resetPayState() {
		mOrderInfoBean = null;
		mJsonOrderInfo = null;
		mOrderId = null;
		mPayCallString = null;
	}

	public String getPayCallBackString() {
		if (mPayCallString == null) {
			LOG.d(TAG, "PayCallString 为空！");
		}

		return mPayCallString;
	}

	public static interface OrderIdCallBack {

		public void OnOrderIdCallBack(String strOrderId);

	}

	private void generateOrderFromServer(final EmaBeanOrderInfo orderInfoBean,
			final OrderIdCallBack callBack) {
		// 计算sign字串
		// CHANNEL_ID + ema_appid + OrderInfo + uid + timestamp + app_key
		String orderInfo = null;
		try {
			// The same URL-encoded string is sent as product_data and fed into getSign, so the
			// signature covers the encoded form, not the raw JSON.
			orderInfo = URLEncoder.encode(mJsonOrderInfo.toString(), "UTF-8");
			LOG.d(TAG, "orderInfo== " + orderInfo);
		} catch (UnsupportedEncodingException e1) {
			LOG.e(TAG, "URLEncoder.encode出错！", e1);
			EmaSDK.getInstance().makeCallBack(UserWrapper.PayFailed);
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("channel_id", EmaSDK.getInstance().getChannelId());
		params.put("ema_app_id", EmaSDK.getInstance().getEmaAppId());
		params.put("uid", EmaSDKUser.getInstance().getUserId());
		params.put("product_data", orderInfo);
		params.put("sign", getSign(orderInfo));

		HttpInvoker http = new HttpInvoker();
		// The response arrives asynchronously. A status other than "ok" is only logged, and no
		// PayFailed callback is made for it.
		http.getAsync(EmaSDK.getInstance().getOrderURL(), params,
				new HttpInvoker.OnResponsetListener() {
					@Override
					public void OnResponse(String result) {
						try {
							LOG.d(TAG, "result== " + result);
							JSONObject mJson = new JSONObject(result);
							LOG.d(TAG, "mJson== " + mJson);
							if (!mJson.getString("status").equals("ok")) {
								LOG.w(TAG, "订单号获取失败！");
							} else {
								// 服务器返回orderId

								JSONObject data = mJson.getJSONObject("data");
								LOG.d(TAG, "data== " + data);
								// The field is assigned before the callback and startPay run,
								// because startPay reads mOrderId to set the transaction number.
								mOrderId = data.getString("OrderId");
                                if(callBack != null){
                                	callBack.OnOrderIdCallBack(mOrderId);	
                                }
								
								LOG.i(TAG, "订单号获取OrderId ： " + mOrderId);
								LOG.d(TAG, "start to pay");
								// 调用支付
								startPay(orderInfoBean);
							}
						} catch (JSONException e) {
							LOG.e(TAG, "获取订单号异常，服务器返回的可能不是json格式的数据！",e);
							EmaSDK.getInstance().makeCallBack(UserWrapper.PayFailed);
						}
					}
				});
	}

	private void startPay(EmaBeanOrderInfo orderInfoBean) {
		String NotifyUrl = EmaSDK.getInstance().getPayOrderUrl();

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setCustomInfo(orderInfoBean.getEXT());
		pInfo.setRoleId(orderInfoBean.getRoleId());
		pInfo.setRoleName(orderInfoBean.getRoleName());
		pInfo.setGrade(orderInfoBean.getRoleGrade());
		// The price string is read as cents and divided by 100, so "600" becomes an amount of 6.0.
		float amount = Float.parseFloat(orderInfoBean.getProductPrice()) / 100;
		pInfo.setAmount(amount);
		pInfo.setNotifyUrl(NotifyUrl);
		pInfo.setTransactionNumCP(mOrderId);
		LOG.d(TAG, "pay HttpInvoker.myOrderID= " + mOrderId);
		try {
			// The UC status codes are translated into EmaSDK callbacks. The closed-screen code and
			// unknown codes only produce a log entry.
			UCGameSDK.defaultSDK().pay(
					EmaSDK.getInstance().mContext.getApplicationContext(),
					pInfo, new UCCallbackListener<OrderInfo>() {
						@Override
						public void callback(int statuscode, OrderInfo orderInfo) {
							LOG.d(TAG, "pay second line " + statuscode);
							switch (statuscode) {
							case 0: // 支付成功
								LOG.d(TAG, "pay UCGameSDKStatusCode.SUCCESS:");
								EmaSDK.getInstance().makeCallBack(UserWrapper.PaySuccess);
								
								// This reports the bean stored by the last pay call, not the
								// startPay argument.
								EmaSDKSendInfo.sendPayInfo(mOrderInfoBean);
								break;
							case -10: // SDK未初始化
								LOG.d(TAG, "pay UCGameSDKStatusCode.NO_INIT:");
								EmaSDK.getInstance().makeCallBack(UserWrapper.InitFalied);
								break;
							case -500:
								LOG.d(TAG, "充值界面关闭");
								break;
							default:
								LOG.d(TAG, "pay UCGameSDKStatusCode.default:");
								break;
							}
						}
					});
		} catch (UCCallbackListenerNullException ex) {
			LOG.d(TAG, "pay catch", ex);
		}
	}

	/**
	 * The hashed string is channel id, app id, encoded order info, user id, hour timestamp and app
	 * key, in that order.
	 */
	private String getSign(String orderInfo) {

		byte[] digest = null;
		Timestamp ts = new Timestamp(System.currentTimeMillis());
		long time = ts.getTime() / 1000;
		// The time is rounded down to the hour, so 7300 seconds becomes 7200. Any signature
		// computed within the same hour uses the same value.
		time = time - time % 3600; // 整小时误差范围

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// CHANNEL_ID + ema_appid + OrderInfo + uid + timestamp + app_key
			String str = EmaSDK.getInstance().getChannelId() +

					EmaSDK.getInstance().getEmaAppId() + orderInfo
					+ EmaSDKUser.getInstance().getUserId() + time
					+ EmaSDK.getInstance().getEmaAppKey();
			// 更新计算
			md5.update(str.getBytes());
			// 计算结果
			digest = md5.digest();
		} catch (NoSuchAlgorithmException e) {
			EmaSDK.getInstance().makeCallBack(UserWrapper.PayFailed);
			e.printStackTrace();
		}

		// 计算结束后数据存在byte数组。
		BigInteger bi = new BigInteger(1, digest);
		// 将byte数组变成16进制表示
		String sign = bi.toString(16);
		// 注意：md5之后的byte数组表示成16进制后，可能为单数个，此时最高位的0会被舍弃，
		// 此时签名算法可能不会按照预期的进行，所以此时在最高位补0
		if ((sign.length() % 2) != 0) {
			sign = "0" + sign;
		}
		LOG.d(TAG, "sign__:" + sign);
		return sign;
	}
}
