/*
 * Editor action listener that returns false for any action, which leaves the TextView's own
 * default action handling in place.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2103969.view.ActionView;

public final  class IgnoreNumberEditorActionListener implements TextView.OnEditorActionListener {

	public IgnoreNumberEditorActionListener(ActionView actionView) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
