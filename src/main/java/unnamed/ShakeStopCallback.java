package unnamed;

import cn.ralrotra.client2103969.view.CShakeView;

/**
 * Stops the view's shake detector when the activity is destroyed.
 */
public final class ShakeStopCallback
  implements DestroyCallback
{
  private CShakeView view;

  public ShakeStopCallback(CShakeView view)
  {
    this.view = view;
  }
  @Override
  public final void onCallback() {
    CShakeView.getShakeDetector(this.view).stop();
  }
}
