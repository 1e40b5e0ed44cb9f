package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Paints a section row in the pressed colour while touched, and back in the row colour after. */
final class SectionTouchListener implements View.OnTouchListener {
	private SectionListAdapter adapter;

	SectionTouchListener(SectionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.selected_item));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(R.color.d_l));
		}
		// The row's click listener still gets the tap.
		return false;
	}
}
