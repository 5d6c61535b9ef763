package com.valbetix.know.android;

import cn.bmob.v3.BmobObject;

/**
 * A player's record on the ranking server: the device name and the highest level as the score.
 */
public class Person extends BmobObject {
	private String name;
	private Integer score;

	public void setName(String name) {
		this.name = name;
	}

	public void setScore(Integer score) {
		this.score = score;
	}
}
