/*
 * Lets a panel be dragged vertically by touch and, on a tap without a drag, goes back one page in
 * the content view or finishes the activity when only one page remains. The last touch Y, the
 * handled flag and the scrolling flag live on the ContentShowView, shared with the other touch
 * listener that uses them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowDragListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentShowDragListener(ContentShowView contentShowView) {
		this.contentView = contentShowView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setLastTouchY(contentView,(int) event.getRawY());
			ContentShowView.setTouchHandled(contentView,true);
			ContentShowView.setScrolling(contentView,false);
			break;
		case MotionEvent.ACTION_MOVE:
		
			// Both differences in the check below equal this offset, so a move counts only past 5
			// px; last Y 300 and current Y 312 give 12 and the panel moves.
			int fingerDiff = (int) event.getRawY() - ContentShowView.getLastTouchY(contentView);
			int newTop = v.getTop() + fingerDiff;
			int newBottom = v.getBottom() + fingerDiff;
			
			if (ContentShowView.isTouchHandled(contentView)
					&& (Math.abs(newTop - v.getTop()) > 5 || Math.abs(newBottom
							- v.getBottom()) > 5)) {
				// The panel is clamped to the top at 0 and to the maximum bottom, keeping its
				// height; height 100, maximum bottom 800 and a new bottom of 850 give bottom 800
				// and top 700.
				if (newTop < 0) {
					newTop = 0;
					newBottom = newTop + v.getHeight();
				}
				if (newBottom > ContentShowView.getMaxBottom(contentView)) {

					newBottom = ContentShowView.getMaxBottom(contentView);
					newTop = newBottom - v.getHeight();
				}
				v.layout(v.getLeft(), newTop, v.getRight(), newBottom);

				// The scroll-down button is moved to the same vertical span so it stays over the
				// panel.
				ContentShowView.getScrollDownButton(contentView).layout(ContentShowView.getScrollDownButton(contentView).getLeft(), newTop,
						ContentShowView.getScrollDownButton(contentView).getRight(), newBottom);
				// Last Y is updated only on accepted moves, so small moves add up until they pass
				// 5 px.
				ContentShowView.setLastTouchY(contentView,(int) event.getRawY());
				ContentShowView.setScrolling(contentView,true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// 如果显示面板在拖动，则拖动以后的结果面板位置，不触发back或forward
			if (!ContentShowView.isScrolling(contentView)) {
				if (ContentShowView.getBackStack(contentView).size() > 1) {
					contentView.goBack();
				} else {
					
					ContentShowView.getBaseActivity(contentView).finish();

				}
			}
			// 完成后重置
			ContentShowView.setTouchHandled(contentView, false);

			break;
		}
		// Returning false leaves the event unconsumed for other handlers.
		return false;

	}
}
