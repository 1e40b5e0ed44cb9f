/*
 * Forward button handler that asks its ContentShowView to move forward in its page history.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ForwardClickListener implements OnClickListener
{
	private ContentShowView view;

	public ForwardClickListener(ContentShowView contentView)
	{
		this.view = contentView;
	}
	
	@Override
	public final void onClick(View v)
	{
		view.goForward();
	}
}
