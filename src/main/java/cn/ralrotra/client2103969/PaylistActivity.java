package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.PayDialogListener;
import unnamed.PayListAdapter;
import unnamed.PayParams;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * The pay screen of an action of type 15 (the "ActionItem" extra is the order): lists the ways to pay; a tap
 * fetches the order for that way from the server (PayTask) and hands it to that payment app's SDK.
 */
public class PaylistActivity extends Activity {
	/** What the screen answers its opener once the order is paid. */
	public static class Config {
		/**
		 * RESULT_OK unless it is changed before the screen finishes.
		 */
		public int resultCode = RESULT_OK;
	}

	public ActionItem order;
	public ArrayList items = new ArrayList();
	public Config config = new Config();
	private PayResponse response;
	/** Where the payment SDK posts its result. */
	private PayResultHandler payInfo;
	private ProgressDialog progressDialog;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		// The extra must be present: order.title is read on the next line and throws on a missing
		// order.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(order.title);
		// Each way's number, 1 or 2, picks the payment SDK that a tap on it uses.
		items.add(new PayParams(this, getString(R.string.pay_way_alipay), 1));
		items.add(new PayParams(this, getString(R.string.pay_way_unionpay), 2));
		payInfo = new PayResultHandler(this);
		listView = (ListView) findViewById(R.id.payList);
		listView.setAdapter(new PayListAdapter(this, this));
	}

	/** The UnionPay plugin answers here with pay_result: success, fail or cancel. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No data, or data without pay_result, shows nothing.
		String result = data == null ? null : data.getStringExtra("pay_result");
		// equalsIgnoreCase on the literal is null-safe, so a null result falls through to the next
		// test.
		if ("success".equalsIgnoreCase(result)) {
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.dialog_info)
					.setMessage(R.string.pay_success).setPositiveButton(R.string.ok, new PayDialogListener(this)).show();
		} else if (result != null) {
			// Cancel gets its own message; any other result besides success counts as a failure.
			AppUtils.showMessage(this, getString(R.string.dialog_info),
					getString("cancel".equalsIgnoreCase(result) ? R.string.alpay_error_6001 : R.string.pay_failed), R.drawable.err);
		}
	}

	/**
	 * Answers the server's PayResponse, not the order extra.
	 */
	public static PayResponse getOrder(PaylistActivity activity) {
		return activity.response;
	}

	public static void setResponse(PaylistActivity activity, PayResponse response) {
		activity.response = response;
	}

	public static PayResultHandler getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/**
	 * Does nothing when no dialog is shown; clearing the field makes a second call do nothing.
	 */
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
