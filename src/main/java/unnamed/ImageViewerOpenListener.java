/*
 * Dialog button handler that opens the image viewer for one source id, launched from an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.ImageViewerActivity;

/* open image viewer */
final class ImageViewerOpenListener implements DialogInterface.OnClickListener {
	private String sourceId;
	private Activity activity;

	ImageViewerOpenListener(Activity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		// Started from an Activity, the viewer joins that activity's task, so no new-task flag is
		// needed.
		activity.startActivity(intent);
	}
}
