/*
 * Opens a quoted entry's full picture in ImageViewDialogActivity when its thumbnail is tapped. The
 * entry's pictureUrl goes in the "SourceID" extra, and the activity comes from the adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class EntryPicClickListener implements View.OnClickListener{
	private QuoteItem entry;
	private PersonFeedAdapter adapter;
	
	EntryPicClickListener(PersonFeedAdapter adapter, QuoteItem entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	public final void onClick(View view) {
		final Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", entry.pictureUrl);
		this.adapter.activity.startActivity(intent);
	}
}
