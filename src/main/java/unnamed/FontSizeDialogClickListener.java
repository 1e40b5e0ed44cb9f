/*
 * Applies a font size chosen in the dialog built by FontSizeMenuItemListener. The choice index is
 * mapped to a text appearance style and stored under txtSize in the htmlshow preferences, which
 * that menu listener reads back to preselect an entry. The web view is then refilled from
 * ContentShowView.buildHtml, and the dialog the menu listener stored on the view is dismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;

import cn.ralrotra.client2103969.view.ContentShowView;

final class FontSizeDialogClickListener implements OnClickListener
{
	private FontSizeMenuItemListener owner;

	FontSizeDialogClickListener(FontSizeMenuItemListener listener)
	{
		this.owner = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		SharedPreferences.Editor editor;
		int styleId = 0;
    	switch(which)
    	{
    	case 0:
    		styleId = android.R.style.TextAppearance_Small;
    		break;
    	case 1:
    		styleId = android.R.style.TextAppearance_Medium;
    		break;
    	// Any index past 1 selects the large style.
    	default:
    		styleId = android.R.style.TextAppearance_Large;
    	}
    	editor = ContentShowView.getBaseActivity(owner.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
    	editor.putInt("txtSize", styleId);
    	editor.commit();
    	ContentShowView.getWebView(owner.view).getSettings().setBlockNetworkImage(true);
    	ContentShowView.getWebView(owner.view).loadDataWithBaseURL("", 
        		ContentShowView.buildHtml(owner.view), 
        		"text/html", "utf-8", "");
    	owner.view.dismissDialog();
	}
}
