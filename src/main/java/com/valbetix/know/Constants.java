/*
 * Holds global game settings and state as static fields that any class can read or change. W and H
 * give the 480 by 800 layout size that ExitDialog uses for its full-screen window.
 */
package com.valbetix.know;

public class Constants {
	public static final int LEVELSUM=600;
	public static final float W=480;
	public static final float H=800;
	
	public static  int maxLevel;
	public static int rate;
	public static int max;
	
	public static boolean soundFlag;
	public static boolean vibrateFlag;
	public static int level;
	
public static String lastTime;
public static String nowTime;
public  static String eventStr;
public static int award;
public static int goldNum;
public static int index;

public static int firstFlag;
}
