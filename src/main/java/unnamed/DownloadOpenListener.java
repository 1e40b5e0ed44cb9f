/*
 * OK handler of the download prompt. It opens the download URL with an ACTION_VIEW intent from the
 * view's BaseActivity, so whichever app handles that URL takes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2103969.view.ContentShowView;

final class DownloadOpenListener implements DialogInterface.OnClickListener {
	private ContentShowDownloadListener owner;
	private String url;

	DownloadOpenListener(ContentShowDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		ContentShowView.getBaseActivity(owner.contentView).startActivity(intent);
	}
}
