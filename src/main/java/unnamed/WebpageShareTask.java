/*
 * Shares a web page to WeChat off the UI thread. It builds a webpage message with title and
 * description, adds a downloaded thumbnail if a URL was given, and sends it through
 * MyApplication.wxApi to a chat or the timeline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2103969.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

/**
 * 分享网页到微信
 * @see com.tencent.mm.sdk.openapi.IWXAPI#sendReq
 */
public final class WebpageShareTask extends AsyncTask {
	private boolean toTimeline;
	private String thumbUrl;
	private String pageUrl;
	private String description;
	private String title;

	public WebpageShareTask(String imageUrl, String pageUrl, String pageDescription, String title,
							boolean shareToTimeLine) {
		thumbUrl = imageUrl;
		this.pageUrl = pageUrl;
		description = pageDescription;
		this.title = title;
		toTimeline = shareToTimeLine;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			WXWebpageObject webPage = new WXWebpageObject();
			webPage.webpageUrl = pageUrl;
			WXMediaMessage message = new WXMediaMessage(webPage);
			message.title = title;
			message.description = description;
			if (thumbUrl != null && !thumbUrl.equals("")) {
				// The image is fetched synchronously, which is fine in doInBackground. The finally
				// block closes the stream even if decoding throws.
				InputStream in = (new URL(thumbUrl)).openStream();
				Bitmap thumb;
				try {
					thumb = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				// Scaled to 100x100 px whatever the source aspect ratio; a thumbnail of that size
				// comes back as it is and is kept.
				Bitmap scaled = Bitmap.createScaledBitmap(thumb, 100, 100, true);
				// The source is recycled only when a new bitmap was made. If the same object came
				// back, recycling it would break the bytes taken from scaled.
				if (scaled != thumb) thumb.recycle();
				message.thumbData = DisplayUtil.bitmapToBytes(scaled, true);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// A time-based transaction string gives each request its own id.
			req.transaction = "webpage" + System.currentTimeMillis();
			req.message = message;
			// Scene 1 targets the WeChat timeline and scene 0 a chat session.
			req.scene = toTimeline ? 1 : 0;
			MyApplication.wxApi.sendReq(req);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Returns false whether or not the request was sent.
		return Boolean.valueOf(false);
	}
}
