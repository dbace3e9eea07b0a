/*
 * Feeds a ListView with one row per media entry, showing its name, its path, and either a saved
 * thumbnail image or a fallback icon. The caller passes a list to notifyData, which copies it into
 * the adapter's own list and triggers a redraw. getView then binds rows from that copy, reusing
 * inflated rows through a holder kept in each view's tag.
 */
package com.QuabeTor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuabeTor.Util.MediaInfo;

import java.io.File;
import java.util.ArrayList;

public class MediaAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * The adapter's own copy of the entries; the positions in it are the positions the list view
	 * reports to click handlers.
	 */
	private ArrayList<MediaInfo> mList = new ArrayList<MediaInfo>();

	public MediaAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
	}

	/**
	 * Clearing first means passing the same list again replaces rows rather than duplicating them;
	 * later edits to the caller's list appear only after another call.
	 */
	public void notifyData(ArrayList<MediaInfo> mmList) {
		mList.clear();
		mList.addAll(mmList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder mHolder;
		MediaInfo info = mList.get(position);
		// A fresh row is inflated only when no recycled view is offered; recycled rows already
		// carry their holder in the tag, which avoids repeated view lookups.
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.myvideoplayer_item, null);
			mHolder = new Holder();
			mHolder.nameView = (TextView) convertView.findViewById(R.id.media_name);
			mHolder.pathView = (TextView) convertView.findViewById(R.id.media_path);
			mHolder.iconView = (ImageView) convertView.findViewById(R.id.media_icon);
			convertView.setTag(mHolder);

		} else {

			mHolder = (Holder) convertView.getTag();
		}

		mHolder.nameView.setText(info.Name);
		mHolder.pathView.setText(info.Path);
		// Must match the name used when thumbnails are saved: "/sdcard/a/clip.mp4" maps to
		// thumbPath + "/sdcard/a/clip.mp4.jpg".
		String tPath = MyVideoPlayerActivity.thumbPath + info.Path + ".jpg";
		Drawable mdDrawable;
		// The image file is decoded on every bind; until an image exists, the icon resource id
		// supplied by the entry is used instead.
		if (new File(tPath).exists()) {
			Bitmap mBitmap = BitmapFactory.decodeFile(tPath);
			mdDrawable = new BitmapDrawable(mBitmap);
		} else {
			mdDrawable = mContext.getResources().getDrawable(info.getIcon());

		}
		mHolder.iconView.setBackgroundDrawable(mdDrawable);

		return convertView;
	}

	class Holder {
		ImageView iconView;
		TextView nameView;
		TextView pathView;
	}
}
