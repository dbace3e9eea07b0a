/*
 * Keeps app-wide static values: two list-name constants, a default file name, a shared play list
 * with an index, and several mutable flags and counters that any class can read or change.
 */
package com.QuabeTor.Util;

import java.util.ArrayList;

public class StaticDatas {
	
	public static final String allMediaList = "allMediaList";
	public static final String subList = "subList";

	
	public static String fname = "/sdcard/d12.mp4"; 
	public static int bimage=0;
	public static int AudioBufferConfig = 0;
	public static boolean dzoom = true;
	public static String time;
	public static int cpuflag =0;
	public static ArrayList<MediaInfo> playLists = new ArrayList<MediaInfo>();
	public static int playId =0;
	public static boolean justSound = false;
	
}
