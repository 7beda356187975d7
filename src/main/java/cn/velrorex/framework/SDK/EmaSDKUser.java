/*
 * Connects the UCGameSDK account services to the framework's EmaSDK facade through one shared
 * instance. init posts ucSdkInit to the activity's UI thread. ucSdkInit reads EmaSDK's channel
 * settings to configure game parameters, orientation, login UI, log level and a logout listener,
 * then calls initSDK. login hands mLoginCallbackListener to the UC login screen; on success it
 * stores the session id, seeds user info, shows the floating button and asks EmaSDK to verify the
 * login. UC status codes become UserWrapper constants passed to EmaSDK.makeCallBack, and that is
 * how the game learns each outcome. clearUserInfo resets the user info, session, code and login
 * flag together.
 */
package cn.velrorex.framework.SDK;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.velrorex.framework.bean.EmaBeanUserInfo;
import cn.velrorex.framework.gather.EmaSDKSendInfo;
import cn.velrorex.framework.utils.LOG;
import cn.velrorex.framework.utils.UEmaUtil;
import cn.velrorex.framework.utils.UserWrapper;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import java.util.Map;

import org.json.JSONObject;

public class EmaSDKUser {


    /**
     * Created on the first getInstance call and returned on every later one; the private
     * constructor stops other classes from creating a second instance.
     */
    private static EmaSDKUser mInstance = null;
    /**
     * Class.toString adds a "class " prefix, so the tag reads "class
     * cn.velrorex.framework.SDK.EmaSDKUser". Some log calls use the literal "EmaSDKUser" instead.
     */
    private static final String TAG = EmaSDKUser.class.toString();

    /**
     * Backs getName, getAvatar, getAccount and getUserId. It stays null until setUserId creates it
     * and goes back to null in clearUserInfo, so those getters return null before login and after
     * logout.
     */
    private EmaBeanUserInfo mUserInfo;
    //用户Session
    private String mSession = null;
    //用户Code
    private String mCode = null;
    //用户登录标志
    protected boolean mFlagIsLogin = false;
    /**
     * 登录回调
     */
    private UCCallbackListener<String> mLoginCallbackListener = new UCCallbackListener<String>() {
        // Receives the result of UCGameSDK.login. Codes other than 0, -10 and -600 are only
        // logged, and closing the login screen (-600) sends no callback to the game.
        @Override
        public void callback(int code, String data) {
            LOG.d(TAG,
                    "UCGameSdk登录接口返回数据:code="
                            + code + ", msg=" + data);
            switch (code) {
                case 0: // SUCCESS
                    LOG.d(TAG, "login UCGameSDKStatusCode.SUCCESS");
                    // 用户登录成功, 保存session
                    mSession = UCGameSDK.defaultSDK().getSid();
                    // Creates mUserInfo if it is absent and stores an empty id, so right after
                    // login getUserId returns "" rather than null until setUserId is called again.
                    getInstance().setUserId("");
                    createUcFloat();
                    showToolBar();
                    // Verification is requested only after the session is stored and the float
                    // button is set up.
                    EmaSDK.getInstance().loginVerify();
                    break;
                case -10: // NO_INIT
                    LOG.d(TAG, "login UCGameSDKStatusCode.NO_INIT");
                    // 没有初始化就进行登陆操作, 重新初始化
                    EmaSDK.getInstance().makeCallBack(UserWrapper.InitFalied);
                    ucSdkInit();
                    break;
                case -600: // LOGIN_EXIT
                    LOG.d(TAG, "login UCGameSDKStatusCode.LOGIN_EXIT 登录界面关闭");
                    break;
            }
        }
    };


    public static EmaSDKUser getInstance() {
        if (mInstance == null) {
            mInstance = new EmaSDKUser();
        }
        return mInstance;
    }

    private EmaSDKUser() {// 屏蔽其他程序创建实例，保护单一性。
    }
    /**
     *  initUCSDK.
     */
    protected void init() {
        LOG.d(TAG, "init");

        // Runs synchronously on the caller's thread, before the UC initialisation is posted.
        UEmaUtil.checkphoneTime();

        // init returns before initialisation finishes; the result reaches the game later through
        // the initSDK callback as InitSuccess, InitFalied or the exit prompt.
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ucSdkInit();
            }
        });

    }

    /**
     *  initUCSDK.
     */
    private void ucSdkInit() {
        // 设置游戏参数
        GameParamInfo gpi = new GameParamInfo();
        // 设置游戏ID
        gpi.setGameId(Integer.parseInt(EmaSDK.getInstance().getChannelAppID()));

        boolean showUCHistoryRecordButton;
        boolean showUCSwitchAccountButton;
        // Only the exact string "supportable" enables a button; a null or any other value gives
        // false, because "supportable".equals(null) is false.
        showUCHistoryRecordButton = "supportable".equals(EmaSDK.getInstance().getUCRechargeHistory()) ? true : false;
        showUCSwitchAccountButton = "supportable".equals(EmaSDK.getInstance().getUCSwitchAccount()) ? true : false;
        gpi.setFeatureSwitch(new FeatureSwitch(showUCHistoryRecordButton,showUCSwitchAccountButton));
        // Any exception from listener setup or initSDK is only logged, and no UserWrapper callback
        // is sent in that case.
        try {

            // 注册退出接口
            UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
                @Override
                public void callback(int statuscode, String data) {
                    LOG.d(TAG, "游戏接收到用户退出通知。" + data + statuscode);

                    // Registered with the UC SDK, so it reacts to logouts started from UC's own
                    // interface, which never pass through logout().
                    switch(statuscode){
                        case -10: // NO_INIT
                            LOG.d(TAG, "logoutListener UCGameSDKStatusCode.NO_INIT:");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.InitFalied);
                            break;
                        case 0: // 注销成功
                            LOG.d(TAG, "logoutListener UCGameSDKStatusCode.SUCCESS:");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.LogoutSuccess);
                            // Local state is cleared before login() reopens the UC login screen,
                            // so the getters return null while the player picks an account.
                            clearUserInfo();
                            login();
                            break;
                        case -2: // FAIL
                            LOG.d(TAG, "logoutListener UCGameSDKStatusCode.FAIL:");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.LogoutFailed);
                            break;
                        case -11: // NO_LOGIN
                            LOG.d(TAG, "logoutListener UCGameSDKStatusCode.NO_LOGIN:");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.LoginFailed);
                            break;
                        default:
                            LOG.d(TAG, "logoutListener default:");
                            break;
                    }
                }
            };

            // Only "portrait" selects portrait; null or any other value, including "Portrait" in a
            // different case, falls through to landscape.
            if("portrait".equals(EmaSDK.getInstance().getUCOrientation())){
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            }else {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            }

            // 设置退出事件监听器
            UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);

            // "ui_simple" selects the widget face and "ui_normal" the standard face; any other
            // value leaves the SDK setting untouched.
            if("ui_simple".equals(EmaSDK.getInstance().getUCLoginUI())){
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            }else if("ui_normal".equals(EmaSDK.getInstance().getUCLoginUI())){
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_STANDARD);
            }

            // Any value except the exact string "false" enables old-account login and forces the
            // standard face. For example, "ui_simple" with old-account "true" ends at
            // USE_STANDARD.
            boolean gameOldAccountEnable = "false".equals(EmaSDK.getInstance().getUCOldAccountLogin())?false:true;
            if(gameOldAccountEnable){
                UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_STANDARD);
            }

            // The checks compare the upper-cased setting, so "warn" gives WARN and "Error" gives
            // ERROR. A value such as "info" matches none of them, and null is passed to initSDK.
            UCLogLevel logLevel = null;
            if("DEBUG".equals(EmaSDK.getInstance().getUCLogLevel().toUpperCase())){
                logLevel = UCLogLevel.DEBUG;
            }
            if("ERROR".equals(EmaSDK.getInstance().getUCLogLevel().toUpperCase())){
                logLevel = UCLogLevel.ERROR;
            }
            if("WARN".equals(EmaSDK.getInstance().getUCLogLevel().toUpperCase())){
                logLevel = UCLogLevel.WARN;
            }

            LOG.d("EmaSDKUser", "initUCSDK logLevel = "+logLevel);
            // The comparison is made after lower-casing, so "TRUE" or "True" turns debug mode on;
            // anything else turns it off.
            final boolean isDebugModel = "true".equals(EmaSDK.getInstance().getUCDebugMode().toLowerCase())?true:false;

            // Passes the activity, log level, debug flag and gpi (game id plus feature switch),
            // then reports the outcome through the callback below.
            UCGameSDK.defaultSDK().initSDK(EmaSDK.getInstance().mActivity, logLevel,isDebugModel,gpi,new UCCallbackListener<String>(){
                @Override
                public void callback(int code, String msg) {
                    LOG.d(TAG, "UCGameSDK初始化接口返回数据 msg:" + msg+ ",code:"+code+",debug:"+isDebugModel+"\n");
                    switch(code){
                        case 0: // SUCCESS
                            LOG.d(TAG, "initSDK UCGameSDKStatusCode.SUCCESS:");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.InitSuccess);
                            break;
                        // INIT_FAIL does not send InitFalied. It shows a dialog whose OK button
                        // sends GameExit. The stock prompt is replaced by the SDK's own message
                        // only when that message contains the storage-full text.
                        case -100: // INIT_FAIL
                            LOG.d(TAG, "initSDK UCGameSDKStatusCode.INIT_FAIL:");
                            String prompt = "初始化失败, 可能是网络不稳定或安卓版本过低哦";

                            if (msg.contains("SD卡内存不足")) {
                                prompt = msg;
                            }

                            showExitPrompt(prompt);
                            break;
                        // Codes other than 0 and -100 are treated as an ordinary init failure.
                        default:
                            EmaSDK.getInstance().makeCallBack(UserWrapper.InitFalied);
                            LOG.d(TAG, "initSDK default:");
                            break;

                    }
                }
            });

        } catch (Exception e) {
            LOG.e(TAG, " ucSdkInit error", e);
        }
    }

    /**
     * Builds the dialog on the UI thread because initSDK's callback thread is not guaranteed to be
     * the UI thread.
     */
    private void showExitPrompt(final String prompt) {
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(EmaSDK.getInstance().mActivity)
                        .setTitle("提示")
                        .setMessage(prompt)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                                // Only the positive button sends GameExit; the dialog has no other
                                // button and sends nothing else.
                                EmaSDK.getInstance().makeCallBack(UserWrapper.GameExit);
                            }
                        }).show();
            }
        });

    }

    /**
     *  isLogin.
     */
    public boolean isLogin() {
        // Returns the flag set through setLogin; clearUserInfo resets it to false.
        return mFlagIsLogin;
    }

    protected void setLogin(boolean isLogin) {
        mFlagIsLogin = isLogin;
    }

    /**
     *  getName.
     */
    public String getName() {
        // Like the other getters below, it logs and returns null when the backing field is unset
        // instead of throwing.
        if (mUserInfo == null) {
            LOG.d(TAG, "获取用户名字失败，用户名为空");
            return null;
        } else {
            LOG.d(TAG, "name:" + mUserInfo.getNickName());
            return mUserInfo.getNickName();
        }
    }

    /**
     *  getAvatar.
     */
    public String getAvatar() {
        if (mUserInfo == null) {
            LOG.d(TAG, "获取用户头像失败或者头像不存在");
            return null;
        } else {
            LOG.d(TAG, "avatar:" + mUserInfo.getAvatar());
            return mUserInfo.getAvatar();
        }
    }

    /**
     *  getAccount.
     */
    public String getAccount() {
        if (mUserInfo == null) {
            LOG.d(TAG, "获取用户账号失败，账户为空");
            return null;
        } else {
            LOG.d(TAG, "account:" + mUserInfo.getUserName());
            return mUserInfo.getUserName();
        }
    }

    /**
     *  getSession.
     */
    public String getSession() {
        // Returns the UC sid saved on login success; it is null before login and after logout.
        if (mSession == null) {
            LOG.d(TAG, "获取Session失败，Session为空");
            return null;
        } else {
            LOG.d(TAG, "Session:" + mSession);
            return mSession;
        }
    }

    /**
     *  getLoginCheckSign.
     */
    public String getLoginCheckSign() {
        // Returns mCode, which clearUserInfo resets to null together with the session.
        if (mCode == null) {
            LOG.d(TAG, "获取Code失败，Code为空");
            return null;
        } else {
            LOG.d(TAG, "验证信息code:" + mCode);
            return mCode;
        }
    }
    /**
     *  getUserId.
     */
    public String getUserId() {
        if (mUserInfo == null) {
            LOG.d(TAG, "获取 uid 失败， uid为空");
            return null;
        } else {
            LOG.d(TAG, "userID:" + mUserInfo.getUserId());
            return mUserInfo.getUserId();
        }
    }

    /**
     * Lazily creates mUserInfo, so it may be called before any login data exists; the other user
     * fields stay at whatever EmaBeanUserInfo holds by default.
     */
    protected void setUserId(String Id){
        if (mUserInfo == null) {
            mUserInfo = new EmaBeanUserInfo();
        }
        LOG.d(TAG, "userID:" + Id);
        mUserInfo.setUserId(Id);
    }

    /**
     *  entryGameCenter.
     */
    public void entryGameCenter() {
        // This method, retrievePassword, openBBS, registRealName, antiAddiction and switchLogin
        // only log, and none of them calls the UC SDK.
        LOG.d(TAG, "entryGameCenter");
    }

    /**
     *  RetrievePassword.
     */
    public void retrievePassword() {
        LOG.d(TAG, "RetrievePassword");
    }

    /**
     *  OpenBBS.
     */
    public void openBBS() {
        LOG.d(TAG, "OpenBBS 打开论坛");
    }

    /**
     *  RealName.
     */
    public void registRealName() {
        LOG.d(TAG, "RealName 实名制");
    }

    /**
     *  AntiAddiction.
     */
    public void antiAddiction() {
        LOG.d(TAG, "AntiAddiction 防沉迷查询接口");
    }

    /**
     *  showToolBar.
     */
    public void showToolBar() {
        // Shows the floating button created by createUcFloat; the passing true as the last
        // argument is what distinguishes this from hideToolBar.
        LOG.d(TAG, "showToolBar");
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().showFloatButton(EmaSDK.getInstance().mActivity,
                            100, 80, true);
                } catch (UCCallbackListenerNullException e) {
                    LOG.e(TAG, "showToolBar error", e);
                }
            }
        });
    }

    /**
     *  hideToolBar.
     */
    public void hideToolBar() {
        LOG.d(TAG, "hideToolBar");
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                try {
                    // Same call as showToolBar but with false as the last argument and 50 instead
                    // of 80, and it runs on the UI thread as well.
                    UCGameSDK.defaultSDK().showFloatButton(EmaSDK.getInstance().mActivity, 100,
                            50, false);
                } catch (UCCallbackListenerNullException e) {
                    LOG.e(TAG, "hideToolBar error", e);
                }
            }
        });
    }

    /**
     * Called from the login success path before showToolBar, so the button exists before it is
     * shown.
     */
    private void createUcFloat(){
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                try {
                    UCGameSDK.defaultSDK().createFloatButton(EmaSDK.getInstance().mActivity, new UCCallbackListener<String>() {

                        @Override
                        public void callback(int statuscode, String data) {

                            Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);

                            // Both the code and the data string must match, for example -700 with
                            // "SdkOpen". Either event is only logged and the game is not notified.
                            if (statuscode == -700 && "SdkOpen".equals(data)){
                                //将要打开 SDK界面
                                LOG.d(TAG, "将要打开 SDK界面");
                            }else if (statuscode == -701 && "SdkClose".equals(data)){
                                //将要关闭 SDK界面，返回游戏画面
                                LOG.d(TAG, "将要关闭 SDK界面，返回游戏画面");
                            }
                        }
                    });
                } catch (Exception e) {
                    LOG.e(TAG, "createUcFloat error", e);
                }
            }
        });
    }

    /**
     *  chargeWithUPoint.
     */
    public void chargeWithUPoint() {
        // Opens UC's U-point recharge for the server id from EmaSDK, which must parse as a decimal
        // int.
        LOG.d(TAG, "chargeWithUPoint");
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable(){

            @Override
            public void run() {
                try {
                    /**
                     * U点充值回调.
                     */
                    UCCallbackListener<String> uChargeCallBackListener
                            = new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {

                            // Closing the recharge screen (-701) and any unlisted code produce no
                            // callback; only NO_INIT and NO_LOGIN are reported to the game.
                            switch (code) {
                                case -701: // SDK_CLOSE
                                    LOG.d("EmaSDKUser", "chargeWithUPoint case: SDK_CLOSE");
                                    break;
                                case -10: // NO_INIT
                                    EmaSDK.getInstance().makeCallBack(UserWrapper.InitFalied);
                                    break;
                                case -11: // NO_LOGIN
                                    EmaSDK.getInstance().makeCallBack(UserWrapper.LoginFailed);
                                    break;
                            }

                        }
                    };
                    UCGameSDK.defaultSDK().uPointCharge(EmaSDK.getInstance().mActivity,
                            Integer.parseInt(EmaSDK.getInstance().getUCServerID()), uChargeCallBackListener);
                }catch (UCCallbackListenerNullException e){
                    LOG.e(TAG, "chargeWithUPoint error", e);
                }
            }
        });
    }

    /**
     *  login.
     */
    public void login() {
        // Returns at once; the outcome arrives later in mLoginCallbackListener on success, NO_INIT
        // or screen close.
        LOG.d(TAG, "login");
        // 调用第三方SDK登录
        EmaSDK.getInstance().getUCOldAccountLogin().toLowerCase();

        EmaSDK.getInstance().getUCGameTag();

        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Any exception thrown while starting the UC login is logged, and no
                    // LoginFailed callback is sent.
                    UCGameSDK.defaultSDK().login(EmaSDK.getInstance().mActivity, mLoginCallbackListener);
                } catch (Exception ex) {
                    LOG.e(TAG, "error in login process", ex);
                }
            }
        });
    }

    /**
     *  logout.
     */
    public void logout() {
        // Works only on local state, with no UCGameSDK call. LogoutSuccess is sent first and the
        // fields are then cleared.
        LOG.d(TAG, "logout");
        try {
            EmaSDK.getInstance().makeCallBack(UserWrapper.LogoutSuccess);
            clearUserInfo();
        } catch (Exception e) {
            // If the callback or the clearing throws, LogoutFailed is sent and the flag is forced
            // back to true, even if it was false before.
            EmaSDK.getInstance().makeCallBack(UserWrapper.LogoutFailed);
            setLogin(true);
        }
    }

    /**
     * Resets all four pieces of per-user state together, so none of the getters reports data from
     * a previous account.
     */
    private void clearUserInfo() {
        setLogin(false);
        mUserInfo = null;
        mSession = null;
        mCode = null;

    }
    /**
     *  exitSDK.
     */
    public void exitSDK() {
        // Shows UC's exit dialog on the UI thread; the game learns the player's choice only
        // through the callback below.
        EmaSDK.getInstance().mActivity.runOnUiThread(new Runnable() {


            @Override
            public void run() {
                UCGameSDK.defaultSDK().exitSDK(EmaSDK.getInstance().mActivity, new UCCallbackListener<String>() {

                    @Override
                    public void callback(int statuscode, String data) {
                        // -703 means keep playing and -702 means exit. Any other code is ignored
                        // without a callback.
                        if(-703 == statuscode){
                            //继续游戏
                            LOG.d(TAG,"继续游戏");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.GameContinue);
                        }else if(-702 == statuscode){
                            // 退出游戏
                            LOG.d(TAG,"退出游戏成功");
                            EmaSDK.getInstance().makeCallBack(UserWrapper.GameExit);
                        }
                    }
                });
            }

        });
    }

    /**
     *  switchLogin.
     */
    public void switchLogin( ) {

        LOG.d(TAG, "SwitchLogin");
    }

    /**
     * Submit Login GameRole.
     */
    public void submitLoginGameRole(Map<String, String> data) {
        // Reports to the framework's gatherer first, using only dataType and zoneId, before the UC
        // submission.
        LOG.d(TAG, "submitLoginGameRole");
        EmaSDKSendInfo.sendLoginSuccInfo(data.get("dataType"), data.get("zoneId"));
        // 调用第三方SDK上报
        try {
            // Keys missing from data yield null values; org.json's put removes a key whose value
            // is null, so such fields are simply absent from the payload.
            JSONObject jsonExData = new JSONObject();
            jsonExData.put("roleId", data.get("roleId"));
            jsonExData.put("roleName", data.get("roleName"));
            jsonExData.put("roleLevel", data.get("roleLevel"));
            jsonExData.put("zoneId", data.get("zoneId"));
            jsonExData.put("zoneName", data.get("zoneName"));
            LOG.d(TAG, "submit_data_:" + jsonExData.toString());
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);

        } catch (Exception e) {
            LOG.d(TAG, "submitExtendData throws exception");
        }

    }
    /**
     *  getSupportFunction.
     */
    protected static String getSupportFunction() {
        // Wraps each of the 21 names in its own pair of '#', giving for example
        // "#isLogin##getName#…", so a caller can test support by searching for "#name#" without
        // matching part of a longer name.
        StringBuffer sb = new StringBuffer();
        // 登录状态
        sb.append("#").append("isLogin").append("#");
        // 用户名称
        sb.append("#").append("getName").append("#");
        // 用户头像
        sb.append("#").append("getAvatar").append("#");
        // 用户账号
        sb.append("#").append("getAccount").append("#");
        // 用户Sesion (联网身份验证信息)
        sb.append("#").append("getSession").append("#");
        // 用户验证信息（联网身份验证信息）
        sb.append("#").append("getLoginCheckSign").append("#");
        // 用户id
        sb.append("#").append("getUserId").append("#");
        // 游戏中心
        sb.append("#").append("entryGameCenter").append("#");
        // 找回密码
        sb.append("#").append("retrievePassword").append("#");
        //call BBS
        sb.append("#").append("openBBS").append("#");
        //registRealName
        sb.append("#").append("registRealName").append("#");
        //antiAddiction
        sb.append("#").append("antiAddiction").append("#");
        //showToolBar
        sb.append("#").append("showToolBar").append("#");
        // hideToolBar
        sb.append("#").append("hideToolBar").append("#");
        // 登陆
        sb.append("#").append("login").append("#");
        // 注销
        sb.append("#").append("logout").append("#");
        // 切换帐号
        sb.append("#").append("switchLogin").append("#");
        // 提交登录游戏的服务器和角色
        sb.append("#").append("submitLoginGameRole").append("#");
        // 销毁悬浮工具条
        sb.append("#").append("destroyToolBar").append("#");
        // 提交扩展数据
        sb.append("#").append("submitExtendData").append("#");
        // 通知区服
        sb.append("#").append("notifyZone").append("#");
        // 返回支持的功能列表
        return sb.toString();
    }

}
