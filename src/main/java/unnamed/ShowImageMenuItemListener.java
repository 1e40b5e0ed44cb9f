/*
 * Flips the ShowImg setting in the htmlshow preferences and retitles the menu item from the new
 * value. It then resets the load mode to 1 and reloads the page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ShowImageMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public ShowImageMenuItemListener(ContentShowView view)
	{
		this.view  = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
    	SharedPreferences prefs = ContentShowView.getBaseActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	// An absent value reads as 1, so the first click stores 0 and the title becomes the
    	// neterror string; a second click restores 1.
    	int value = prefs.getInt("ShowImg", 1);
    	value += 1;
    	value %= 2;
		editor.putInt("ShowImg", value);
    	editor.commit();
		item.setTitle(value == 0 ? ContentShowView.getBaseActivity(view).getString(R.string.opts_show_neterror_title) : 
	        	ContentShowView.getBaseActivity(view).getString(R.string.opts_show_noimage_title));
		ContentShowView.resetLoadMode(view, 1);
    	new Thread(view.loadRunnable).start();
		return false;
	}
}
