/*
 * Click handler that asks its ContentShowView to reload the current page; it holds no state
 * besides that view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class PageReloadClickListener implements OnClickListener
{
  public PageReloadClickListener(ContentShowView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    view.reloadPage();
  }
  
  private ContentShowView view;
}
