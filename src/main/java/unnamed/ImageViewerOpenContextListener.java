/*
 * Dialog button handler that opens the image viewer for one source id from any Context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.ImageViewerActivity;

/* open image viewer */
final class ImageViewerOpenContextListener implements DialogInterface.OnClickListener {
	private String sourceId;
	private Context context;

	ImageViewerOpenContextListener(Context context, String sourceId) {
		this.context = context;
		this.sourceId = sourceId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		// Starting an activity from a Context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK; with the flag this also works from an application or service
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
