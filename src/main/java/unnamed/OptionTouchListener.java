package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Marks an option row while it is pressed; the click itself goes on to the row's click listener. */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter adapter;
	private int index;

	OptionTouchListener(OptionListAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Move and the other actions leave the colour as it is.
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.option_pressed));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 0 is transparent, so the row is cleared rather than set back to an earlier colour.
			view.setBackgroundColor(0);
			break;
		}
		// Returning false lets the click through.
		return false;
	}
}
