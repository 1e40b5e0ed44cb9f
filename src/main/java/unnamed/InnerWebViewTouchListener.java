/*
 * On any touch of the web view, unless the item's display mode is 1, hides the bottom bar and
 * shows both scroll buttons. It also decides from the horizontal drag whether the outer content
 * layout may take touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener
{
	private InnerWebView webView; 
	private ActionItem item;
	
	public InnerWebViewTouchListener(InnerWebView webView, ActionItem item)
	{
		this.webView = webView;
		this.item = item;
	}
	
	@Override public final boolean onTouch(View view, MotionEvent event)
	{					
		if(item.displayMode != 1){
			InnerWebView.getBottomBar(webView).setVisibility(View.GONE);
			InnerWebView.getScrollUpButton(webView).setVisibility(View.VISIBLE);
			InnerWebView.getScrollDownButton(webView).setVisibility(View.VISIBLE);
		}
		
		
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			webView.downX = event.getX();
			break;

		case MotionEvent.ACTION_MOVE:
			webView.moveX = event.getX();
	        
            // The outer layout gets touches only when the view is scrolled fully left and the
            // finger moves right, e.g. down at x 100 and now at 160 gives 100 - 160 < 0.
            if(view.getScrollX() == 0 && webView.downX - webView.moveX < 0){
	        	InnerWebView.getActivity(webView).contentLayout.touchEnabled = true;
	        	}
            else{
            	
	        	InnerWebView.getActivity(webView).contentLayout.touchEnabled = false;
            }
			
			
			break;
		case MotionEvent.ACTION_UP:

			if (!view.hasFocus())
				view.requestFocus();
			if (!view.hasFocus())
				view.requestFocus();
			
			break;
		}
		// Returning false lets the web view handle the touch as well.
		return false;
	}
}
