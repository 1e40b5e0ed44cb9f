/*
 * Returns false for each editor action, so the TextView keeps its default behavior, such as moving
 * focus or closing the keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2103969.view.ActionView;

public final  class IgnoreTextAreaEditorActionListener implements TextView.OnEditorActionListener {

	public IgnoreTextAreaEditorActionListener(ActionView actionView) {
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		return false;
	}
}
