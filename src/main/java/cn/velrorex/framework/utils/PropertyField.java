/*
 * String keys shared across the SDK: request parameter names, the two UC login UI type values, and
 * the attribute names of the developerInfo.xml channel configuration. The file name itself is
 * FILE_NAME_CONFIG, which UEmaUtil.readConfigXml opens from the app's assets and parses into the
 * channel element's attributes. Only constants; nothing here holds state.
 */
package cn.velrorex.framework.utils;

/**
 * EMA_APP_ID and DEVELOPER_CONFIG_EMA_APP_ID both hold ema_app_id, so one string names both the
 * request parameter and the configuration attribute. CHANNEL_ID (channel_id) differs from
 * DEVELOPER_CONFIG_EMA_CHANEL_ID (ema_channel_id). UEmaUtil.checkGameUpdate sends CHANNEL_ID as a
 * query key.
 */
public class PropertyField {
    /**  属性名_uid **/
    public static final String UID = "uid";
    /**
     * Request parameter key for the access token secret.
     */
    public static final String ACCESS_TOKEN_SECRET = "access_token_secret";
    /**  属性名_签名 **/
    public static final String SIGN = "sign";
    /**  属性名_程序申请的游戏ID **/
    public static final String EMA_APP_ID = "ema_app_id";
    /**  属性名_渠道商id **/
    public static final String CHANNEL_ID = "channel_id";
    /**  属性名_扩展字段 **/
    public static final String EXT = "ext";
    /**  属性名_请求标识 **/
    public static final String REQUEST_CODE = "request_code";
 
    /**  UC_sdk 配置类型：普通 **/
    public static final String UC_LOGIN_UI_TYPE_NORMAL="ui_normal";
    /**  UC_sdk 配置类型：简单 **/
    public static final String UC_LOGIN_UI_TYPE_SIMPLE="ui_simple";
    
    /*
     * key值
     * developerInfo.xml文件中，Ema在用的key
     */
    /**  Ema分配的游戏id **/
    public static final String DEVELOPER_CONFIG_EMA_APP_ID="ema_app_id";
    /**  Ema分配的渠道id **/
    public static final String DEVELOPER_CONFIG_EMA_CHANEL_ID="ema_channel_id";
    /**  Ema分配的游戏标识id **/
    public static final String DEVELOPER_CONFIG_EMA_APP_KEY="ema_app_key";
    
    /*
     * developerInfo.xml文件中，渠道方需要在用的key
     */
    /**  UC_sdk 渠道方申请的游戏id **/
    public static final String DEVELOPER_CONFIG_CHANEL_APP_ID="gameId";
    /**  UC_sdk 渠道方申请的ApiKey **/
    public static final String DEVELOPER_CONFIG_CHANEL_APP_KEY="UCApiKey";
    /**  UC_sdk 渠道方申请的游戏标签 **/
    public static final String DEVELOPER_CONFIG_CHANEL_GAME_TAG="UCGameTag";
   
    /**  UC_sdk 游戏屏幕方向配置 **/
    public static final String DEVELOPER_CONFIG_GAME_ORIENTATION="UCOrientation";
    /**  UC_sdk 是否开启调试模式 **/
    public static final String DEVELOPER_CONFIG_IS_DEBUG_MODE="UCDebugMode";
    /**  UC_sdk 日志打印级别 **/
    public static final String DEVELOPER_CONFIG_CHANEL_LOG_LEVEL="UCLogLevel";
    /**  UC_sdk 登陆页面类型，ui_normal 原先登陆界面，ui_simple 新登陆界面 **/
    public static final String DEVELOPER_CONFIG_CHANEL_LOGIN_UI="UCLoginUI";
     /**  UC_sdk 汇率 **/
    public static final String DEVELOPER_CONFIG_EXCHANGE_RATE="ExchangeRate";

    /**  UC_sdk 订单地址 **/
    public static final String DEVELOPER_CONFIG_ORDER_URL="OrderURL";
    /**  回调地址 **/
    public static final String DEVELOPER_CONFIG_CALL_BACK="callback";
    /**  UC_sdk 是否开启切换更多选项 **/
    public static final String DEVELOPER_CONFIG_CHANEL_SWITCH_ACCOUNT="UCSwitchAccount";
    /**  UC_sdk 是否开启老账号登陆 **/
    public static final String DEVELOPER_CONFIG_CHANEL_OLDACCOUNT_LOGIN="UCOldAccountLogin";
    /**  UC_sdk 是否开启充值记录查询 **/
    public static final String DEVELOPER_CONFIG_CHANEL_RECHARGE_HISTORY="UCRechargeHistory";
    /** OauthLogin验证登录结果的服务器地址**/
    public static final String DEVELOPER_CONFIG_OAUTH_LOGIN_SERVER="oauthLoginServer";
    /** 渠道配置文件名*/
    public static final String FILE_NAME_CONFIG = "developerInfo.xml";
}
