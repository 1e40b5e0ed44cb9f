package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;

import unnamed.ActionItem;
import unnamed.ModulePage;

/** The module page. Its own issue completes it; until then it shows nothing. */
public class ModulePageView extends LinearLayout {
	public ModulePageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ModulePage page) {
	}
}
