package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayUtil;

/**
 * A grid cell of a picture (width square) over its title and summary; a padded one keeps a small
 * margin around them.
 */
public class MyGridImageTextItem extends LinearLayout {
	/**
	 * Made once in the constructor and never replaced, so a holder may keep these references.
	 */
	public ImageView imageView;
	public TextView titleView;
	public TextView summaryView;

	public MyGridImageTextItem(Context context, int width, boolean padded) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		if (padded) {
			// Four dp on every side, the same for the picture and both lines of text.
			int pad = DisplayUtil.dipToPx(context, 4.0F);
			setPadding(pad, pad, pad, pad);
		}
		imageView = new ImageView(context);
		// Width by width, so the picture is square; width is in pixels, like any LayoutParams
		// size.
		addView(imageView, new LayoutParams(width, width));
		titleView = new TextView(context);
		titleView.setTextColor(0xff222222);
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		summaryView = new TextView(context);
		summaryView.setTextColor(0xff666666);
		addView(summaryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
