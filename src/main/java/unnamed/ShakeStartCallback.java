package unnamed;

import cn.ralrotra.client2103969.view.CShakeView;

/**
 * Starts the view's shake detector each time the activity resumes.
 */
public final class ShakeStartCallback implements ResumeCallback
{
  private CShakeView view;

  public ShakeStartCallback(CShakeView view)
  {
    this.view = view;
  }
  @Override
  public final void onCallback() {
    CShakeView.getShakeDetector(this.view).start();
  }
}
