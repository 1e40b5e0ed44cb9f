package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Paints a row or cell in the pressed colour while touched, and back in its own colour after. */
final class PressTouchListener implements View.OnTouchListener {
	private int colorId;

	/**
	 * colorId is a colour resource id, resolved on each touch.
	 */
	PressTouchListener(int colorId) {
		this.colorId = colorId;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.selected_item));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			view.setBackgroundColor(view.getResources().getColor(colorId));
		}
		// The view's click listener still gets the tap.
		return false;
	}
}
