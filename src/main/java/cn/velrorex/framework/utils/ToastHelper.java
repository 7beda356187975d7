/*
 * Shows a long toast from any thread: a caller already on the main looper shows it at once, any
 * other thread posts the same call to a handler bound to the main looper.
 */
package cn.velrorex.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {
	
	/**
	 * 显示toast
	 * @param context
	 * @param toast
	 */
	public static void toast(final Context context, final String toast) {
		if(android.os.Looper.getMainLooper() == android.os.Looper.myLooper()){
			doShowToast(context, toast);
		}else{
			// A fresh handler is made on each call; the toast appears only when the main thread
			// runs the posted task.
			Handler mHander = new Handler(Looper.getMainLooper());
			mHander.post(new Runnable() {
				
				@Override
				public void run() {
					doShowToast(context, toast);
				}
			});
		}
	}
	
	private static void doShowToast(Context context, String toast){
		Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
	}
	
	

}
