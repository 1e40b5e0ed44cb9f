package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A module's gallery, scrolled one item at a time by its auto-scroll task. The task runs on its
 * own thread, so a step is posted to the view's thread.
 */
public class MyGallery extends Gallery {
	/**
	 * Stops at the last item, so the auto-scroll never wraps round to the first.
	 */
	private final Runnable next = new Runnable() {
		public void run() {
			if (getSelectedItemPosition() < getCount() - 1) {
				setSelection(getSelectedItemPosition() + 1, true);
			}
		}
	};
	private final Runnable previous = new Runnable() {
		public void run() {
			if (getSelectedItemPosition() > 0) {
				setSelection(getSelectedItemPosition() - 1, true);
			}
		}
	};

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		// Posted rather than run here, because the task calls this from its own thread.
		post(next);
	}

	public void scrollPrevious() {
		post(previous);
	}
}
