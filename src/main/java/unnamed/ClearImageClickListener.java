/*
 * Click handler that clears the chosen image: it sets the view's image Uri to null, empties the
 * preview bitmap and hides the preview's button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2103969.view.ActionView;

public final   class ClearImageClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	
	public ClearImageClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionView.setImageUri(actionView, (Uri)null);
		ActionView.getImagePreview(actionView).image.setImageBitmap(null);
		ActionView.getImagePreview(actionView).button.setVisibility(View.GONE);
	}
}
