/*
 * Runs a test screen for an SDK plugin system. onCreate loads the layout, wires the buttons to
 * this activity, then registers a listener that prints known result codes. Each click goes through
 * onClick to a helper that asks EmaSDK whether the named function is supported, and only then
 * calls the user or payment singleton. Getter results go to the log and the text field, and the
 * lifecycle overrides pass each activity event on to EmaSDK.
 */
package cn.velrorex.esdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKIAP;
import cn.velrorex.framework.SDK.EmaSDKListener;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.framework.bean.EmaBeanOrderInfo;
import cn.velrorex.framework.utils.UserWrapper;
import cn.velrorex.sdmb.R;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * toString() on a Class adds a prefix, so the tag reads "class cn.velrorex.esdk.MainActivity",
	 * not the bare name.
	 */
	private static final String LOG_TAG = MainActivity.class.toString();
	private EditText mShowText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ema_sdmb_splash);
		// findViews must run after setContentView, because findViewById only searches the inflated
		// layout; init comes after, once the views are wired.
		findViews();
		init();
	}
	
	/**
	 * 初始化各个插件
	 * 初始化监听各个接入插件返回的code
	 */
	private void init() {
		// The listener receives outcomes as a Message whose what field holds a UserWrapper code; a
		// code not listed matches no case and is dropped with no output, and handled cases only
		// print to standard output.
		EmaSDK.getInstance().initPluginSystem(this, new EmaSDKListener(){
			@Override
			public void onCallBack(Message message) {
				switch(message.what) {
				//基础
				case UserWrapper.InitSuccess:
					System.out.println("project监听到->初始化成功");
					break;
				case UserWrapper.InitFalied:
					System.out.println("project监听到->初始化失败");
					break;
				//账号
				case UserWrapper.LoginSuccess:
					System.out.println("project监听到->登录成功");
					break;
				case UserWrapper.LoginFailed:
					System.out.println("project监听到->登录失败");
					break;
				case UserWrapper.LoginCancel:
					System.out.println("project监听到->登录取消");
					break;
				case UserWrapper.LogoutSuccess:
					System.out.println("project监听到->登出成功");
					break;
				case UserWrapper.LogoutFailed:
					System.out.println("project监听到->登出失败");
					break;
				//支付
				case UserWrapper.PaySuccess:
					System.out.println("project监听到->支付成功");
					break;
				case UserWrapper.PayFailed:
					System.out.println("project监听到->支付失败");
					break;
				case UserWrapper.PayCancel:
					System.out.println("project监听到->支付取消");
					break;
				case UserWrapper.PayOrderSubmitted:
					System.out.println("project监听到->订单已提交");
					break;
				case UserWrapper.PayArgsError:
					System.out.println("project监听到->参数错误");
					break;
				}
			}
			
		});
	}
	

	/**
	 * All eleven buttons share this activity as their listener and are told apart in onClick by
	 * view id; if an id is absent from the inflated layout, findViewById returns null and the
	 * setOnClickListener call throws.
	 */
	private void findViews() {
		findViewById(cn.velrorex.esdk.uc.R.id.btnLogin).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnLogout).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnHideToolBar).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnShowToolBar).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnPay).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnGetName).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnGetSession).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnGetUserId).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnOpenBBS).setOnClickListener(this); 
		findViewById(cn.velrorex.esdk.uc.R.id.btnRetrievePassword).setOnClickListener(this);
		findViewById(cn.velrorex.esdk.uc.R.id.btnEntryGameCenter).setOnClickListener(this);
		mShowText = findViewById(cn.velrorex.esdk.uc.R.id.text_show);
	}

	@Override
	public void onClick(View v) {
		// Switching on these ids works because the R.id fields are static final ints, which Java
		// accepts as case constants; a click from any other view reaches default and does nothing.
		switch (v.getId()) {
		case cn.velrorex.esdk.uc.R.id.btnLogin:
			doLogin();
			break;
		case cn.velrorex.esdk.uc.R.id.btnHideToolBar:
			doHideToolBar();
			break;
		case cn.velrorex.esdk.uc.R.id.btnEntryGameCenter:
			doEntryGameCenter();
			break;
		case cn.velrorex.esdk.uc.R.id.btnLogout:
			doLoginOut();
			break;
		case cn.velrorex.esdk.uc.R.id.btnShowToolBar:
			doShowToolBar();
			break;
		case cn.velrorex.esdk.uc.R.id.btnGetName:
			doGetName();
			break;
		case cn.velrorex.esdk.uc.R.id.btnRetrievePassword:
			doRetrievePassword();
			break;
		case cn.velrorex.esdk.uc.R.id.btnPay:
			doPay();
			break;
		case cn.velrorex.esdk.uc.R.id.btnGetSession:
			doGetSession();
			break;
		case cn.velrorex.esdk.uc.R.id.btnGetUserId:
			doGetUserId();
			break;
		case cn.velrorex.esdk.uc.R.id.btnOpenBBS:
			doOpenBBS();
			break;
		default:
			break;
		}
	}
	private void doEntryGameCenter() {
		// Each action helper first checks support by the plugin function name; when the name is
		// unsupported, the click does nothing and the user gets no message.
		if (EmaSDK.getInstance().isFunctionSupported("entryGameCenter")) {
			EmaSDKUser.getInstance().entryGameCenter();
		}
	}
	/**
	 * 找回密码
	 */
	private void doRetrievePassword(){
		if (EmaSDK.getInstance().isFunctionSupported("retrievePassword")) {
			EmaSDKUser.getInstance().retrievePassword();
		}
	}
	
	/**
	 * 打开论坛
	 */
	private void doOpenBBS(){
		if (EmaSDK.getInstance().isFunctionSupported("openBBS")) {
			EmaSDKUser.getInstance().openBBS();
		}
	}
	
	private void doGetUserId(){
		if (EmaSDK.getInstance().isFunctionSupported("getUserId")) {
			// The result goes both to the log through doshowLog and into mShowText, where it
			// replaces whatever an earlier getter showed.
			String ret = EmaSDKUser.getInstance().getUserId();
			doshowLog(ret);
			mShowText.setText(ret);
		}
	}
	
	private void doGetSession(){
		if (EmaSDK.getInstance().isFunctionSupported("getSession")) {
			String ret = EmaSDKUser.getInstance().getSession();
			doshowLog(ret);
			mShowText.setText(ret);
		}
	}
	
	private void doGetName(){
		if (EmaSDK.getInstance().isFunctionSupported("getName")) {
			String ret = EmaSDKUser.getInstance().getName();
			doshowLog(ret);
			mShowText.setText(ret);
		}
	}
	
	private void doPay() {
		// The order is built with fixed test values before the support check, so it is created
		// even when pay is unsupported; price and count are strings, here one unit at price "1",
		// and the server URL is read from EmaSDK at click time.
		EmaBeanOrderInfo orderInfo = new EmaBeanOrderInfo.Builder()
				.setProductId("123") // 商品ID
				.setProductName("测试") // 商品名
				.setProductPrice("1") // 商品价格 
				.setProductCount("1") // 商品数量
				.setRoleId("11") // 角色ID
				.setRoleName("ema123") // 角色名
				.setRoleGrade("1") // 角色等级
				.setRoleBalance("123") // 角色余额
				.setServerId("1") // 服务器ID
				.setEXT("EmaSDK测试商品") // 商品描述
             .setServerURL(EmaSDK.getInstance().getPayOrderUrl()) 
				     // 支付url
				.create();
		if (EmaSDK.getInstance().isFunctionSupported("pay")) {
			EmaSDKIAP.getInstance().pay(orderInfo);
		}
	}

	private void doShowToolBar() {
		if (EmaSDK.getInstance().isFunctionSupported(
				"showToolBar")) {
			EmaSDKUser.getInstance().showToolBar();
		}
	}

	private void doHideToolBar() {
		if (EmaSDK.getInstance().isFunctionSupported(
				"hideToolBar")) {
			EmaSDKUser.getInstance().hideToolBar();
		}
	}

	private void doLogin() {
		if (EmaSDK.getInstance().isFunctionSupported(
				"login")) {
				EmaSDKUser.getInstance().login();
		}
	}

	private void doLoginOut() {
		if (EmaSDK.getInstance().isFunctionSupported("logout")) {
			EmaSDKUser.getInstance().logout();
		}
	}
	
	private void doshowLog(String info) {
		// A null result is logged as the text "null", so each getter call still leaves a debug
		// line.
		if (info != null)
			Log.d(LOG_TAG, info);
		else
			Log.d(LOG_TAG, "null");
	}

	@Override
	protected void onDestroy() {
		// Destroy and pause notify EmaSDK before calling super, while start, resume and stop
		// notify it after super; new lifecycle hooks should keep this order.
		EmaSDK.getInstance().onDestory();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		EmaSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EmaSDK.getInstance().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EmaSDK.getInstance().onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EmaSDK.getInstance().onStart();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// EmaSDK is told of the back press only after super has run, and by default super finishes
		// the activity.
		EmaSDK.getInstance().onBackPressed();
	}
	

}
