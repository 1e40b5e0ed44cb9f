/*
 * Opens a feed item's own picture in ImageViewDialogActivity when it is tapped. The item's
 * pictureUrl goes in the "SourceID" extra, and the adapter's activity launches it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class FeedPictureClickListener implements View.OnClickListener{
	private FeedItem item;
	private PersonFeedAdapter adapter;
	
	FeedPictureClickListener(PersonFeedAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		final Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.pictureUrl);
		this.adapter.activity.startActivity(intent);
	}
}
