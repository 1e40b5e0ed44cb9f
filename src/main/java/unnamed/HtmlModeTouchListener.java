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

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(activity.config.active && HtmlModeActivity.topBar(activity).getVisibility() == 0)
        {
            HtmlModeActivity.topBar(activity).setVisibility(8);
            HtmlModeActivity.bottomBar(activity).setVisibility(0);
            HtmlModeActivity.floatButton(activity).setVisibility(0);
        }
        switch(motionevent.getAction())
        {
		case MotionEvent.ACTION_DOWN:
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
        return false;
       
    }

    private HtmlModeActivity activity;
}
