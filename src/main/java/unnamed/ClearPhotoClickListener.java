/*
 * Click handler that drops the attached photo: the photo Uri becomes null, the add-photo control
 * shows again and the photo preview is hidden, which returns the form to its no-photo state.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2103969.view.ActionView;

public final  class ClearPhotoClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	
	public ClearPhotoClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionView.setPhotoUri(actionView, (Uri)null);
		ActionView.getAddPhotoView(actionView).setVisibility(View.VISIBLE);
		ActionView.getPhotoPreview(actionView).setVisibility(View.GONE);
	}
}
