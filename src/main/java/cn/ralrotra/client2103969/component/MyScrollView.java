package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the post page. */
public class MyScrollView extends ScrollView {
	/**
	 * Adds nothing to ScrollView; both constructors only pass through.
	 */
	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
