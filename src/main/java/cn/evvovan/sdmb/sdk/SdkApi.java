/*
 * Each static method hands one SDK request to MainActivity.myHandler as a message whose what is a
 * SdkUtility.SdkFunsType ordinal, leaving the handler to do the work. Pay and GameInfo also carry
 * their string in obj, and the others send empty messages.
 */
package cn.evvovan.sdmb.sdk;

import android.os.Message;

import cn.velrorex.sdmb.MainActivity;

public class SdkApi {

	private static String StrObjName = "Main Camera";


	public static void Logout()
	{
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.Logout.ordinal());
	}

	/**
	 * platformID is not used, and only the Init code is posted.
	 */
	public static void Init(int platformID)
	{
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.Init.ordinal());
	}

	public static void Login()
	{
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.Login.ordinal());
	}
	
	public static void Pay(String orderStr)
	{
		// The message is built by hand only so that orderStr can be attached as obj.
		Message msg = new Message();
		msg.what = SdkUtility.SdkFunsType.Pay.ordinal();
		msg.obj = orderStr;
		MainActivity.myHandler.sendMessage(msg);
	}

	public static void GameCenter()
	{
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.GameCenter.ordinal());
	}

	public static void GameInfo(String info)
	{
		Message msg = new Message();
		msg.what = SdkUtility.SdkFunsType.GameInfo.ordinal();
		msg.obj = info;
		MainActivity.myHandler.sendMessage(msg);
	}

	public static void ResetPay()
	{
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.ResetPayState.ordinal());
	}

	public static  void DoQuitSdk()
	{
		// do quit sdk menu
		MainActivity.myHandler.sendEmptyMessage(SdkUtility.SdkFunsType.DoQuitSdk.ordinal());
	
	}

}
