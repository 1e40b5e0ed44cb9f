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
	public final boolean onMenuItemClick(MenuItem arg0)
	{
		// The preference stores a style resource id, not a size. Small is the default.
		int fontsize = ContentShowView.getBaseActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).
				getInt("txtSize", android.R.style.TextAppearance_Small);
		int result_id = 0;
		// Dialog index: Small is 0, Medium is 1, anything else is 2. FontSizeDialogClickListener
		// maps back in the same order.
		if(fontsize == android.R.style.TextAppearance_Small)
			result_id = 0;
		else if(fontsize == android.R.style.TextAppearance_Medium)
			result_id = 1;
		else
			result_id = 2;
		
		AlertDialog dialog = new AlertDialog.Builder(ContentShowView.getBaseActivity(view))
			.setIcon(R.drawable.icon_fontsize)
			.setTitle(R.string.opts_font_size_title)
			.setSingleChoiceItems(new CharSequence[]{ContentShowView.getBaseActivity(view).getString(R.string.small_3) ,
					ContentShowView.getBaseActivity(view).getString(R.string.normal_3),
					ContentShowView.getBaseActivity(view).getString(R.string.big_3) }, 
					result_id, new FontSizeDialogClickListener(this))
			.show();

		// The dialog is handed to the view so the click handler can dismiss it.
		ContentShowView.setAlertDialog(view, dialog);
		return false;
	}
}
