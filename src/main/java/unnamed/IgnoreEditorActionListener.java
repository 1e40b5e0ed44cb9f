/*
 * Returns false from onEditorAction for every action, so the TextView still performs its default
 * handling, such as moving focus.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2103969.view.ActionView;

public final  class IgnoreEditorActionListener implements TextView.OnEditorActionListener {

	public IgnoreEditorActionListener(ActionView actionView) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
