package unnamed;

import cn.ralrotra.client2103969.BaseActivity;

public class BaseActivityWrapper {
	public final BaseActivity activity;

	public BaseActivityWrapper(BaseActivity instance) {
		activity = instance;
	}

	/**
	 * Delegates straight to the wrapped activity's refresh.
	 */
	public void refresh() {
		activity.refresh();
	}

}
