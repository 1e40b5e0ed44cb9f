/*
 * Opens the ContentShowView's current URL with an ACTION_VIEW intent started from the hosting
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class OpenUrlMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public OpenUrlMenuItemListener(ContentShowView view)
	{
		this.view  = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		// With no URL the click does nothing; either way, false is returned so normal menu
		// handling continues.
		if(ContentShowView.getUrl(view)!=null)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
        	intent.setData(Uri.parse(ContentShowView.getUrl(view)));
        	ContentShowView.getBaseActivity(view).startActivity(intent);
		}
		return false;
	}
}
