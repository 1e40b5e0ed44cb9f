/*
 * Switches the image-text grid to the clicked action and reloads it; the action is set first so
 * the reload uses it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

final class GridActionClickListener
  implements View.OnClickListener
{
  private CategoryTabAdapter holder;
  private ActionItem action;

  GridActionClickListener(CategoryTabAdapter holder, ActionItem action)
  {
    this.holder = holder;
    this.action = action;
  }

  public final void onClick(View view)
  {
    CListGridImgTxtView.setCurrentAction(this.holder.view, this.action);
    CListGridImgTxtView.reload(this.holder.view);
  }
}
