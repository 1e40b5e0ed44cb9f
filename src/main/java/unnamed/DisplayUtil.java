package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import java.security.MessageDigest;

/** Sizes on the screen, resources looked up by name, and names for cache files. */
public final class DisplayUtil {
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 before the cast rounds to nearest: 7 dip at density 1.5 is 10.5, giving 11.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The width that pages are laid out in: the screen less 40 pixels of margin. */
	public static int getContentWidth(Context context) {
		// On a screen 720 pixels wide this gives 680.
		return context.getResources().getDisplayMetrics().widthPixels - 40;
	}

	/**
	 * The width to show a picture of width pixels in: its own, or the available width when it is
	 * wider (or its width is unknown); with shrinkOnly false, always the available width.
	 */
	public static int fitWidth(int available, int width, boolean shrinkOnly) {
		if (!shrinkOnly || width <= 0 || width > available) {
			return available;
		}
		return width;
	}

	/** The drawable of that name in this app, or 0. */
	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when no resource has that name, so callers must check for 0.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The layout of that name in this app, or 0. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The bitmap as PNG bytes; with recycle the bitmap is freed after. */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}

	/** The MD5 of text in hex, to name a cache file after a URL. */
	public static String hashString(String text) {
		try {
			// UTF-8 bytes give the same name for the same URL on any device, written as 32 hex
			// digits.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Java requires every platform to provide MD5 and UTF-8, so this is not expected.
			throw new IllegalStateException(e);
		}
	}
}
