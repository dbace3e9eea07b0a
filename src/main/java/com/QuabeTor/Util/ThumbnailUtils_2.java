package com.QuabeTor.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import java.io.IOException;

public class ThumbnailUtils_2 {

	/** The longer side of a MINI_KIND thumbnail, in pixels. */
	private static final int MINI_SIZE = 512;

	/**
	 * Reads the frame at timeUs (-1: any frame) of the video at path, scaled down for MINI_KIND;
	 * null when no frame can be read.
	 */
	public static Bitmap createVideoThumbnail(Context context, String path, int kind, long timeUs) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			bitmap = retriever.getFrameAtTime(timeUs);
		} catch (RuntimeException e) {
			// not a file the retriever can read
		} finally {
			try {
				retriever.release();
			} catch (IOException e) {
				// nothing left to free
			}
		}
		if (bitmap == null) {
			return null;
		}

		int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (kind == MediaStore.Video.Thumbnails.MINI_KIND && max > MINI_SIZE) {
			float scale = (float) MINI_SIZE / max;
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		return bitmap;
	}

}
