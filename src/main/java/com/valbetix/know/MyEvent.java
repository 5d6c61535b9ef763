/*
 * Host-side callbacks that MyGame receives at construction and screens query.
 */
package com.valbetix.know;

public interface MyEvent {

	public void notity(Object objclass, String code);

	public void setLevel(int level);

	public String getMsg(String str);

	public int get(String key);

	public void setId(String id);

}
