/*
 * Gives a view focus on touch down or up if it lacks focus, and returns false so the view still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main activity) {
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{

		switch(event.getAction())  //获取事件类型
		{
			case MotionEvent.ACTION_DOWN:  //按下事件
			case MotionEvent.ACTION_UP: //抬起事件
				if (!v.hasFocus())
					v.requestFocus();  //获取焦点
				break;
		}
		return false;
	}
}
