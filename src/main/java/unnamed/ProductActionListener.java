/*
 * Runs the buy action stored on the detail page when the buy button is tapped, using the updater's
 * activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class ProductActionListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	ProductActionListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.performAction(parent.activity, CommodityDetailPageView.getBuyAction(parent.view), null);
	}
}
