/*
 * Holds one entry of a media or file list: display name, path, directory flag and an optional
 * bitmap and view. getIcon chooses a drawable for the entry.
 */
package com.QuabeTor.Util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.QuabeTor.R;

public class MediaInfo {

	public Bitmap mBitmap;
	public ImageView mImageView = null;


	public String Name;
	public String Path;
	public int id;
	public int icon;
	public boolean IsDirectory = false;
	public String type;


	public MediaInfo(String _name, String _path, boolean _IsDirectory) {
		Name = _name;
		Path = _path;
		IsDirectory = _IsDirectory;
	}

	public MediaInfo() {
	}

	public int getIcon() {

		if (IsDirectory) {
			return R.drawable.folder;
		} else {
			if (FileHelper.getMIMEType(Name).equals("audio/*")) {
				return R.drawable.audio_icon;

			}
			else if (FileHelper.getMIMEType(Name).equals("video/*")) {
				return R.drawable.vedio_icon;

			}
			else {
				return R.drawable.doc;

			}
		}
	}
}
