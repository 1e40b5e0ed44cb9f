/*
 * Runs the shop action stored on the detail page when the shop entry is tapped, using the
 * updater's activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class FavoriteActionListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	FavoriteActionListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override public final void onClick(View v)
	{
		ActionLauncher.performAction(parent.activity, CommodityDetailPageView.getShopAction(parent.view), null);
	}
}
