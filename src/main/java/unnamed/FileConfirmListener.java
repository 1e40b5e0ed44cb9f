package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** The user takes the chosen file: the chooser answers its path ("path") and closes. */
final class FileConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener listener;
	private final String path;

	FileConfirmListener(FileItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The path goes back under the "path" key with RESULT_OK, and finish then closes the
		// chooser so the caller receives it.
		listener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
		listener.adapter.activity.finish();
	}
}
