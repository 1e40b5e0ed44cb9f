package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

/** Opens a tapped gallery picture of the product page in the picture viewer, passing its URL under "SourceID". */
final class ImageItemClickListener implements View.OnClickListener {
	private CommodityImageAdapter adapter;
	private ImageItem item;

	ImageItemClickListener(CommodityImageAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Each tap starts a new viewer activity. The URL is passed as stored, without scaling.
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
