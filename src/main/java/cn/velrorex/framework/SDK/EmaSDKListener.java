/*
 * This is the callback contract that delivers an Android Message to a receiver.
 */
package cn.velrorex.framework.SDK;

import android.os.Message;

public interface EmaSDKListener {

	void onCallBack(Message msg);
}
