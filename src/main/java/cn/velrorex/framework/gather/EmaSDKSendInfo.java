/*
 * Reports device start-up, role login and payment to the gather endpoints as form posts. Each
 * report starts from the shared app, channel and user fields, adds its own fields and is sent
 * asynchronously, and the reply is only logged.
 */
package cn.velrorex.framework.gather;

import android.os.Build;

import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKIAP;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.framework.activate.DeviceInfoManager;
import cn.velrorex.framework.bean.EmaBeanOrderInfo;
import cn.velrorex.framework.http.HttpInvoker;
import cn.velrorex.framework.utils.LOG;
import cn.velrorex.framework.utils.PropertyField;
import cn.velrorex.framework.utils.Url;

import java.util.HashMap;
import java.util.Map;

/**
 * 向 EMA 服务器上传采集信息：设备初始化、登录、支付
 */
public class EmaSDKSendInfo {
	private static final String TAG = "EmaSDKSendInfo";

	public static void sendInitDeviceInfo() {
		Map<String, String> params = baseParams();
		// Needs EmaSDK to already hold its activity, since the device id is read through that
		// context.
		params.put("device_id", DeviceInfoManager.getInstance(EmaSDK.getInstance().mActivity).getDEVICE_ID());
		params.put("model", Build.MODEL);
		params.put("os_version", Build.VERSION.RELEASE);
		send(Url.EMA_GATHER_INFO_INIT, params);
	}

	public static void sendLoginSuccInfo(String dataType, String zoneId) {
		Map<String, String> params = baseParams();
		params.put("dataType", dataType);
		params.put("zoneId", zoneId);
		send(Url.EMA_GATHER_INFO_LOGIN, params);
	}

	public static void sendPayInfo(EmaBeanOrderInfo orderInfo) {
		Map<String, String> params = baseParams();
		// The order id comes from EmaSDKIAP rather than from the order bean, so this must run
		// after the IAP side has stored the id for this order.
		params.put("order_id", EmaSDKIAP.getInstance().getOrderId());
		params.put("product_id", orderInfo.getProductId());
		params.put("product_price", orderInfo.getProductPrice());
		params.put("product_count", orderInfo.getProductCount());
		params.put("role_id", orderInfo.getRoleId());
		params.put("server_id", orderInfo.getServerId());
		send(Url.EMA_GATHER_INFO_PAY, params);
	}

	/**
	 * Values that are still null, such as the user id before login, are dropped by HttpInvoker's
	 * encoding, so those keys are absent from the post.
	 */
	private static Map<String, String> baseParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put(PropertyField.EMA_APP_ID, EmaSDK.getInstance().getEmaAppId());
		params.put(PropertyField.CHANNEL_ID, EmaSDK.getInstance().getChannelId());
		params.put(PropertyField.UID, EmaSDKUser.getInstance().getUserId());
		return params;
	}

	private static void send(final String url, Map<String, String> params) {
		new HttpInvoker().postAsync(url, params, new HttpInvoker.OnResponsetListener() {
			@Override
			public void OnResponse(String result) {
				LOG.d(TAG, url + " -> " + result);
			}
		});
	}
}
