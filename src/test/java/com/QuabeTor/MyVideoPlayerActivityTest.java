/*
 * Robolectric tests drive the app's launcher activity as a user would, against a fake external
 * storage holding one video, one upper-case audio file and a text file. Helpers resolve each
 * intent through the manifest, seed the saved media list under "allMediaList", and pump the main
 * looper until the scan and thumbnail progress dialogs close. Rows are read by building fresh
 * adapter views. Tests then press dialog buttons, menu items and rows, and check the started
 * player intent, the saved list, the thumbnail files and the StaticDatas values the player reads.
 */
package com.QuabeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.QuabeTor.Util.MyPreferenceUtil;
import com.QuabeTor.Util.StaticDatas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyVideoPlayerActivityTest {

	/**
	 * Recreated in setUp for every test; clip is the only file a scan shows as a row, while song
	 * is saved but never listed.
	 */
	private File root, clip, song;

	@Before
	public void setUp() throws Exception {
		// Set before anything reads the storage, since FileHelper.checkSDcard compares this state
		// with MEDIA_MOUNTED; launchWithoutStorageOffersOnlyToClose overrides it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		root = Environment.getExternalStorageDirectory();
		// thumbPath is set once per class loader, and the storage folder is new for each test
		MyVideoPlayerActivity.thumbPath = root.getAbsolutePath() + "/CXVideo/thumbnail";
		new File(root, "Movies").mkdirs();
		clip = new File(root, "Movies/clip.mp4");
		song = new File(root, "song.MP3");
		for (File f : new File[] { clip, song, new File(root, "Movies/notes.txt") }) {
			f.createNewFile();
		}
	}

	/** Starts the activity that the manifest names for the intent, as the system would. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) throws Exception {
		// Resolving through the package manager puts the manifest's intent filters under test, not
		// only the activity class.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity in the manifest takes " + intent, info);
		// Makes the intent name the resolved component, so the activity receives the same intent
		// the system would hand it.
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
		// setup() runs create, start and resume, so dialogs shown during launch already exist when
		// this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static MyVideoPlayerActivity launch() throws Exception {
		// The unchecked cast in start throws ClassCastException if the launcher entry is any other
		// activity.
		return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.QuabeTor"));
	}

	/** Launches with a saved media list, and waits for the thumbnail pass to fill the screen. */
	private static MyVideoPlayerActivity launchWith(String... paths) throws Exception {
		// Saved before launch so the activity starts from this list; calling with no paths saves
		// an empty list.
		new MyPreferenceUtil(RuntimeEnvironment.getApplication()).saveArrayPreference("allMediaList",
				new ArrayList<String>(Arrays.asList(paths)));
		MyVideoPlayerActivity activity = launch();
		waitForProgress();
		return activity;
	}

	/** Runs what the scan and thumbnail threads post until no progress dialog shows. */
	private static void waitForProgress() throws InterruptedException {
		// Up to 500 rounds of 10 ms, about five seconds; the sleep lets the background threads
		// work, and idle() runs whatever they posted to the main thread, such as dismissing the
		// dialog.
		for (int i = 0; i < 500 && progressShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails instead of hanging when a pass never ends.
		assertFalse("a progress dialog stays open", progressShowing());
	}

	private static boolean progressShowing() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog && d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	private static ArrayList<String> saved() {
		return new MyPreferenceUtil(RuntimeEnvironment.getApplication()).getArrayPreference("allMediaList");
	}

	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.media_list);
	}

	private static View row(Activity activity, int position) {
		ListView list = list(activity);
		// A new view from the adapter, so text and icons can be read at any position whether or
		// not the ListView has laid out a child for it.
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowText(Activity activity, int position, int id) {
		return ((TextView) row(activity, position).findViewById(id)).getText().toString();
	}

	private static void click(AlertDialog dialog, int which) {
		// idle() afterwards runs work the click listener posted, before the test checks its
		// effects.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Holds a finger on the row past the long-press timeout, then lifts it. */
	private static AlertDialog longPress(Activity activity, int position) {
		ListView list = list(activity);
		// getChildAt counts laid-out children, so position matches an adapter position only while
		// the list is unscrolled.
		View child = list.getChildAt(position);
		float x = child.getLeft() + 10, y = child.getTop() + 10;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the clock past twice the timeout fires the pending long-press callback;
		// lifting earlier would count as a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * ViewConfiguration.getLongPressTimeout()));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// msg4 is the message of the row's action dialog, so a dialog of any other kind fails
		// here.
		assertEquals(activity.getString(R.string.msg4), shadowOf(dialog).getMessage());
		return dialog;
	}

	/** Opens the player that the activity started last, and checks it plays path under title. */
	private static void assertPlays(Activity from, String path, String title) throws Exception {
		// getNextStartedActivity removes the intent it returns, so a later call sees only later
		// starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no player started", intent);
		Activity player = start(intent);
		assertTrue(player instanceof MediaPlayerActivity);
		// The title comes from the displayName extra MediaPlayerActivity reads, and the URI from
		// the intent data it gives the VideoView.
		assertEquals(title, player.getTitle().toString());
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
		assertEquals(path, video.getVideoURIString());
		// START shows that onCreate called start() after setting the URI.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	// launch

	@Test
	public void launchShowsMainScreenAndScanPrompt() throws Exception {
		MyVideoPlayerActivity activity = launch();
		for (int id : new int[] { R.id.refresh, R.id.settings, R.id.audio_but, R.id.media_list }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.msg1), shadowOf(prompt).getMessage());
		assertEquals("Scan", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(activity.getString(R.string.no), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		waitForProgress();
		// Once the progress pass ends, the scan prompt is still open and waiting for an answer.
		assertTrue(prompt.isShowing());
	}

	@Test
	public void launchWithoutStorageOffersOnlyToClose() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MyVideoPlayerActivity activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.msg5), shadowOf(dialog).getMessage());
		// The positive button of the no-storage dialog finishes the activity.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	// scan, list, thumbnails, removal

	@Test
	public void scanFromPromptListsVideosAndSavesAllMedia() throws Exception {
		MyVideoPlayerActivity activity = launch();
		waitForProgress();
		// After progress closes, the scan prompt is the latest alert; its positive button starts
		// the scan that the second wait covers.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		waitForProgress();

		// One row although two files are saved: rows list only videos, the saved list holds video
		// and audio, and notes.txt is in neither.
		assertEquals(1, list(activity).getCount());
		assertEquals("clip.mp4", rowText(activity, 0, R.id.media_name));
		assertEquals(clip.getAbsolutePath(), rowText(activity, 0, R.id.media_path));
		ArrayList<String> saved = saved();
		assertEquals(2, saved.size());
		assertTrue(saved.containsAll(Arrays.asList(clip.getAbsolutePath(), song.getAbsolutePath())));

		// Clearing the record of shown dialogs makes the count on the relaunch cover only that
		// launch; with a saved list the relaunch expects exactly one dialog and rows rebuilt from
		// that list.
		ShadowDialog.reset();
		MyVideoPlayerActivity next = launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		waitForProgress();
		assertEquals("clip.mp4", rowText(next, 0, R.id.media_name));
	}

	@Test
	public void refreshButtonScansAgain() throws Exception {
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath());
		File later = new File(root, "Movies/later.MKV");
		later.createNewFile();
		activity.findViewById(R.id.refresh).performClick();
		waitForProgress();
		// The saved list held only clip, so two rows mean the refresh found later.MKV on disk; its
		// upper-case extension still maps to video.
		assertEquals(2, list(activity).getCount());
		assertTrue(saved().contains(later.getAbsolutePath()));
	}

	@Test
	public void thumbnailShownWhereAFrameCanBeRead() throws Exception {
		File broken = new File(root, "broken.avi");
		broken.createNewFile();
		// A frame registered under -1 answers getFrameAtTime(-1), the any-frame request;
		// broken.avi gets no frame, so nothing is read for it.
		ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), -1L,
				Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath(), broken.getAbsolutePath());

		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// The thumbnail file name is thumbPath followed by the full media path and ".jpg".
		BitmapFactory.decodeFile(MyVideoPlayerActivity.thumbPath + clip.getAbsolutePath() + ".jpg", size);
		// For 1280x720 the longer side 1280 exceeds 512, so ThumbnailUtils_2 scales by 512/1280 =
		// 0.4, giving 512 wide and round(720 * 0.4) = 288 high.
		assertEquals(512, size.outWidth);
		assertEquals(288, size.outHeight);
		// With no frame, saveBitmapToFile receives null and writes no file.
		assertFalse(new File(MyVideoPlayerActivity.thumbPath + broken.getAbsolutePath() + ".jpg").exists());

		ImageView thumb = (ImageView) row(activity, 0).findViewById(R.id.media_icon);
		assertEquals(512, ((BitmapDrawable) thumb.getBackground()).getBitmap().getWidth());
		ImageView icon = (ImageView) row(activity, 1).findViewById(R.id.media_icon);
		// A row whose media has no thumbnail file falls back to the vedio_icon drawable.
		assertEquals(R.drawable.vedio_icon, shadowOf(icon.getBackground()).getCreatedFromResId());
	}

	@Test
	public void longPressRemovesOnlyWhenAsked() throws Exception {
		File other = new File(root, "other.3gp");
		other.createNewFile();
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath(), other.getAbsolutePath(),
				song.getAbsolutePath());

		// Negative closes the dialog without removing or playing anything.
		click(longPress(activity, 0), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, list(activity).getCount());
		assertEquals(3, saved().size());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Neutral removes the pressed row from both the list and the saved list, keeping the order
		// of the remaining paths; song stays saved though it is never shown.
		click(longPress(activity, 0), DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1, list(activity).getCount());
		assertEquals("other.3gp", rowText(activity, 0, R.id.media_name));
		assertEquals(Arrays.asList(other.getAbsolutePath(), song.getAbsolutePath()), saved());
	}

	// the player

	@Test
	public void tapOnRowPlaysIt() throws Exception {
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath());
		// performItemClick goes through the list's item-click listener, the same path as a tap.
		list(activity).performItemClick(row(activity, 0), 0, 0);
		assertPlays(activity, clip.getAbsolutePath(), "clip.mp4");
	}

	@Test
	public void longPressPlayPlaysIt() throws Exception {
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath());
		click(longPress(activity, 0), DialogInterface.BUTTON_POSITIVE);
		assertPlays(activity, clip.getAbsolutePath(), "clip.mp4");
	}

	@Test
	public void videoOpenedFromAnotherAppPlaysAtOnce() throws Exception {
		MyPreferenceUtil preferences = new MyPreferenceUtil(RuntimeEnvironment.getApplication());
		// Set before the VIEW intent arrives; the test expects neon to yield cpuflag 2 and dzoom
		// to set StaticDatas.dzoom before the player starts.
		preferences.savePreference("neon", true);
		preferences.savePreference("dzoom", true);
		// The manifest must route a VIEW intent for video/mp4 to MyVideoPlayerActivity, which
		// hands it straight to the player.
		Activity activity = start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/mp4"));
		assertTrue(activity instanceof MyVideoPlayerActivity);
		assertEquals(2, StaticDatas.cpuflag);
		assertTrue(StaticDatas.dzoom);
		assertPlays(activity, clip.getAbsolutePath(), "clip.mp4");
	}

	// options menu and dialogs

	@Test
	public void optionsMenuHoldsFourItems() throws Exception {
		MyVideoPlayerActivity activity = launchWith();
		Menu menu = new RoboMenu(activity);
		// RoboMenu collects items in memory, so the inflated menu can be counted without an action
		// bar.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(4, menu.size());
		int[][] items = { { R.id.settings, R.string.settings }, { R.id.info, R.string.about },
				{ R.id.url, R.string.Openurl }, { R.id.quit, R.string.quit } };
		for (int[] item : items) {
			assertEquals(activity.getString(item[1]), menu.findItem(item[0]).getTitle());
		}
	}

	@Test
	public void optimizationChoicesReachThePlayer() throws Exception {
		MyVideoPlayerActivity activity = launchWith(clip.getAbsolutePath());
		// Each pair is the box to click and the cpuflag expected at the next play; the numbers fit
		// CheckBox01 worth 1 and CheckBox02 worth 2, summed over the boxes left checked: 01 on
		// gives 1, adding 02 gives 3, unchecking 01 leaves 2.
		int[][] steps = { { R.id.CheckBox01, 1 }, { R.id.CheckBox02, 3 }, { R.id.CheckBox01, 2 } };
		for (int[] step : steps) {
			shadowOf(activity).clickMenuItem(R.id.settings);
			Dialog dialog = ShadowDialog.getLatestDialog();
			dialog.findViewById(step[0]).performClick();
			// sbutton confirms and closes the dialog; the flag is read at the next row tap.
			dialog.findViewById(R.id.sbutton).performClick();
			assertFalse(dialog.isShowing());
			list(activity).performItemClick(row(activity, 0), 0, 0);
			assertEquals(step[1], StaticDatas.cpuflag);
		}

		// The dialog stays open here: each click on the third box reaches StaticDatas.dzoom at the
		// next play without pressing sbutton.
		shadowOf(activity).clickMenuItem(R.id.settings);
		CheckBox dzoom = (CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.CheckBox03);
		for (boolean on : new boolean[] { true, false }) {
			dzoom.performClick();
			assertEquals(on, dzoom.isChecked());
			list(activity).performItemClick(row(activity, 0), 0, 0);
			assertEquals(on, StaticDatas.dzoom);
		}
	}

	@Test
	public void openUrlPlaysWhatIsTyped() throws Exception {
		MyVideoPlayerActivity activity = launchWith();
		shadowOf(activity).clickMenuItem(R.id.url);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.TextView02)).setText("http://127.0.0.1:8080/live.mp4");
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertPlays(activity, "http://127.0.0.1:8080/live.mp4", "live.mp4");

		shadowOf(activity).clickMenuItem(R.id.url);
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.TextView02)).setText("");
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aboutDialogFromMenuAndButton() throws Exception {
		MyVideoPlayerActivity activity = launchWith();
		shadowOf(activity).clickMenuItem(R.id.info);
		// The about dialog's positive button opens the app's store page through ACTION_VIEW.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.QuabeTor", rate.getDataString());

		// audio_but shows a different dialog, whose neutral button opens a web page and whose
		// negative button only closes it.
		activity.findViewById(R.id.audio_but).performClick();
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("How to Support?", shadowOf(about).getTitle());
		click(about, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("http://developer.example", shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.audio_but).performClick();
		about = ShadowAlertDialog.getLatestAlertDialog();
		click(about, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(about.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void volumeDialogSetsMusicVolume() throws Exception {
		MyVideoPlayerActivity activity = launchWith();
		AudioManager am = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		// A known starting value, so the bar's initial progress shows it reads the current music
		// volume.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		activity.findViewById(R.id.settings).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.vo1);
		assertEquals(4, bar.getProgress());
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		// setProgress alone changes the stream volume, before diss closes the dialog.
		bar.setProgress(9);
		assertEquals(9, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		dialog.findViewById(R.id.diss).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void quitClosesTheApp() throws Exception {
		MyVideoPlayerActivity activity = launchWith();
		shadowOf(activity).clickMenuItem(R.id.quit);
		// The quit item finishes the activity.
		assertTrue(activity.isFinishing());
	}

}
