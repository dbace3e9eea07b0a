/*
 * Lists video files found on external storage and launches a player activity for the chosen one.
 * The known paths are stored as a preference list. At start, a background thread writes a JPEG
 * thumbnail for each video under thumbPath, then posts message 0 so the main thread dismisses the
 * progress dialog and rebuilds the visible list in setList. A rescan replaces the stored list by
 * walking scanPath. Playback goes through start, which copies the optimisation preferences into
 * shared static fields before startPlayer builds the intent. When the activity is opened with a
 * VIEW intent, the list screen is skipped and the given path plays straight away.
 */
package com.QuabeTor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;

import com.QuabeTor.Util.BitmapHelper;
import com.QuabeTor.Util.FileHelper;
import com.QuabeTor.Util.MediaInfo;
import com.QuabeTor.Util.MyPreferenceUtil;
import com.QuabeTor.Util.SetAbout;
import com.QuabeTor.Util.StaticDatas;
import com.QuabeTor.Util.ThumbnailUtils_2;

import java.io.File;
import java.util.ArrayList;

public class MyVideoPlayerActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * Keys selecting which list is shown; only the video key fills a list, and the audio branches
	 * do nothing.
	 */
	public static final int videoListKey = 0, audioListKey = 1;
	private int currentListKey = videoListKey;
	private ImageButton aboutButton, refershButton, settings;
	private ListView mediaListView;
	private MediaAdapter mediaAdapter;
	private String scanPath;
	/**
	 * Root folder of the thumbnail tree; saveThumbnail and the adapter both build image paths from
	 * it, so changing it leaves existing images unused.
	 */
	public static String thumbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CXVideo/thumbnail";
	private AudioManager am;
	private MyPreferenceUtil myPreferenceUtil;
	private ArrayList<MediaInfo> videoArrayList;
	/**
	 * Paths of all scanned media, loaded from and saved back to preferences; videoArrayList is
	 * rebuilt from this list in setList.
	 */
	private ArrayList<String> allMediaPathList;
	private ProgressDialog mDialog;
	private AlertDialog ad = null;
	/**
	 * The handler is created on the main thread, so work threads send message 0 to have the dialog
	 * dismissal and the list update run on the UI thread, where views may be touched.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

				case 0:
					mDialog.dismiss();
					setList();
					break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without external storage there is nothing to list or thumbnail, so the user is told and
		// the activity closes once they confirm.
		if (FileHelper.checkSDcard()) {

			if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {

				StaticDatas.fname = getIntent().getData().getPath();
				// start() reads the player preferences
				myPreferenceUtil = new MyPreferenceUtil(MyVideoPlayerActivity.this);
				start();

			} else {

				setContentView(R.layout.myvideoplayer);
				init();

			}

		} else {

			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(R.string.exit_title);
			adb.setMessage(R.string.msg5);
			adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					MyVideoPlayerActivity.this.finish();

				}
			});
			adb.create().show();

		}

	}

	private void init() {

		aboutButton = (ImageButton) findViewById(R.id.audio_but);
		refershButton = (ImageButton) findViewById(R.id.refresh);
		settings = (ImageButton) findViewById(R.id.settings);

		mediaListView = (ListView) findViewById(R.id.media_list);

		aboutButton.setOnClickListener(this);
		refershButton.setOnClickListener(this);
		settings.setOnClickListener(this);
		mediaListView.setOnItemClickListener(this);
		mediaListView.setOnItemLongClickListener(this);

		scanPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		videoArrayList = new ArrayList<MediaInfo>();

		am = (AudioManager) MyVideoPlayerActivity.this.getSystemService(AUDIO_SERVICE);

		myPreferenceUtil = new MyPreferenceUtil(MyVideoPlayerActivity.this);
		mediaAdapter = new MediaAdapter(MyVideoPlayerActivity.this);
		mediaListView.setAdapter(mediaAdapter);

		allMediaPathList = myPreferenceUtil.getArrayPreference(StaticDatas.allMediaList);
		// This dialog stays up until the thumbnail thread below posts message 0.
		mDialog = ProgressDialog.show(MyVideoPlayerActivity.this, null, "Preparing...");
		// An empty stored list means no scan has been saved yet, so a scan is offered; declining
		// leaves the list empty.
		if (allMediaPathList.size() <= 0) {

			AlertDialog.Builder adb1 = new AlertDialog.Builder(this);
			adb1.setTitle(R.string.exit_title);
			adb1.setMessage(R.string.msg1);
			adb1.setPositiveButton("Scan", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					mDialog = ProgressDialog.show(MyVideoPlayerActivity.this, null, "Waiting...");
					new scanThread().start();
				}
			});
			adb1.setNegativeButton(R.string.no, null);
			adb1.create().show();

		}

		// This thread runs for whatever list was loaded, even an empty one, so the dialog is
		// dismissed and the list rebuilt either way; videos that already have images are skipped,
		// which keeps repeat runs cheap.
		new Thread() {
			@Override
			public void run() {
				saveThumbnail(allMediaPathList);
				mHandler.sendEmptyMessage(0);
			}
		}.start();

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(R.string.exit_title);
		adb.setMessage(R.string.msg4);
		adb.setPositiveButton(R.string.a1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (currentListKey) {

					case videoListKey:

						// position indexes videoArrayList directly, which holds because the
						// adapter is fed that same list.
						MediaInfo info = videoArrayList.get(position);
						StaticDatas.playLists = videoArrayList;
						StaticDatas.playId = position;
						StaticDatas.fname = info.Path;
						start();
						break;
					case audioListKey:

						break;
				}

			}
		});
		adb.setNeutralButton(R.string.a2, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The path is removed by value from the stored list and by index from the visible
				// one; both removals are needed, or the entry would come back on the next setList.
				allMediaPathList.remove(videoArrayList.get(position).Path);
				myPreferenceUtil.saveArrayPreference(StaticDatas.allMediaList, allMediaPathList);
				videoArrayList.remove(position);
				mediaAdapter.notifyData(videoArrayList);

			}
		});
		adb.setNegativeButton("Cancel", null);
		adb.create().show();
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (currentListKey) {

			case videoListKey:

				MediaInfo info = videoArrayList.get(position);
				StaticDatas.playLists = videoArrayList;
				StaticDatas.playId = position;
				StaticDatas.fname = info.Path;
				start();

				break;
			case audioListKey:

				break;
		}

	}

	public void start() {

		// Builds a bit set from the preferences: vfp gives 1 and neon adds 2, so both enabled
		// yield 3 and neither yields 0.
		StaticDatas.cpuflag = 0;

		if (myPreferenceUtil.getPreferenceValue("vfp", false)) {
			StaticDatas.cpuflag = 1;
		}

		if (myPreferenceUtil.getPreferenceValue("neon", false)) {

			StaticDatas.cpuflag += 2;
		}

		StaticDatas.dzoom = myPreferenceUtil.getPreferenceValue("dzoom", false);
		// The title is the last path segment, so "/sdcard/a/clip.mp4" gives "clip.mp4"; for a
		// typed URL it is whatever follows the last slash.
		this.startPlayer(StaticDatas.fname, new File(StaticDatas.fname).getName());

	}

	public void startPlayer(String url, String title) {
		Intent i = new Intent(this, MediaPlayerActivity.class);
		// Local paths and typed URLs both travel as the intent's data.
		i.setData(Uri.parse(url));
		i.putExtra("lockScreen", false);
		i.putExtra("displayName", title);
		i.putExtra("fromStart", false);
		i.putExtra("saveUri", false);
		i.putExtra("startPosition", -1.0f);
		i.putExtra("loopCount", 1);
		i.putExtra("parentId", 0);
		i.putExtra("subPath", "");
		i.putExtra("subShown", false);
		i.putExtra("hwCodec", false);
		i.putExtra("currentList", currentListKey);
		// playId is set only by list clicks; a path from a VIEW intent or from the URL dialog
		// keeps whatever value was left there before.
		i.putExtra("playId", StaticDatas.playId);
		this.startActivity(i);
	}

	private class scanThread extends Thread {

		@Override
		public void run() {

			allMediaPathList.clear();
			// Starts from an empty list and refills it by walking scanPath. The saved preference
			// is overwritten before thumbnails are made, so a scan that finds nothing clears the
			// stored list.
			allMediaPathList = FileHelper.getVideoFile(allMediaPathList, new File(scanPath), 0);
			myPreferenceUtil.saveArrayPreference(StaticDatas.allMediaList, allMediaPathList);
			saveThumbnail(allMediaPathList);
			mHandler.sendEmptyMessage(0);

		}

	}

	private void saveThumbnail(ArrayList<String> allMediaPathList) {
		File mFile = new File(thumbPath);
		if (!mFile.exists()) {
			mFile.mkdirs();

		}

		for (String path : allMediaPathList) {

			// Only paths typed as video get an image; other entries fall back to the adapter's
			// icon.
			if (FileHelper.getMIMEType(path).equals("video/*")) {
				// The image mirrors the video's full path, so files of the same name in different
				// folders keep their own images.
				String tPath = thumbPath + path + ".jpg";
				if (new File(tPath).exists()) {
					continue;
				}
				// Parent folders must be created because the image path repeats the video's whole
				// folder chain under thumbPath.
				new File(tPath).getParentFile().mkdirs();
				Bitmap mBitmap = ThumbnailUtils_2.createVideoThumbnail(this, path, MediaStore.Video.Thumbnails.MINI_KIND, -1L);
				BitmapHelper.saveBitmapToFile(mBitmap, tPath);
			}
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.refresh:

				mDialog = ProgressDialog.show(MyVideoPlayerActivity.this, null, "Waiting...");
				new scanThread().start();
				break;

			case R.id.settings:

				setting();
				break;

			case R.id.audio_but:

				new SetAbout(R.drawable.icon, MyVideoPlayerActivity.this).setAbout();
				break;

		}

	}

	private void setting() {

		AlertDialog.Builder st = new AlertDialog.Builder(this);
		View v = LayoutInflater.from(this).inflate(R.layout.settings_layout, null);
		SeekBar sb = (SeekBar) v.findViewById(R.id.vo1);
		// The bar's range matches the music stream's volume steps, so every progress value is a
		// valid volume level.
		sb.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		sb.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
		sb.setOnSeekBarChangeListener(new OnSeekBarListener());

		Button diss = (Button) v.findViewById(R.id.diss);
		diss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});
		st.setView(v);
		// The shown dialog is kept so the dismiss button inside its own layout can close it.
		ad = st.show();

	}

	class OnSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Volume is applied live while dragging; flag 0 asks for no volume UI and no sound.
			am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	private void setList() {

		// Ids count every existing entry, not just videos. With stored paths a.mp4, notes.txt and
		// b.mp4 all present, the two videos get ids 0 and 2; missing files are skipped and get no
		// id.
		int i = 0;
		videoArrayList.clear();
		for (String str : allMediaPathList) {

			final File file = new File(str);
			if (file.exists()) {

				MediaInfo info = new MediaInfo(file.getName(), str, file.isDirectory());
				info.id = i;
				i++;

				if (FileHelper.getMIMEType(str).equals("video/*")) {
					videoArrayList.add(info);
				}

			}

		}

		switch (currentListKey) {

			case videoListKey:
				mediaAdapter.notifyData(videoArrayList);
				break;
			case audioListKey:

				break;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;
		switch (item.getItemId()) {

			case R.id.settings:

				// Set Optimization
				final Dialog dialog2 = new Dialog(this);
				dialog2.setContentView(R.layout.setting);
				dialog2.setTitle("Optimization");
				dialog2.setCancelable(true);
				// Set Listener for vfp checkbox
				CheckBox vfp = (CheckBox) dialog2.findViewById(R.id.CheckBox01);
				// Each box starts from the saved value and writes back on every toggle, so a
				// change takes effect at the next call to start without a separate save step.
				vfp.setChecked(myPreferenceUtil.getPreferenceValue("vfp", false));
				vfp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton b, boolean isChecked) {
						if (isChecked)
							myPreferenceUtil.savePreference("vfp", true);
						else
							myPreferenceUtil.savePreference("vfp", false);
					}
				});

				// Set Listener for neon checkbox
				CheckBox neon = (CheckBox) dialog2.findViewById(R.id.CheckBox02);
				neon.setChecked(myPreferenceUtil.getPreferenceValue("neon", false));
				neon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton b, boolean isChecked) {
						if (isChecked)
							myPreferenceUtil.savePreference("neon", true);
						else
							myPreferenceUtil.savePreference("neon", false);
					}
				});

				// Set Listener for dzoom checkbox
				CheckBox dzoom = (CheckBox) dialog2.findViewById(R.id.CheckBox03);
				dzoom.setChecked(myPreferenceUtil.getPreferenceValue("dzoom", false));
				dzoom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton b, boolean isChecked) {
						if (isChecked)
							myPreferenceUtil.savePreference("dzoom", true);
						else
							myPreferenceUtil.savePreference("dzoom", false);
					}
				});

				Button button2 = (Button) dialog2.findViewById(R.id.sbutton);
				button2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dialog2.dismiss();
					}
				});
				dialog2.show();
				break;
			case R.id.info:
				new SetAbout(R.drawable.icon, this).setAbout();
				break;

			case R.id.url:
				// Set online media option
				final Dialog dialog = new Dialog(this);
				dialog.setContentView(R.layout.openurl);
				dialog.setTitle("Open URL");
				dialog.setCancelable(true);
				final EditText edit = (EditText) dialog.findViewById(R.id.TextView02);
				edit.setText("http://203.0.113.10:80");
				Button button = (Button) dialog.findViewById(R.id.Button01);
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// An empty field only closes the dialog; any other text becomes the play
						// target and goes to start unchecked.
						if (!edit.getText().toString().isEmpty()) {
							StaticDatas.fname = edit.getText().toString();
							MyVideoPlayerActivity.this.start();
						}
						dialog.dismiss();
					}
				});
				dialog.show();

				break;

			case R.id.quit:
				finish();

			default:
				retval = super.onOptionsItemSelected(item);
				break;
		}
		return retval;
	}

}
