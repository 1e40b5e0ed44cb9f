package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted when a page loads with a failing status, to show that status in a dialog on the view's
 * activity.
 */
final class ListLoadSuccessTask implements Runnable {
	private ListLoadTask2 parent;
	private PageResult item;
	private String text;
	
	ListLoadSuccessTask(ListLoadTask2 parent, PageResult item, String text) {
		this.parent = parent;
		this.item = item;
		this.text = text;
	}

	@Override
	public final void run() {
		parent.view.showResultDialog(CListGridImgTxtView.getActivity(parent.view), this.item);
	      ArrayList list = new ArrayList();
	      HashMap map = new HashMap();
	      map.put("text", this.text);
	      list.add(map);
	}
}
