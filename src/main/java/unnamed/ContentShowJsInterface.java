/*
 * The constructor accepts a content view and stores no state.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowJsInterface {
  public ContentShowJsInterface(ContentShowView contentShowView) {
  }
}
