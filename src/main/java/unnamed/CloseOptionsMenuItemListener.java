/*
 * Menu item handler that closes the options menu of the activity hosting a ContentShowView;
 * returning false leaves the item's normal menu processing in place.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class CloseOptionsMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public CloseOptionsMenuItemListener(ContentShowView contentShowView)
	{
		this.view  = contentShowView;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		ContentShowView.getBaseActivity(view).closeOptionsMenu(); 
		return false;
	}

}
