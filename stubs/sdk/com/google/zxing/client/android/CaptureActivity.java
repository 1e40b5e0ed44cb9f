// Stand-in for ZXing's CaptureActivity (barcode scanner): a camera scanner can't run here.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows that scanning is not available; it reads no extras and returns no result. */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("The barcode scanner is not available here.");
		setContentView(text);
	}
}
