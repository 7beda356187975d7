/*
 * Shows a full-screen dialog where the user types an activation code or fetches one from the
 * server, then posts it for checking. The get-code button fetches a code asynchronously and passes
 * it through a Handler message into the text field. The confirm button sends the field's text with
 * the user id, channel and device id. A successful activation closes the dialog and fires the
 * SDK's login-success callback. initView binds the edit field both requests depend on.
 */
package cn.velrorex.framework.activate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.framework.http.HttpInvoker;
import cn.velrorex.framework.utils.LOG;
import cn.velrorex.framework.utils.ToastHelper;
import cn.velrorex.framework.utils.UCommUtil;
import cn.velrorex.framework.utils.UserWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Full-screen dialog for entering or fetching an account activation code.
 */
public class EmaActivateView extends Dialog {
	private Activity mActivity;
	private ResourceManager mResourceManager;
	
	private EditText mEdtCodeView;
	
	private static final String TAG = "SplashDialog";
	
	private static final int CODE_GET_CODE_SUCC = 100;	//获取验证码成功
	
	/**
	 * Runs on the thread that created the dialog; msg.obj carries the fetched code string, which
	 * replaces the field's text.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CODE_GET_CODE_SUCC:
				mEdtCodeView.setText((String)msg.obj);
				break;

			default:
				break;
			}
		}
	};
	
	public EmaActivateView(Context context){
		super(context);
		// The cast requires an Activity; any other Context throws ClassCastException here.
		this.mActivity = (Activity)context;
		mResourceManager = ResourceManager.getInstance(mActivity);
	}
	
	
	
	
	/**
	 * An empty code only shows a toast and sends nothing. Otherwise retcode 0 with
	 * activation_status 1 dismisses and calls back, while status 0 or ACTIVATE_FAILED shows the
	 * failure toast.
	 */
	private void checkCode(String code){
		if(UCommUtil.isStrEmpty(code)){
			ToastHelper.toast(mActivity, "激活码不能为空");
		}else{
			Map<String, String> params = new HashMap<String, String>();
			params.put("third_uuid", EmaSDKUser.getInstance().getUserId());
			params.put("channel", EmaSDK.getInstance().getChannelId());
			params.put("code", code);
			params.put("device_name", DeviceInfoManager.getInstance(EmaSDK.getInstance().mActivity).getDEVICE_ID());
			
			UCommUtil.testMapInfo(params);
			
			HttpInvoker hiPost = new HttpInvoker();

			hiPost.postAsync(
					"https://sdk.vendor.example/esdk_api/activation_code",
					params, new HttpInvoker.OnResponsetListener() {
						public void OnResponse(String data) {
							try {
								JSONObject jsonData = new JSONObject(data);

								// A non-JSON body or missing key throws here and is only logged
								// below, so the user sees no toast.
								int retCode = jsonData.getInt("retcode");
								switch (retCode) {
								case 0:{
									LOG.d(TAG, "activation succ");
									int status = jsonData.getInt("activation_status");
									if(status==1){
										ToastHelper.toast(mActivity, "账号激活成功");
										LOG.d(TAG, "账号激活成功");
										dismiss();
										EmaSDK.getInstance().makeLoginSuccCallBack();
									}else{
										ToastHelper.toast(mActivity, "激活失败，请检查激活码是否正确");
										LOG.d(TAG, "账号激活失败");
									}
									
									break;
								}
								case UserWrapper.ACTIVATE_FAILED:{
									ToastHelper.toast(mActivity, "激活失败，请检查激活码是否正确");
									LOG.d(TAG, "账号激活失败");
								}break;
								// Any other retcode only logs a warning; the dialog stays open.
								default: {
									LOG.w(TAG, "activation failed");
								}
								}
								
							} catch (Exception e) {
								LOG.e(TAG, "验证激活出现异常", e);
							}
						}
					});
		}
	}
	
	/**
	 * Sends no parameters; only retcode 0 yields a code, read from activation_ret.activation_code,
	 * and other retcodes do nothing.
	 */
	private void getcode(){
		HttpInvoker hiGet = new HttpInvoker();

		hiGet.getAsync(
				"https://sdk.vendor.example/esdk_api/take_code",
				null, new HttpInvoker.OnResponsetListener() {
					public void OnResponse(String data) {
						try {
							JSONObject jsonData = new JSONObject(data);

							int retCode = jsonData.getInt("retcode");
							switch (retCode) {
							case 0: {
								JSONObject codes = jsonData.getJSONObject("activation_ret");
								
								// The field is updated through mHandler instead of from inside the
								// response listener.
								Message msg = new Message();
								msg.what = CODE_GET_CODE_SUCC;
								msg.obj = codes.getString("activation_code");
								mHandler.sendMessage(msg);
								
								break;
							}
							default: {
								
							}
							}
						} catch (Exception e) {
							LOG.e(TAG, "获取验证码失败", e);
						}
					}
				});
		
	}
	
	/**
	 * Views are found by id name at runtime, so the named layout must contain all three ids.
	 */
	private void initView() {
		View layout = mResourceManager.getLayout("ema_activate_dialog");

		mEdtCodeView = layout.findViewById(mResourceManager
				.getIdentifier("ema_activate_edt_content", "id"));
		Button btnSure = layout.findViewById(mResourceManager
				.getIdentifier("ema_activate_btn_sure", "id"));
		Button btnGetCode = layout.findViewById(mResourceManager
				.getIdentifier("ema_activate_btn_get_code", "id"));
		

		btnSure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkCode(mEdtCodeView.getText().toString());
			}
		});

		btnGetCode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getcode();
			}
		});
		
		setContentView(layout);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView in initView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		initView();
		
		// Back key and outside touches cannot close it, so in this code only a successful
		// activation dismisses the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		
	}

}
