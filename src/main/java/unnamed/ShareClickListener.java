/*
 * Click handler that starts ShareActivity from the hosting activity of a ContentShowView, passing
 * the action item and the page title as intent extras.
 */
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

	public ShareClickListener(ContentShowView contentView, ActionItem actionItem, ContentPage page)
	{
		this.view = contentView;
		this.action = actionItem;
		this.item = page;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(ContentShowView.getBaseActivity(view),ShareActivity.class);
		// The extras ActionItem and Title are the only data passed on; the view itself is used
		// just to reach its activity.
		intent.putExtra("ActionItem",this.action);
		intent.putExtra("Title",item.title);
		ContentShowView.getBaseActivity(view).startActivity(intent);
	}
}
