/*
 * Forwards a menu-button click to the menu bar's menu listener, doing nothing when none is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.BaseMenuBar;

final class MenuButtonListener implements View.OnClickListener
{
  private MenuBarAdapter holder;

  MenuButtonListener(MenuBarAdapter holder)
  {
    this.holder = holder;
  }

  public final void onClick(View view)
  {
    if (BaseMenuBar.getMenuListener(this.holder.menuBar) != null)
      BaseMenuBar.getMenuListener(this.holder.menuBar).onMenuClick();
  }
}
