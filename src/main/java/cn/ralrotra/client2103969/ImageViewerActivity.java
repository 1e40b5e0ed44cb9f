/*
 * Shows one image in a zoomable WebView, with a title and a bar of action buttons. The address
 * comes from AppUtils.getImageUrl, built from the SourceID extra and the screen's width and
 * height. The nested Controller is the handle through which the touch and click listeners change
 * the bar's visibility; they reach it through the public controller field, which onCreate sets
 * before attaching any listener.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.FinishClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * The image viewer (action type 11, or a picture's full view): the image under "SourceID" in a
 * zoomable WebView, the action's title, and a bar with home, save and close, shown by a touch and
 * toggled by a tap on the title.
 */
public class ImageViewerActivity extends Activity {
	public Controller controller;

	private String imageUrl;
	private WebView webView;
	private TextView titleView;
	private View bar;

	/** Shows and hides the title and the bar. */
	public final class Controller {
		/**
		 * Only shows the bar and never hides it, so repeated touches leave it visible.
		 */
		public void show() {
			bar.setVisibility(View.VISIBLE);
		}

		public void toggle() {
			// The title view is not touched; only the bar switches between VISIBLE and GONE.
			bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		controller = new Controller();
		imageUrl = getIntent().getStringExtra("SourceID");
		// A missing extra becomes "", so getImageUrl and the static accessor never return null.
		if (imageUrl == null) {
			imageUrl = "";
		}
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		webView = (WebView) findViewById(R.id.image_web);
		titleView = (TextView) findViewById(R.id.image_title);
		bar = findViewById(R.id.image_bar);
		titleView.setText(item == null ? "" : item.title);
		titleView.setOnClickListener(new ImageViewerClickListener(this));
		findViewById(R.id.image_viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		// Zoom controls, a wide viewport and overview mode together let the page open zoomed out
		// to the whole image and be pinched in.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.loadUrl(AppUtils.getImageUrl(this, imageUrl, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// The grid gets one otherwise empty ActionItem per view type, 100 then 105, in that order;
		// ImageListAdapter builds each button from it.
		for (int viewType : new int[] { 100, 105 }) {
			ActionItem action = new ActionItem();
			action.viewType = viewType;
			actions.add(action);
		}
		((GridView) findViewById(R.id.image_actions)).setAdapter(new ImageListAdapter(this, this, actions));
		findViewById(R.id.image_finish).setOnClickListener(new FinishClickListener(this));
	}
}
