package unnamed;

import cn.ralrotra.client2103969.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed page status on the grid view, on the handler's thread, where GridLoadTask
 * posts it.
 */
final class ResultPostTask implements Runnable {
	private GridLoadTask loadTask;
	private PageResult result;
	private String text;

	ResultPostTask(GridLoadTask task, PageResult pageResult, String message) {
		loadTask = task;
		result = pageResult;
		text = message;
	}

	public final void run() {
		loadTask.gridView.showStatus( CListGridView.getActivity(
				loadTask.gridView), result);
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("text", text);
		list.add(map);
	}
}
