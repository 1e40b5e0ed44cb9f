/*
 * Runs on the handler after an unsuccessful list load. It calls the view's showError, then
 * replaces the list contents with one notice row showing the message.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListPostResultRunnable
    implements Runnable
{

	private ListLoadRunnable loader;
	private PageResult result;
	private String text;

    ListPostResultRunnable(ListLoadRunnable loader, PageResult result, String text)
    {
        this.loader = loader;
        this.result = result;
        this.text = text;
    }
    
    @Override
    public final void run()
    {
        loader.view.showError(CListView.getActivity(loader.view), result);
        // The single map's "text" key is bound to R.id.text in notice_list_item through the
        // adapter's from and to arrays.
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
        android.widget.SimpleAdapter simpleadapter = new android.widget.SimpleAdapter(CListView.getActivity(loader.view), arraylist, R.layout.notice_list_item, new String[] {
            "text"
        }, new int[] {
            R.id.text
        });
        CListView.getListView(loader.view).setAdapter(simpleadapter);

    }
}
