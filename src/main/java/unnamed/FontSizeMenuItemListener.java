/*
 * Opens the font size dialog for a ContentShowView. The saved txtSize style preselects one of
 * three entries. Choices go to FontSizeDialogClickListener, which reads this listener's view
 * field. The dialog is stored on the view so that listener can dismiss it after a choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class FontSizeMenuItemListener implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView view;

	public FontSizeMenuItemListener(ContentShowView view)
	{
		this.view  = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		int savedStyle = ContentShowView.getBaseActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).
				getInt("txtSize", android.R.style.TextAppearance_Small);
		int checkedItem = 0;
		// No saved value counts as small; any stored style other than small or medium preselects
		// the third entry.
		if(savedStyle == android.R.style.TextAppearance_Small)
			checkedItem = 0;
		else if(savedStyle == android.R.style.TextAppearance_Medium)
			checkedItem = 1;
		else
			checkedItem = 2;
		
		AlertDialog dialog = new AlertDialog.Builder(ContentShowView.getBaseActivity(view))
			.setIcon(R.drawable.icon_fontsize)
			.setTitle(R.string.opts_font_size_title)
			.setSingleChoiceItems(new CharSequence[]{ContentShowView.getBaseActivity(view).getString(R.string.small_3) ,
					ContentShowView.getBaseActivity(view).getString(R.string.normal_3),
					ContentShowView.getBaseActivity(view).getString(R.string.big_3) }, 
					checkedItem, new FontSizeDialogClickListener(this))
			.show();

		ContentShowView.setAlertDialog(view, dialog);
		return false;
	}
}
