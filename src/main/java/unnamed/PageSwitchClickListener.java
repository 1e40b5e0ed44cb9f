package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.BaseActivity;

public final class PageSwitchClickListener implements View.OnClickListener {
	private int position;
	private BaseActivity activity;

	public PageSwitchClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public final void onClick(View view) {
		activity.showPage(this.position, true);
	}
}
