/*
 * Toggles the NightMode flag in the htmlshow preferences and retitles the menu item. It then
 * resets the view's load mode to 1 and reloads the page on a new thread through loadRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class NightModeMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;

	public NightModeMenuItemListener(ContentShowView view)
	{
		this.view  = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
    	SharedPreferences prefs = ContentShowView.getBaseActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	boolean value = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode",!value);
    	editor.commit();
    	// The title is picked from the value before the toggle, so turning night mode on (old
    	// value false) shows the off title.
    	item.setTitle(value ? ContentShowView.getBaseActivity(view).getString(R.string.opts_night_mode_on_title) :
    						ContentShowView.getBaseActivity(view).getString(R.string.opts_night_mode_off_title));
		ContentShowView.resetLoadMode(view, 1);
    	new Thread(view.loadRunnable).start();
		return false;
	}
}
