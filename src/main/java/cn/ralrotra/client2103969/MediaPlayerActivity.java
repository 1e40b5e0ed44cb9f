/*
 * Plays a single media URL on a SurfaceView. onCreate finds the views, attaches the play/pause,
 * seek-bar and close listeners, and builds the URL from the intent's data. It then creates the
 * player and prepares it asynchronously, so MediaPreparedListener is called only once the source
 * is ready. When the surface exists, the player is given it to draw on. onDestroy stops the
 * scheduler and then releases the player. The static getters hand the handler, scheduler, player
 * and views to the listener classes.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppConfig;
import unnamed.MediaFinishClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the media file of a "video:" link (AppUtils.handleUrl: the intent's data, a path on the
 * server or a whole URL): the time, play/pause, a seek bar and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * Work posted here runs on the main thread, whichever thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single worker thread, so its scheduled tasks never overlap; shut down in onDestroy.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private MediaPlayer player;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private ImageButton playButton;
	private SeekBar seekBar;

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	/** Milliseconds as m:ss. */
	public String formatTime(int ms) {
		// Milliseconds are truncated to whole seconds, and minutes do not roll over into hours.
		// For example, 125000 gives "2:05", 59999 gives "0:59" and 3725000 gives "62:05".
		int seconds = ms / 1000;
		return (seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		playButton = (ImageButton) findViewById(R.id.media_play_pause);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_finish).setOnClickListener(new MediaFinishClickListener(this));
		// With no intent data the URL is empty, which does not start with "/", so no base URL is
		// added.
		String url = getIntent().getData() == null ? "" : getIntent().getData().toString();
		if (url.startsWith("/")) {
			url = AppConfig.getBaseUrl(this, "") + url;
		}
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			player.setDataSource(url);
			// Returns at once; playback is not started here.
			player.prepareAsync();
		} catch (Exception e) {
			// The toast covers any exception from setDataSource or prepareAsync. The player is
			// still created and is released in onDestroy.
			Toast.makeText(this, getString(R.string.error_load) + ": " + url, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stopped before the release, so no queued task starts after the player is released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Until the surface is created the player has no display to draw video on; the changed and
		// destroyed callbacks do nothing.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
