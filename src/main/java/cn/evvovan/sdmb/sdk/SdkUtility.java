/*
 * Defines the request codes that SdkApi posts, taken from SdkFunsType ordinals, and the integer
 * status codes in SdkStatus.
 */
package cn.evvovan.sdmb.sdk;

public class SdkUtility {
	
public enum SdkFunsType
{
    /**
     * Ordinals run from Init=0 to DoQuitSdk=7, so reordering or inserting constants changes the
     * codes SdkApi sends.
     */
    Init, Login, Logout, Pay, GameCenter, GameInfo, ResetPayState, DoQuitSdk
}

public class SdkStatus
{
	/**
	 * Codes 0 to 14 are all distinct and are grouped by init, login, logout, pay and game exit.
	 */
	public static final int InitSuccess = 0;
	public static final int InitFail = 1;
	
	public static final int LoginSuccess = 2;
	public static final int LoginFail = 3;
	public static final int LoginCancel = 4;
	public static final int LogoutSuccess = 5;
	public static final int LogoutFail = 6;
	
	public static final int PaySuccess = 7;
	public static final int PayFailed = 8;
	public static final int PayCancel = 9;
	public static final int PayOrderSubmitted = 10;
	public static final int PayArgsError = 11;
	
	public static final int LoginSwitch = 12;
	
	public static final int GameContinue = 13;
	public static final int GameExit = 14;
	
	
}


}
