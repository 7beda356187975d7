/*
 * Stand-in for the GeTui push SDK, whose service cannot be reached here: it delivers no pushes and
 * keeps the client-side state in memory (initialised, push on/off, tags, silent time).
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final String TAG = "PushManager";
	private static PushManager instance;

	private boolean initialized;
	private boolean pushOn;
	private Tag[] tags = new Tag[0];
	private int silentBeginHour;
	private int silentDuration;

	public static PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void initialize(Context context) {
		initialized = true;
	}

	public String getVersion(Context context) {
		return "standin-1.0";
	}

	/** 0 when the tags are kept, -1 before initialize or without tags. */
	public int setTag(Context context, Tag[] newTags) {
		if (!initialized || newTags == null) {
			return -1;
		}
		tags = newTags.clone();
		Log.d(TAG, "tags: " + tags.length);
		return 0;
	}

	/** Hours 0-23; a begin hour or duration outside that is refused. */
	public boolean setSilentTime(Context context, int beginHour, int duration) {
		if (!initialized || beginHour < 0 || beginHour > 23 || duration < 0 || duration > 23) {
			return false;
		}
		silentBeginHour = beginHour;
		silentDuration = duration;
		Log.d(TAG, "silent from " + silentBeginHour + " for " + silentDuration + " h");
		return true;
	}

	public void stopService(Context context) {
		pushOn = false;
		initialized = false;
	}

	public boolean isPushTurnedOn(Context context) {
		return pushOn;
	}

	public void turnOnPush(Context context) {
		pushOn = initialized;
	}

	public void turnOffPush(Context context) {
		pushOn = false;
	}

	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		if (!initialized || taskId == null || messageId == null) {
			return false;
		}
		Log.d(TAG, "feedback " + taskId + "/" + messageId + " action " + actionId);
		return true;
	}
}
