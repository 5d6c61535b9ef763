// Stand-in for the Bmob SDK's entry point: no ranking server can be reached here, so the records
// live in this JVM's memory and the server's clock is the local one.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.GetServerTimeListener;

public class Bmob {
	public static void initialize(Context context, String appId) {
	}

	/** Answers the time in seconds, as the server does. */
	public static void getServerTime(Context context, GetServerTimeListener listener) {
		listener.onSuccess(System.currentTimeMillis() / 1000L);
	}
}
