/*
 * Stand-in for the Unity engine's player (the engine is not rebuilt here): a plain view where the
 * game would render. UnitySendMessage writes what the Java side hands to the game to the log
 * (tag "Unity"), so a run can read every answer.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + " " + message);
	}
}
