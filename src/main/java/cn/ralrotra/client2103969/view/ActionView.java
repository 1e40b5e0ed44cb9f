package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;

import unnamed.ActionGroup;
import unnamed.ActionItem;

/** The form view. Its own issue completes it; until then it shows nothing. */
public class ActionView extends LinearLayout {
	public ActionView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item, ActionGroup group, int mode) {
	}
}
