package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Requests to the app's server over HttpURLConnection. */
public final class HttpHelper {
	private static final int DEFAULT_TIMEOUT = 20000;

	/**
	 * Fetches url as text (UTF-8). With useTimeout a positive timeout (milliseconds) bounds the
	 * connection and the read, otherwise the default does; with noCache no cached answer is taken.
	 * A status other than 200 throws.
	 */
	public static String request(Context context, String url, int timeout, boolean useTimeout, boolean noCache) throws IOException {
		// Passing 0 when useTimeout is false makes open fall back to the 20-second default.
		HttpURLConnection connection = open(url, useTimeout ? timeout : 0, noCache);
		try {
			return new String(read(connection), "UTF-8");
		} finally {
			// Disconnected in finally, so a status error or a read failure still releases the
			// connection.
			connection.disconnect();
		}
	}

	/** Posts body (form-encoded) to url and fetches the answer as text, as request does. */
	public static String post(Context context, String url, String body) throws IOException {
		HttpURLConnection connection = open(url, 0, true);
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			// The body is sent as UTF-8 bytes and must already be form-encoded.
			out.write(body.getBytes("UTF-8"));
			// The body is finished before read asks for the response code.
			out.close();
			return new String(read(connection), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/** Fetches an image; null when the answer is not one, as when the server has no such image. */
	public static Bitmap loadBitmap(Context context, String url) throws IOException {
		// Images are fetched with caching allowed and the default timeouts.
		HttpURLConnection connection = open(url, 0, false);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			byte[] data = read(connection);
			// decodeByteArray returns null for bytes that are not a decodable image.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} finally {
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url, int timeout, boolean noCache) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Zero or negative timeouts select 20000 ms for both connect and read, so no request waits
		// without limit.
		connection.setConnectTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		connection.setReadTimeout(timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		connection.setUseCaches(!noCache);
		return connection;
	}

	private static byte[] read(HttpURLConnection connection) throws IOException {
		int code = connection.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + code + ": " + connection.getURL());
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies in 8 KB chunks until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
