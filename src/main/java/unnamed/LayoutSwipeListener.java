/*
 * Gesture callbacks for LayoutRelative. Down events are marked as handled, and rightward
 * near-horizontal scrolls are claimed, but only while both slideEnabled and touchEnabled are set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2103969.component.LayoutRelative;

/**
 * 控制{@link LayoutRelative}的左右滑动侦听器
 */
public final class LayoutSwipeListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	public LayoutSwipeListener(LayoutRelative relative) {
		layout = relative;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		if (layout.slideEnabled && layout.touchEnabled) {
			// Records the down on the layout itself, so later scroll callbacks can see a gesture
			// began while sliding was allowed.
			LayoutRelative.setDownHandled(layout, true);
		}
		return super.onDown(e);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean consumed = false;
		if (e1 != null && e2 != null) {
			if (layout.slideEnabled && layout.touchEnabled) {
				if (!LayoutRelative.isDownHandled(layout) && LayoutRelative.getSlideListener(layout) != null) {
					LayoutRelative.getSlideListener(layout);
				}

				// The scroll is claimed only if the finger moved right and the vertical drift
				// stays under 6 px. For example, x 100 to 180 with y 50 to 53 is claimed, but y 50
				// to 60 is not.
				if (e1.getX() - e2.getX() < 0F && Math.abs(e1.getY() - e2.getY()) < 6F) {
					consumed = true;
				}
			}
		}
		return consumed;
	}
}
