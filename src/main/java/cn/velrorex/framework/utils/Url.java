package cn.velrorex.framework.utils;

/**
 * SDKHTTP地址组件
 *
 */
public class Url {
	
	/**
	 * 请勿在外面引用该常量值！！
	 */
	public static final String SERVER_API_GET_USERINFO ="";

	/**EMA服务器上传采集信息的init接口地址**/
	public static final String EMA_GATHER_INFO_INIT = "http://sdk.vendor.example/gather/info/jh_init";
	/**EMA服务器上传采集信息的login接口地址**/
	public static final String EMA_GATHER_INFO_LOGIN = "http://sdk.vendor.example/gather/info/jh_login";
	/**EMA服务器上传采集信息的pay接口地址**/
	public static final String EMA_GATHER_INFO_PAY = "http://sdk.vendor.example/gather/info/jh_pay";

	/**向EMA服务器获取游戏更新信息*/
	public static final String EMA_GET_GAME_VERSION_INFO = "https://sdk.vendor.example/sys/version";



}
