package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileBrowserLayout;
import unnamed.FileListAdapter;

/**
 * The file chooser that a form's file field opens (request code 3): it walks the directories from
 * "/", the first row going up, and answers the chosen file's path as the "path" extra.
 */
public class FileListActivity extends Activity {
	public ListView listView;
	/** Row 0: the directory shown; then the path of each row's file. */
	private ArrayList<String> paths = new ArrayList<String>();
	/** Row 0: the "go up" row; then each row's file name. */
	private ArrayList<String> items = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FileBrowserLayout(this, this));
	}

	public static ArrayList<String> getPaths(FileListActivity activity) {
		return activity.paths;
	}

	/** Shows the directory path with its files, directories first, each sorted by name. */
	public static void loadDirectory(FileListActivity activity, String path, File[] files) {
		ArrayList<String> items = new ArrayList<String>();
		ArrayList<String> paths = new ArrayList<String>();
		// Row 0 pairs ".." with the shown directory's path, so items and paths keep the same
		// indexes.
		items.add("..");
		paths.add(path);
		// A null listing (an unreadable directory) leaves only the ".." row. The clone leaves the
		// caller's array unsorted.
		File[] sorted = files == null ? new File[0] : files.clone();
		// Directories before files, then String.compareTo on names, which is case-sensitive ("B"
		// sorts before "a").
		Arrays.sort(sorted, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareTo(b.getName()));
		for (File file : sorted) {
			items.add(file.getName());
			paths.add(file.getAbsolutePath());
		}
		activity.refresh(items, paths);
	}

	/** Shows the rows items of the files paths; null keeps what is shown. */
	public void refresh(ArrayList<String> items, ArrayList<String> paths) {
		// paths must match items row for row.
		if (items != null) {
			this.items = items;
			this.paths = paths;
		}
		// listView must already be set when this runs.
		listView.setAdapter(new FileListAdapter(this, this, this.items));
	}
}
