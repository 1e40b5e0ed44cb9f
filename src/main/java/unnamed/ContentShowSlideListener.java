/*
 * Drags a view vertically by touch with the same rules as the panel drag listener, moving the
 * scroll-up button with it. A tap without a drag hides both scroll buttons and shows the bar,
 * unless the item's display mode is 1. Touch Y, handled and scrolling flags are shared through the
 * ContentShowView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowSlideListener  implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;
	public ContentShowSlideListener(ContentShowView contentShowView,
			ActionItem item) {
		this.contentView = contentShowView;
		this.item=item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 拖动开始
			ContentShowView.setLastTouchY(contentView,(int) event.getRawY());
			ContentShowView.setTouchHandled(contentView,true);
			ContentShowView.setScrolling(contentView,false);
			break;
		case MotionEvent.ACTION_MOVE:
			// 计算当前的拖动偏移量
			int fingerDiff = (int) event.getRawY() - ContentShowView.getLastTouchY(contentView);
			// 计算移动之后的位置
			int buttonLeft = ContentShowView.getScrollUpButton(contentView).getLeft();
			int viewLeft = v.getLeft();
			int newTop = v.getTop()+ fingerDiff;
			int buttonRight = ContentShowView.getScrollUpButton(contentView).getRight();
			int viewRight = v.getRight();
			int newBottom = v.getBottom()+ fingerDiff;

			// Both differences equal the finger offset, so the move is applied only once it
			// exceeds 5 px.
			if (ContentShowView.isTouchHandled(contentView)
					&& (Math.abs(newTop - v.getTop()) > 5 || Math
							.abs(newBottom - v.getBottom()) > 5)) {
				// 向上拖动时不能超过顶部
				if (newTop < 0) {
					newTop = 0;
					newBottom = newTop + v.getHeight();
				}
				// 向下拖动时不能超过底部
				if (newBottom > ContentShowView.getMaxBottom(contentView)) {

					newBottom = ContentShowView.getMaxBottom(contentView);
					newTop = newBottom - v.getHeight();
				}
				v.layout(viewLeft, newTop, viewRight, newBottom);
				ContentShowView.getScrollUpButton(contentView).layout(buttonLeft, newTop, buttonRight,
						newBottom);
				// 标记起始位置
				ContentShowView.setLastTouchY(contentView,(int) event.getRawY());
				// 标记正在拖动
				ContentShowView.setScrolling(contentView,true);

			}
			break;
		case MotionEvent.ACTION_UP:
			// A tap is a touch with no accepted move since the last down; display mode 1 keeps the
			// buttons on screen.
			if(!ContentShowView.isScrolling(contentView) && item.displayMode != 1){
			ContentShowView.getScrollUpButton(contentView).setVisibility(View.GONE);
			ContentShowView.getScrollDownButton(contentView).setVisibility(View.GONE);
			ContentShowView.getBar(contentView).setVisibility(View.VISIBLE);
			}
			// Clearing the handled flag makes later moves ignored until the next down.
			ContentShowView.setTouchHandled(contentView,false);
			break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
}
