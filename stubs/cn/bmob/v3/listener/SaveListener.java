// Stand-in for the Bmob SDK's answer to a save.
package cn.bmob.v3.listener;

public abstract class SaveListener {
	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);
}
