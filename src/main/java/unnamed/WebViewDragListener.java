/*
 * Lets the touched control and the InnerWebView's back button be dragged together vertically. A
 * tap that does not move collapses the controls to the show button. The drag state (last y,
 * dragging, moved) is stored on the InnerWebView and is shared with WebViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class WebViewDragListener implements View.OnTouchListener {
	private InnerWebView webView;
	private ActionItem item;

	public WebViewDragListener(InnerWebView webView, ActionItem item) {
		this.webView = webView;
		this.item = item;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setLastY(webView, (int) event.getRawY());
			InnerWebView.setDragging(webView, true);
			InnerWebView.setMoved(webView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// disY is measured from the last y recorded, not from the press point.
			int disY = (int) event.getRawY() - InnerWebView.getLastY(webView);
			int backLeft = InnerWebView.getBackButton(webView).getLeft();
			int viewLeft = v.getLeft();
			int top = disY + v.getTop();
			int backRight = InnerWebView.getBackButton(webView).getRight();
			int viewRight = v.getRight();
			int bottom = disY + v.getBottom();
			if (InnerWebView.isDragging(webView)) {
				// Steps of 5 px or less are ignored and lastY is kept, so small moves add up. For
				// example, with lastY 100, rawY 104 does nothing, while rawY 107 moves by 7.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					// Clamps to the top edge while keeping the view's height.
					if (top < 0) {
						top = 0;
						bottom = v.getHeight();
					}
					// Clamps to getMaxBottom and derives top from the height.
					if (bottom > InnerWebView.getMaxBottom(webView)) {
						bottom = InnerWebView.getMaxBottom(webView);
						top = bottom - v.getHeight();
					}
					v.layout(viewLeft, top, viewRight, bottom);
					InnerWebView.getBackButton(webView).layout(backLeft, top, backRight, bottom);

					InnerWebView.setLastY(webView, (int)event.getRawY());
					InnerWebView.setMoved(webView, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only a tap that did not move collapses the controls, and not when displayMode is 1.
			if (!InnerWebView.hasMoved(webView) && item.displayMode != 1) {
				InnerWebView.getBackButton(webView).setVisibility(View.GONE);
				InnerWebView.getHideButton(webView).setVisibility(View.GONE);
				InnerWebView.getShowButton(webView).setVisibility(View.VISIBLE);
			}
			InnerWebView.setDragging(webView, false);
			break;
		}
		// Returns false so that the view's own click handling still receives the events.
		return false;
	}
}
