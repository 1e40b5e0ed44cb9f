package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.widget.ImageView;

import unnamed.DisplayUtil;

/** A picture cell of a grid; a padded one keeps a small margin around its picture. */
public class MyGridImageView extends ImageView {
	public MyGridImageView(Context context, boolean padded) {
		super(context);
		if (padded) {
			int pad = DisplayUtil.dipToPx(context, 4.0F);
			setPadding(pad, pad, pad, pad);
		}
	}
}
