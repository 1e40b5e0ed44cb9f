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
	public final boolean onDown(MotionEvent motionevent) {
		// Marks the down as handled only while sliding and touch are both enabled.
		if (layout.slideEnabled && layout.touchEnabled) {
			LayoutRelative.setDownHandled(layout, true);
		}
		return super.onDown(motionevent);
	}

	@Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
		boolean flag = false;
		if (motionevent != null && motionevent1 != null) {
			if (layout.slideEnabled && layout.touchEnabled) {
				if (!LayoutRelative.isDownHandled(layout) && LayoutRelative.getSlideListener(layout) != null) {
					LayoutRelative.getSlideListener(layout);
				}

				// Consumes the scroll only for a rightward drag with under 6 px vertical drift.
				if (motionevent.getX() - motionevent1.getX() < 0F && Math.abs(motionevent.getY() - motionevent1.getY()) < 6F) {
					flag = true;
				}
			}
		}
		return flag;
	}
}
