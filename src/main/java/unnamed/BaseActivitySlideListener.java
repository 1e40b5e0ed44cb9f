package unnamed;

import cn.ralrotra.client2103969.BaseActivity;

/** The slide listener of BaseActivity's content layout (LayoutRelative): the screen that a swipe belongs to. */
public class BaseActivitySlideListener {
	public final BaseActivity activity;

	/**
	 * The activity is fixed here, so refresh always reaches this same instance.
	 */
	public BaseActivitySlideListener(BaseActivity instance) {
		activity = instance;
	}

	/**
	 * Delegates straight to the wrapped activity's refresh.
	 */
	public void refresh() {
		activity.refresh();
	}

}
