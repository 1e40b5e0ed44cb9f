package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2103969.ShareActivity;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ShareClickListener implements OnClickListener
{
	private ContentShowView view;
	private ContentPage item;
	private ActionItem action;

	public ShareClickListener(ContentShowView cview, ActionItem actionItem, ContentPage page)
	{
		this.view = cview;
		this.action = actionItem;
		this.item = page;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		// Opens ShareActivity with the action under "ActionItem" and the page title under "Title".
		// The receiver must read these same keys.
		Intent i = new Intent(ContentShowView.getBaseActivity(view),ShareActivity.class);
		i.putExtra("ActionItem",this.action);
		i.putExtra("Title",item.title);
		ContentShowView.getBaseActivity(view).startActivity(i);
	}
}
