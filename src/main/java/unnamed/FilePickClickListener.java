/*
 * Click handler that opens FileListActivity to pick a file, with isExtends set true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.FileListActivity;
import cn.ralrotra.client2103969.view.ActionView;

public final  class FilePickClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	
	public FilePickClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View view) {
		// The intent is built from the clicked view's context but started from the activity with
		// request code 3, so the choice returns to that activity.
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(actionView).startActivityForResult(intent, 3);
    }
}
