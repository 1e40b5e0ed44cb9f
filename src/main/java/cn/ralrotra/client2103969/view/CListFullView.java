package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;

import unnamed.ActionItem;
import unnamed.GalleryData;

/** The full list view. Its own issue completes it; until then it shows nothing. */
public class CListFullView extends LinearLayout {
	public CListFullView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
	}
}
