package cn.ralrotra.client2103969;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/** The picture that a tapped image opens ("SourceID"), with a button to the full image viewer. */
public class ImageViewDialogActivity extends Activity {
	private final ImageLoader imageLoader = new ImageLoader();
	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		// A missing extra becomes empty, so getImageUrl never gets null.
		if (sourceId == null) {
			sourceId = "";
		}
		// The picture at the screen's size where its address leaves the size open ({0}).
		String url = AppUtils.getImageUrl(this, sourceId, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		imageLoader.loadImage(this, url, (ImageView) findViewById(R.id.image_dialog_picture),
				BitmapFactory.decodeResource(getResources(), R.drawable.default_image), 0, 0, null, 0);
		findViewById(R.id.image_dialog_open).setOnClickListener(new ImageViewDialogClickListener(this));
	}
}
