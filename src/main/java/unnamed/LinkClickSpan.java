/*
 * Clickable text span that runs its ActionItem through ActionLauncher with the page view's
 * BaseActivity. It is drawn without an underline in a fixed, fully opaque colour.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

public final class LinkClickSpan extends ClickableSpan
{
  private WeiboDetailPageView view;
  private ActionItem action;

  public LinkClickSpan(WeiboDetailPageView view, ActionItem action)
  {
    this.view = view;
    this.action = action;
  }

  @Override
  public final void onClick(View widget)
  {
    ActionLauncher.performAction(WeiboDetailPageView.getBaseActivity(this.view), this.action, null);
  }

  @Override
  public final void updateDrawState(TextPaint paint)
  {
    super.updateDrawState(paint);
    paint.setUnderlineText(false);
    paint.setARGB(255, 61, 174, 254);
  }
}
