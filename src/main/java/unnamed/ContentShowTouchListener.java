/*
 * Touch listener on the content WebView that tracks horizontal drags and decides whether the
 * surrounding content layout may take touches. It records the X of each press, compares each
 * move's X with it, and sets touchEnabled on the BaseActivity's contentLayout. It returns false,
 * so the view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
    private ActionItem actionItem;
    private ContentShowView contentView;

    public ContentShowTouchListener(ContentShowView contentShowView, ActionItem item) {
        contentView = contentShowView;
        actionItem = item;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
    	// Any touch hides the bottom bar and shows both scroll buttons,
    	// except when the item's display mode is 1.
    	if (actionItem.displayMode != 1) {
    		ContentShowView.getBar(contentView).setVisibility(View.GONE);
            ContentShowView.getScrollDownButton(contentView).setVisibility(View.VISIBLE);
            ContentShowView.getScrollUpButton(contentView).setVisibility(View.VISIBLE);
		}
        switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	        	// Only a press updates the last X, so each move is measured from where the finger
	        	// went down.
	        	ContentShowView.setLastX(contentView, event.getX());
	            if (!view.hasFocus()) view.requestFocus();
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	ContentShowView.setCurrentX(contentView, event.getX());
	            // A rightward drag at horizontal scroll 0 lets the outer layout take touches. For
	            // example, last 100 and current 140 give -40, which enables it. Every other move
	            // disables it.
	            if ((view.getScrollX() == 0) && (ContentShowView.getLastX(contentView) - ContentShowView.getCurrentX(contentView) < 0.0F)) {
	                ContentShowView.getBaseActivity(contentView).contentLayout.touchEnabled = true;
	                break;
	            }
	            ContentShowView.getBaseActivity(contentView).contentLayout.touchEnabled = false;
	            break;
	        case MotionEvent.ACTION_UP:
	            if (!view.hasFocus())
	                view.requestFocus();
	            break;
        }
        // False leaves the event for the view's own handling, such as scrolling.
        return false;
    }
}
