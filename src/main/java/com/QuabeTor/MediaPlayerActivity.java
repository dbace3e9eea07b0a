package com.QuabeTor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the file or URL in the intent's data with Android's VideoView, titled with the
 * displayName extra that MyVideoPlayerActivity.startPlayer() puts in.
 */
public class MediaPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		setTitle(getIntent().getStringExtra("displayName"));

		VideoView videoView = (VideoView) findViewById(R.id.video);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(getIntent().getData());
		videoView.start();
	}

}
