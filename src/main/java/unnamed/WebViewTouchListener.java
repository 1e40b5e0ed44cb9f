/*
 * Lets the touched control and the InnerWebView's hide button be dragged together vertically. A
 * tap that does not move acts as back: it navigates back in the WebView, or finishes the activity
 * when there is no history. The drag state is stored on the InnerWebView and is shared with
 * WebViewDragListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;

	public WebViewTouchListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			InnerWebView.setLastY(webView, (int) event.getRawY());
			InnerWebView.setDragging(webView, true);
			InnerWebView.setMoved(webView, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// disY is measured from the last y recorded, so each accepted move continues from
			// where the previous one ended.
			int disY = (int) event.getRawY() - InnerWebView.getLastY(webView);
			int left = v.getLeft();
			int hideLeft = InnerWebView.getHideButton(webView).getLeft();
			int top = disY + v.getTop();
			int right = v.getRight();
			int hideRight = InnerWebView.getHideButton(webView).getRight();
			int bottom = disY + v.getBottom();
			if (InnerWebView.isDragging(webView)) {
				// Steps of 5 px or less are ignored without updating lastY, so a drag must pass 5
				// px before anything moves.
				if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
					// Clamps to the top edge while keeping the view's height; the next clamp holds
					// the bottom at getMaxBottom.
					if (top < 0) {
						top = 0;
						bottom = v.getHeight();
					}
					if (bottom > InnerWebView.getMaxBottom(webView)) {
						bottom = InnerWebView.getMaxBottom(webView);
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					InnerWebView.getHideButton(webView).layout(hideLeft, top, hideRight, bottom);

					InnerWebView.setLastY(webView, (int)event.getRawY());
					InnerWebView.setMoved(webView, true);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// A drag that moved the control is not treated as a back tap.
			if (!InnerWebView.hasMoved(webView)) {
				if (InnerWebView.getWebView(webView).canGoBack()) {
					InnerWebView.getWebView(webView).goBack();
					// Using the view's own history list, the back icon shows as disabled once at
					// most one entry is left and forward navigation is not possible.
					if (InnerWebView.getHistory(webView).size() <= 1) {
						if (!InnerWebView.getWebView(webView).canGoForward())
							InnerWebView.getBackImage(webView).setImageResource(R.drawable.ic_browser_dis);
						else
							InnerWebView.getBackImage(webView).setImageResource(R.drawable.ic_browser);
					} else {
						InnerWebView.getBackImage(webView).setImageResource(R.drawable.ic_browser);
					}
				} else {
					// With no WebView history left, back closes the hosting activity.
					InnerWebView.getActivity(webView).finish();
				}
			}
			InnerWebView.setDragging(webView, false);
			break;
		}
		// Returns false so that the touched view's own handlers still receive the events.
		return false;
	}
}
