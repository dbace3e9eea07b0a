package com.QuabeTor.Util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileHelper {

	private static final List<String> videoTypes = Arrays.asList("mp4", "3gp", "3g2", "mkv", "avi", "flv", "f4v",
			"mov", "wmv", "asf", "rm", "rmvb", "mpg", "mpeg", "ts", "m4v", "webm", "vob");
	private static final List<String> audioTypes = Arrays.asList("mp3", "wav", "ogg", "aac", "m4a", "flac", "wma",
			"amr", "mid", "ape", "opus");

	public static boolean checkSDcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Takes a file name or path; the type comes from the extension in any letter case, and a name
	 * without one is neither video nor audio.
	 */
	public static String getMIMEType(String name) {
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return "*/*";
		}
		String end = name.substring(dot + 1).toLowerCase(Locale.ROOT);
		if (videoTypes.contains(end)) {
			return "video/*";
		}
		if (audioTypes.contains(end)) {
			return "audio/*";
		}
		return "*/*";
	}

	/**
	 * Adds the paths of the video and audio files in dir and its subfolders to list; depth is 0 for
	 * the folder the scan starts at.
	 */
	public static ArrayList<String> getVideoFile(ArrayList<String> list, File dir, int depth) {
		File[] files = dir.listFiles();
		if (files == null) {
			return list;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				getVideoFile(list, file, depth + 1);
			} else if (!getMIMEType(file.getName()).equals("*/*")) {
				list.add(file.getAbsolutePath());
			}
		}
		return list;
	}

}
