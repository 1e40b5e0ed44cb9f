/*
 * Shows a failed page result. The view's status display is updated, then the list's adapter is
 * replaced by a one-row SimpleAdapter that binds the message to the notice layout's text view, so
 * the list shows only that message.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class ListSetAdapterTask
  implements Runnable
{
  private ListLoadTask loader;
  private PageResult result;
  private String text;

  ListSetAdapterTask(ListLoadTask loader, PageResult result, String text)
  {
    this.loader = loader;
    this.result = result;
    this.text = text;
  }

  public final void run()
  {
    this.loader.view.showStatus(this.result);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.text);
    list.add(map);
    SimpleAdapter adapter = new SimpleAdapter(CListFullView.getActivity(this.loader.view), list, R.layout.notice_list_item, new String[] { "text" }, new int[] { R.id.text });
    CListFullView.getListView(this.loader.view).setAdapter(adapter);
  }
}
