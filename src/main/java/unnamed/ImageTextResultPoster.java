/*
 * Runnable posted when a page load returns an unsuccessful result; it asks the grid view to show
 * its result dialog for that result.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class ImageTextResultPoster implements Runnable {
	private ImageTextLoadTask parent;
	private PageResult result;
	private String text;
	
	/**
	 * text is the result's message, captured by the load task when it posted this runnable.
	 */
	ImageTextResultPoster(ImageTextLoadTask parent, PageResult result, String text) {
		this.parent = parent;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		parent.view.showResultDialog(CListGridImgTxtView.getActivity(parent.view), this.result);
	      ArrayList list = new ArrayList();
	      HashMap map = new HashMap();
	      map.put("text", this.text);
	      list.add(map);
	}
}
