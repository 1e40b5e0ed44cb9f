/*
 * Builds the file browser page by inflating the list layout into itself and handing its list view
 * to the activity. It then calls refresh with two nulls and loads the entries of the root
 * directory "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.FileListActivity;
import cn.ralrotra.client2103969.R;

import java.io.File;

public final class FileBrowserLayout extends RelativeLayout {
	public FileBrowserLayout(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.file_list_page, this);
		activity.listView = (ListView) findViewById(R.id.file_list);
		activity.refresh(null, null);
		FileListActivity.loadDirectory(activity, "/", new File("/").listFiles());
	}
}
