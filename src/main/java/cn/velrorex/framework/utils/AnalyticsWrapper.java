/*
 * String values for analytics reporting: task type ids, account type and gender values, and
 * account event names, grouped by prefix.
 */
package cn.velrorex.framework.utils;

/**
 * ACCOUNT_TYPE_REGISTER and ACCOUNT_OPERATE_REGISTER share the string register, so the value alone
 * doesn't show whether it is an account type or an event; the field it is stored in has to.
 */
public class AnalyticsWrapper {
	
	/**任务ID类型：主线任务*/
    public static final String TASK_TYPE_MAIN_LINE = "main_line";
    /**任务ID类型：支线任务*/
    public static final String TASK_TYPE_GUIDE_LINE = "guide_line";
    /**账户信息类型：游戏内注册*/
    public static final String ACCOUNT_TYPE_REGISTER = "register";
    /**账户信息类型：匿名*/
    public static final String ACCOUNT_TYPE_ANONYMOUS = "anonymous";
    /**账户信息类型：91*/
    public static final String ACCOUNT_TYPE_ND91 = "91";
    /**账户信息类型：QQ*/
    public static final String ACCOUNT_TYPE_QQ = "qq";
    /**账户信息类型：新浪微博*/
    public static final String ACCOUNT_TYPE_SINA_WEIBO = "sina_weibo";
    /**账户信息类型：腾讯微博*/
    public static final String ACCOUNT_TYPE_TENCENT_WEIBO = "tencent_weibo";
    /**帐号信息性别：男*/
    public static final String ACCOUNT_GENDER_MALE = "male";
    /**帐号信息性别：女*/
    public static final String ACCOUNT_GENDER_FEMALE = "female";
    /**
     * 帐号登录event.
     */
    public static final String ACCOUNT_OPERATE_LOGIN = "login";
    /**
     * 帐号注销event.
     */
    public static final String ACCOUNT_OPERATE_LOGOUT = "logout";
    /**
     * 帐号注册event.
     */
    public static final String ACCOUNT_OPERATE_REGISTER = "register";
}
