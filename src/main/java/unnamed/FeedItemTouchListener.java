package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Paints a feed cell in the pressed colour while it is touched and restores the list colour after. */
final class FeedItemTouchListener implements View.OnTouchListener {
	private PersonFeedAdapter adapter;

	FeedItemTouchListener(PersonFeedAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.selected_item));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.list_bg));
		}
		// false lets the cell's click listener have the tap
		return false;
	}
}
