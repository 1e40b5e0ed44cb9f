/*
 * Checks three media screens against files the stub server serves: the full image viewer, the
 * picture dialog that opens it, and the player that a video: link starts. The viewer is started
 * with the extras an image action carries. The test reads the URL its WebView loaded, saves the
 * image through its action grid, and closes it. The dialog tests wait for the bitmap to arrive and
 * then follow the open button to the viewer; the template test shows {0} becomes the screen's
 * width x height.
 */
package cn.ralrotra.client2103969;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionItem;
import unnamed.AppUtils;

/** The image viewer of an image action, a tapped picture's dialog, and a video link's player. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
	/**
	 * Each test runs with the stub server, which serves the images and the video.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	@Test
	public void imageActionShowsSavesAndCloses_pictureDialogOpensTheViewer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The file is a 480 × 320 picture; the dialog check below tests this through the bitmap's
		// width.
		String url = server.baseUrl() + "/images/photo1_480x320.png";
		// As ActionLauncher opens an action of type 11.
		ActionItem item = new ActionItem();
		item.type = 11;
		item.sourceId = url;
		item.title = "View a photo";
		Intent intent = new Intent(context, ImageViewerActivity.class);
		// A copy of the item goes in the intent, and each of its fields is also passed as its own
		// extra.
		intent.putExtra("ActionItem", item.copy());
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		assertEquals("View a photo", ((TextView) viewer.findViewById(R.id.image_title)).getText().toString());
		// This URL has no {0} placeholder, so the viewer loads it unchanged.
		assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.image_web)).getLastLoadedUrl());

		GridView actions = (GridView) viewer.findViewById(R.id.image_actions);
		// The second action cell saves the image; the toast gives the saved file's path after its
		// prefix.
		actions.getAdapter().getView(1, null, actions).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String said = ShadowToast.getTextOfLatestToast();
		assertTrue(said, said.startsWith("Image saved: "));
		// File.length() gives 0 for a missing file, so this checks that the file exists and has
		// content.
		assertTrue(new File(said.substring("Image saved: ".length())).length() > 0);
		viewer.findViewById(R.id.image_finish).performClick();
		assertTrue(viewer.isFinishing());

		// As a tapped picture (FeedPictureClickListener, ThumbnailClickListener ...) opens it.
		Intent tap = new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", url);
		final ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, tap).setup().get();
		final ImageView picture = (ImageView) dialog.findViewById(R.id.image_dialog_picture);
		// Waits until the bitmap shown is 480 pixels wide, the served file's width, not just any
		// drawable.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 480);
		// Open starts the full viewer with the same URL and closes the dialog.
		dialog.findViewById(R.id.image_dialog_open).performClick();
		Intent full = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), full.getComponent().getClassName());
		assertEquals(url, full.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void aPicturesSizeTemplateIsFilledWithTheScreensSize() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The test display's width, which the served picture must match once the template is
		// filled.
		int width = context.getResources().getDisplayMetrics().widthPixels;
		String template = server.baseUrl() + "/images/photo1_{0}.png";
		Intent tap = new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", template);
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, tap).setup().get();
		ImageView picture = (ImageView) dialog.findViewById(R.id.image_dialog_picture);
		// A bitmap as wide as the screen shows the template was filled before the request.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == width);
		dialog.findViewById(R.id.image_dialog_open).performClick();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
		// The viewer loads the template with {0} replaced by width x height: a 320 × 470 screen
		// gives photo1_320x470.png.
		assertEquals(template.replace("{0}", width + "x" + context.getResources().getDisplayMetrics().heightPixels),
				shadowOf((WebView) viewer.findViewById(R.id.image_web)).getLastLoadedUrl());
	}

	@Test
	public void videoLinkPlaysTheServersFile() throws Exception {
		// Built but not set up; it is only needed as the context the link is handled from.
		main home = Robolectric.buildActivity(main.class).get();
		// The path is resolved against the server's base URL, matching the URL the media info
		// below is registered for.
		AppUtils.handleUrl(home, "video:/video/harbour.mp4");
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Robolectric's player plays only sources that have registered info. This registers a
		// 65000 ms clip with no preparation delay, so the time display ends in 1:05.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/video/harbour.mp4"), new ShadowMediaPlayer.MediaInfo(65000, 0));
		final MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
		waitFor(() -> MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
		waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 1:05"));
		// Play-pause pauses the playing clip.
		player.findViewById(R.id.media_play_pause).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		player.findViewById(R.id.media_finish).performClick();
		assertTrue(player.isFinishing());
	}
}
