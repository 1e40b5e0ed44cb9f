package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

/** Gets the Alipay app when it is missing: ApkDownloadTask fetches its installer, then the user is asked to install it. */
final class AlipayInstaller {
	Context context;
	ProgressDialog progressDialog;

	AlipayInstaller(PaylistActivity activity) {
		context = activity;
	}

	/** The download ended (on the main thread): offers to install apkPath, or says it failed. */
	void downloaded(final String apkPath, boolean ok) {
		// Dismissed first on both outcomes, so it must have been set before the download ends.
		progressDialog.dismiss();
		if (!ok) {
			AppUtils.showMessage(context, context.getString(R.string.dialog_info), context.getString(R.string.alipay_download_failed), R.drawable.err);
			return;
		}
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.dialog_info)
				.setMessage(R.string.alipay_install)
				.setPositiveButton(R.string.alipay_install_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// This MIME type makes the system's package installer open the downloaded
						// file.
						intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
						context.startActivity(intent);
					}
				})
				.setNegativeButton(R.string.cancel, null).show();
	}
}
