package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;

import unnamed.GalleryData;

/** The map view. Its own issue completes it; until then it shows nothing. */
public class CListMapView extends LinearLayout {
	public CListMapView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, GalleryData data) {
	}
}
