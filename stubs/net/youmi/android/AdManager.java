// Stand-in for the Youmi ad SDK's set-up: no ad server can be reached here, so the online config
// is never had.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

import net.youmi.android.onlineconfig.OnlineConfigCallBack;

public class AdManager {
	private static final AdManager INSTANCE = new AdManager();

	public static AdManager getInstance(Context context) {
		return INSTANCE;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		Log.i("AdManager", "init " + appId);
	}

	public void asyncGetOnlineConfig(String key, OnlineConfigCallBack callBack) {
		callBack.onGetOnlineConfigFailed(key);
	}
}
