// Stand-in for the Youmi ad SDK's online-config answer.
package net.youmi.android.onlineconfig;

public interface OnlineConfigCallBack {
	void onGetOnlineConfigSuccessful(String key, String value);

	void onGetOnlineConfigFailed(String key);
}
