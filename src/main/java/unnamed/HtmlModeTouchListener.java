/*
 * Touch handler for the HTML page view that swaps the bars and takes focus; it never consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlModeTouchListener
    implements android.view.View.OnTouchListener
{

    public HtmlModeTouchListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // While config.active is set and the top bar is visible, a touch hides the top bar and
        // shows the bottom bar and floating button. Once the top bar is hidden, later touches skip
        // this step.
        if(activity.config.active && HtmlModeActivity.topBar(activity).getVisibility() == View.VISIBLE)
        {
            HtmlModeActivity.topBar(activity).setVisibility(View.GONE);
            HtmlModeActivity.bottomBar(activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.floatButton(activity).setVisibility(View.VISIBLE);
        }
        switch(event.getAction())
        {
		case MotionEvent.ACTION_DOWN:
			// Focus is requested on both down and up so that the touched view takes input focus.
			if(!view.hasFocus()) {
				view.requestFocus();
			}
			break;
			
		case MotionEvent.ACTION_UP:
			if(!view.hasFocus()) {
				view.requestFocus();
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			break;
        }
        // Returning false lets the view's own touch handling, such as scrolling, still run.
        return false;
       
    }

    private HtmlModeActivity activity;
}
