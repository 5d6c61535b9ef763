// Stand-in for the Youmi ad SDK's banner: a plain view that loads no ad.
package net.youmi.android.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AdSize size) {
		super(context);
		Log.i("AdView", "banner " + size);
	}
}
