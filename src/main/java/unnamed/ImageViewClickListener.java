/*
 * Click handler that opens ImageViewDialogActivity for its source item, passing the item's
 * sourceId as the "SourceID" extra. The activity starts from the action view's activity without
 * asking for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;
import cn.ralrotra.client2103969.view.ActionView;

public final  class ImageViewClickListener implements View.OnClickListener {
	
	private SourceItem sourceItem;
	private ActionView view;
	
	public ImageViewClickListener(ActionView view, SourceItem sourceItem) {
		this.view = view;
		this.sourceItem = sourceItem;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", sourceItem.sourceId);
		ActionView.getActivity(view).startActivity(intent);
    }
}
