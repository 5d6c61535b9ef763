// Stand-in for the Bmob SDK's answer to a server-time request.
package cn.bmob.v3.listener;

public abstract class GetServerTimeListener {
	public abstract void onSuccess(long time);

	public abstract void onFailure(int code, String msg);
}
