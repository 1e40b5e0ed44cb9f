package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

/**
 * Opens ImageViewDialogActivity for a feed item's picture. It passes the raw pictureUrl, not the
 * resized URL, under "SourceID".
 */
final class PicClickListener implements View.OnClickListener{
	private FeedItem item;
	private PersonFeedAdapter adapter;
	
	PicClickListener(PersonFeedAdapter adapter0, FeedItem item0) {
		this.adapter = adapter0;
		this.item = item0;
	}

	public final void onClick(View view) {
		final Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		localIntent.putExtra("SourceID", item.pictureUrl);
		this.adapter.activity.startActivity(localIntent);
	}
}
