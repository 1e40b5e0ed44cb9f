/*
 * Opens ImageViewDialogActivity for the picture of a post's quote, passing its address as
 * SourceID. The adapter sets this listener only when the quote exists and has a picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class QuotePictureClickListener implements View.OnClickListener {
    private ModuleContentListAdapter adapter;
    private ModuleItem item;
    
    QuotePictureClickListener(ModuleContentListAdapter listAdapter, ModuleItem moduleItem) {
        adapter = listAdapter;
        item = moduleItem;
    }
    
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.content.post.quote.picture);
		adapter.context.startActivity(intent);
	}
}
