/* Stand-in for DataEye's error log. */
package com.dataeye.c;

import android.util.Log;

public class s {

	public static void a(String message, Throwable throwable) {
		Log.e("DataEye", message, throwable);
	}
}
