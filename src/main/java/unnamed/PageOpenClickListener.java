package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.BaseActivity;

/**
 * Click listener that opens the activity page at the position fixed at construction, passing true
 * to showPage.
 */
public final class PageOpenClickListener implements View.OnClickListener {
	private int position;
	private BaseActivity activity;

	public PageOpenClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public final void onClick(View view) {
		activity.showPage(this.position, true);
	}
}
