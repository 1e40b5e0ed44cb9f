/*
 * Opens the share activity for the current product, passing the page's action item, the product
 * title and the product's first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ShareActivity;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class ShareButtonListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	ShareButtonListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(parent.view), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(parent.view));
		intent.putExtra("Title", parent.product.info.title);
		// An empty picture array sends an empty string instead of reading past its end.
		intent.putExtra("ImageURL", (parent.product.info.pictures.length > 0) ? parent.product.info.pictures[0] : "");
		(CommodityDetailPageView.getActivity(parent.view)).startActivity(intent);
	}
}
