package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Marks a plain row while it is pressed, then gives it back its odd or even colour. */
final class RowTouchListener implements View.OnTouchListener {
	private int position;

	RowTouchListener(FullItemListAdapter adapter, int position) {
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_list_selected));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Odd positions get item_list_odd and even ones item_list_even; for example, position
			// 3 is odd. MOVE keeps the pressed colour.
			view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? R.color.item_list_odd : R.color.item_list_even));
		}
		// Returning false lets the view's click listener still get the tap.
		return false;
	}
}
