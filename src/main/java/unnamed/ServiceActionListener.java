/*
 * Runs the service action stored on the detail page when the service block is tapped, using the
 * updater's activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class ServiceActionListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	ServiceActionListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.performAction(parent.activity, CommodityDetailPageView.getServiceAction(parent.view), null);
	}
}
