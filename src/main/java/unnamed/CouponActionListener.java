/*
 * Runs the coupon action stored on the detail page when the coupon button is tapped, using the
 * updater's activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class CouponActionListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	CouponActionListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override 
	public final void onClick(View v)
	{
		ActionLauncher.performAction(parent.activity, CommodityDetailPageView.getCouponAction(parent.view), null);
	}
}
