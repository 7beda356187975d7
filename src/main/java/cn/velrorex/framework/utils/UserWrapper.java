/*
 * Integer result codes for the SDK callback, grouped by hundreds: 1xx init, 2xx login, 3xx logout,
 * 4xx pay, and 35x the exit choices. ACTIVATE_FAILED sits apart at 2019, and the exit sources at 0
 * and 1. notLogin shares the 3xx range with the logout codes. UEmaUtil's update dialog sends
 * GameExit through EmaSDK.makeCallBack.
 */
package cn.velrorex.framework.utils;

public class UserWrapper {

    /** 初始化：成功 */
    public static final int InitSuccess = 100;
    /** 初始化：失败 */
    public static final int InitFalied = 101;
    /** 登录：成功 */
    public static final int LoginSuccess = 200;
    /** 登录：失败 */
    public static final int LoginFailed = 201;
    /** 登录：取消 */
    public static final int LoginCancel = 202;
    /** 正在登录 */
    public static final int Logining = 203;
    /**登录：切换账号*/
    public static final int LoginSwitch = 204;
    /** 激活：失败 */
    public static final int ACTIVATE_FAILED = 2019;
    /** 注销：成功 */
    public static final int LogoutSuccess = 300;
    /** 注销：失败 */
    public static final int LogoutFailed = 301;
    /** 支付：支付结果-支付成功 */
    public static final int PaySuccess = 400;
    /** 支付：支付结果-支付失败 */
    public static final int PayFailed = 401;
    /** 支付：支付结果-支付取消 */
    public static final int PayCancel = 402;
    /** 支付：支付结果-订单提交成功 */
    public static final int PayOrderSubmitted = 403;
    /** 支付：支付参数错误 */
    public static final int PayArgsError = 404;
     /** 支付：支付结果-支付金额达到单次上限 */
    public static final int PayOnly = 405;
    
    /**
     * Continues the 4xx pay codes after PayOnly; 407 below follows it.
     */
    public static final int PAYRESULT_NETWORK_ERROR = 406;
    
    public static final int PAYRESULT_NOW_PAYING = 407;
    
    /**
     * 未登录
     */
    public static final int notLogin = 302;
    
    /** 退出游戏：正常退出 */
    public static final int ExitByGame = 0;
    /** 退出游戏：SDK界面退出*/
    public static final int ExitBySdk = 1;
    /** 退出游戏：继续游戏 */
    public static final int GameContinue = 351;
    /** 退出游戏：退出游戏 */
    public static final int GameExit = 352;
}
