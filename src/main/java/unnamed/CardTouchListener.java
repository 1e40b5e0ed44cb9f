package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** Marks a card row while it is pressed; the click itself still goes to its click listener. */
final class CardTouchListener implements View.OnTouchListener {
	/**
	 * The adapter argument is not kept.
	 */
	CardTouchListener(FullItemListAdapter adapter) {
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.item_list_selected));
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Release and cancel both restore the odd-row colour, whatever colour the row had
			// before.
			view.setBackgroundColor(view.getResources().getColor(R.color.item_list_odd));
		}
		// False leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
