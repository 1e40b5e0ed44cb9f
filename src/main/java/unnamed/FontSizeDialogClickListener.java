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
	public final void onClick(DialogInterface arg0, int arg1)
	{
		SharedPreferences.Editor mEdit;
		int result_id = 0;
    	// This is the inverse of the index mapping in FontSizeMenuItemListener; any index above 1
    	// saves Large.
    	switch(arg1)
    	{
    	case 0:
    		result_id = android.R.style.TextAppearance_Small;
    		break;
    	case 1:
    		result_id = android.R.style.TextAppearance_Medium;
    		break;
    	default:
    		result_id = android.R.style.TextAppearance_Large;
    	}
    	mEdit = ContentShowView.getBaseActivity(owner.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit();
    	mEdit.putInt("txtSize", result_id);
    	// The value is saved before the page HTML is rebuilt below.
    	mEdit.commit();
    	// Network images are blocked before the rebuilt HTML is loaded with an empty base URL.
    	ContentShowView.getWebView(owner.view).getSettings().setBlockNetworkImage(true);
    	ContentShowView.getWebView(owner.view).loadDataWithBaseURL("", 
        		ContentShowView.buildHtml(owner.view), 
        		"text/html", "utf-8", "");
    	owner.view.dismissDialog();
	}
}
