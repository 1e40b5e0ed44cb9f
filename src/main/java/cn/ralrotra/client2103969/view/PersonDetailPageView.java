package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;

import unnamed.ActionItem;
import unnamed.ContentPage;

/** The person page. Its own issue completes it; until then it shows nothing. */
public class PersonDetailPageView extends LinearLayout {
	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPage page) {
	}
}
