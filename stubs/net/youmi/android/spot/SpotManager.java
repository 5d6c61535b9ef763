// Stand-in for the Youmi ad SDK's interstitials: each call that would load or show an ad logs it.
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

public class SpotManager {
	private static final SpotManager INSTANCE = new SpotManager();

	public static SpotManager getInstance(Context context) {
		return INSTANCE;
	}

	public void loadSpotAds() {
		Log.i("SpotManager", "loadSpotAds");
	}

	public void setSpotOrientation(int orientation) {
	}

	public void showSpotAds(Context context) {
		Log.i("SpotManager", "showSpotAds");
	}

	public void unregisterSceenReceiver() {
	}

	public void disMiss(boolean animation) {
	}
}
