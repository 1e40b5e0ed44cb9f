/*
 * Run off the main thread, it copies the server's /pay/Alipay.apk into apkPath in 8192-byte
 * chunks. Then, on the main looper, it calls the installer's downloaded with the path and whether
 * the copy finished without an exception.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Downloads the Alipay installer from the app's server (/pay/Alipay.apk) to apkPath, then tells the installer. */
final class ApkDownloadTask implements Runnable {
	private AlipayInstaller installer;
	private String apkPath;

	ApkDownloadTask(AlipayInstaller installer, String apkPath) {
		this.installer = installer;
		this.apkPath = apkPath;
	}

	@Override
	public final void run() {
		boolean ok = false;
		try {
			InputStream in = new URL(AppConfig.getBaseUrl(installer.context, "") + "/pay/Alipay.apk").openStream();
			FileOutputStream out = new FileOutputStream(apkPath);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			ok = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The anonymous Runnable needs a final copy of ok to read it; any exception leaves it
		// false.
		final boolean done = ok;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				installer.downloaded(apkPath, done);
			}
		});
	}
}
