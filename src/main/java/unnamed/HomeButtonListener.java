/*
 * Dismisses the menu bar and returns to the main activity. With CLEAR_TOP and SINGLE_TOP, an
 * existing main instance is brought forward and the activities above it are closed, instead of a
 * new instance being started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.main;

final class HomeButtonListener implements View.OnClickListener
{
  private MenuBarAdapter holder;

  HomeButtonListener(MenuBarAdapter holder)
  {
    this.holder = holder;
  }

  public final void onClick(View view)
  {
    this.holder.menuBar.dismiss();
    Intent intent = new Intent(this.holder.activity, main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.holder.activity.startActivity(intent);
  }
}
