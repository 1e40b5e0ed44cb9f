/*
 * Click handler that launches the system camera to capture a photo into one fixed file under the
 * app's external files folder. When external storage is not mounted, it shows a cancelable alert
 * with the storage state instead. The capture starts for result with request code 1, so the result
 * arrives in the action view's activity under that code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ActionView;

import java.io.File;
import java.io.IOException;

public final  class CameraClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	
	public CameraClickListener(ActionView actionView) {
		this.actionView = actionView;
	}
	
	@Override
	public final void onClick(View v) {
		String storage = Environment.getExternalStorageState();
		if (storage.equals(Environment.MEDIA_MOUNTED)) {
			File file;

			// The path is built by hand as <external
			// root>/Android/data/<package>/files/camera.jpg, so every capture overwrites the same
			// file.
			String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(actionView).getPackageName() + "/files/camera.jpg";
			file = new File(filename);

			try {
				// Parent folders are made first so createNewFile can succeed. An IOException is
				// only logged, and only when debug_log is "1", and the camera still launches.
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
			} catch (IOException e)
			{if (MyApplication.instance.getString(R.string.debug_log).equals("1")) {
				Log.e("ZhuiDebug", "Could not create file.", e);
			}
			}
			AppUtils.log("ZhuiDebug", filename);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
			// EXTRA_OUTPUT makes the camera write the full-size image to this Uri instead of
			// returning a thumbnail.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			ActionView.getActivity(actionView).startActivityForResult(intent, 1);
		} else {
			// The raw storage state string, such as "removed" or "shared", is appended to the
			// message.
			AlertDialog dialog = new AlertDialog.Builder(ActionView.getActivity(actionView))
            .setMessage(ActionView.getActivity(actionView).getString(R.string.storage_unavailable) + storage)
            .setCancelable(true)
            .create();
			dialog.show();
		}
    }
}
