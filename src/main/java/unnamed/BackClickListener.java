/*
 * Back button handler for a ContentShowView: while its back stack holds more than one entry it
 * steps back, otherwise it finishes the hosting activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class BackClickListener implements OnClickListener
{
	private ContentShowView view;
	public BackClickListener(ContentShowView view)
	{
		this.view  = view;
	}

	@Override
	public final void onClick(View v)
	{
	      if(ContentShowView.getBackStack(view).size() > 1)
	      {
	    	  view.goBack();
	      }
	      else
	    	  ContentShowView.getBaseActivity(view).finish();
	}
}
