/*
 * Looks up resource ids by name and type in the app's own package, and inflates layouts found that
 * way, through a shared instance that is rebuilt whenever a different context object is passed.
 */
package cn.velrorex.framework.activate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 按名字取应用包里的资源
 */
public class ResourceManager {
	private static ResourceManager mInstance;
	private final Context mContext;

	private ResourceManager(Context context) {
		mContext = context;
	}

	public static ResourceManager getInstance(Context context) {
		if (mInstance == null || mInstance.mContext != context) {
			mInstance = new ResourceManager(context);
		}
		return mInstance;
	}

	public int getIdentifier(String name, String type) {
		// Returns 0 when no resource of that name and type exists.
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

	public View getLayout(String name) {
		return LayoutInflater.from(mContext).inflate(getIdentifier(name, "layout"), null);
	}
}
