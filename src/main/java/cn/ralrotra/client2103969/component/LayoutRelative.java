package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.BaseActivitySlideListener;
import unnamed.LayoutSwipeListener;

/**
 * The content container of BaseActivity. A rightward drag on it is taken as a swipe while sliding
 * and touch are both enabled.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean slideEnabled;
	/**
	 * Touch is on by default; sliding stays off until the screen turns it on.
	 */
	public boolean touchEnabled = true;
	private boolean downHandled;
	/** The screen that a rightward swipe on the content belongs to. */
	public BaseActivitySlideListener slideListener;
	private final GestureDetector detector;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new LayoutSwipeListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// downHandled is reset on each ACTION_UP, so every gesture starts afresh.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			downHandled = false;
		}
		// The detector's answer decides interception: true takes the rest of the gesture from the
		// children.
		return detector.onTouchEvent(event);
	}

	public static BaseActivitySlideListener getSlideListener(LayoutRelative layout) {
		return layout.slideListener;
	}

	public static boolean isDownHandled(LayoutRelative layout) {
		return layout.downHandled;
	}

	public static void setDownHandled(LayoutRelative layout, boolean handled) {
		layout.downHandled = handled;
	}
}
