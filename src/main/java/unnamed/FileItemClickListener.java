/*
 * Handles a tap on one row of the file list, using the row's position to look up its path in the
 * activity's path list. Row 0 moves up to the parent of its path, and a directory row opens that
 * directory. A file row asks for confirmation; FileConfirmListener receives the chosen path and
 * FileCancelListener receives this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2103969.FileListActivity;
import cn.ralrotra.client2103969.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	
	private int position;
    final FileListAdapter adapter;

	FileItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		String selected = null;
		// A position at or past the end of the path list does nothing, so the lookups below never
		// go out of range.
		if (FileListActivity.getPaths(adapter.activity).size() > position) {
			if (position == 0) {
				File directory = new File(FileListActivity.getPaths(adapter.activity).get(position));
				// At the root, getParent is null, so the up row has no effect there.
				if (directory.getParent() != null)
                    FileListActivity.loadDirectory(
							adapter.activity,
							directory.getParent(), 
							directory.getParentFile().listFiles());
			} else {
				File chooseFile = new File(FileListActivity.getPaths(adapter.activity).get(position));
				if (chooseFile.isDirectory()) { // 如果是文件夹，则进入目录
                    FileListActivity.loadDirectory(
							adapter.activity,
							chooseFile.getAbsolutePath(), chooseFile.listFiles());
				} else {
					// Only plain files reach the dialog, and the path is read again here for the
					// confirm listener.
					selected = FileListActivity.getPaths(adapter.activity).get(position);
					new AlertDialog.Builder(view.getContext())
							.setIcon(R.drawable.ic_dialog_info)
							.setTitle(R.string.dialog_info)
							.setMessage(R.string.action_upload_file)
							.setPositiveButton(R.string.yes,
									new FileConfirmListener(this, selected))
							.setNegativeButton(R.string.no, new FileCancelListener(this))
							.show();
				}
			}
		}			
	}
	    
}
