package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowStub {
  /**
   * The ContentShowView argument is ignored, and this class keeps no state.
   */
  public ContentShowStub(ContentShowView contentShowView) {
  }
}
