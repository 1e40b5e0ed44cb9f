/*
 * Drives the pay screen from the home's pay action. ActionLauncher.performAction turns an
 * ActionItem into the intent that starts PaylistActivity, and the test waits until the screen
 * lists its two ways to pay. Each test taps a row and follows the dialogs and toasts that come
 * back, reading the fetched order through PaylistActivity.getOrder. PayVerifier.setAnswer fixes
 * the answer a payment returns, and it is cleared after each test. Every wait polls until the
 * expected message shows.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StubServerRule;

/** The pay action of the home (id 7, type 15): the ways to pay, the order from the server, the unpaid answer. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	@After
	public void tearDown() {
		// setAnswer is static, so clearing it keeps one test's fixed answer from reaching the
		// next.
		PayVerifier.setAnswer(null);
	}

	/** Opens the pay screen with the intent that ActionLauncher sends for the home's pay action. */
	private PaylistActivity open(ListView[] list) throws Exception {
		ActionItem item = new ActionItem();
		item.id = 7;
		item.type = 15;
		item.sourceId = "order-1";
		// actionParam is a query fragment that starts with '&' and carries an amount and a
		// URL-encoded subject.
		item.actionParam = "&Amount=9.90&Subject=Town%20map";
		item.title = "Pay for a town map";
		// A plain Activity is the launching context. The intent it starts is read back from its
		// shadow and used to build PaylistActivity.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.performAction(home, item, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		final PaylistActivity activity = Robolectric.buildActivity(PaylistActivity.class, intent).setup().get();
		final ListView view = (ListView) activity.findViewById(R.id.payList);
		// Rows are added after setup, so both are awaited before any test reads them by index.
		waitFor(() -> view.getChildCount() == 2);
		// The list is handed back through the one-slot array because the method already returns
		// the activity.
		list[0] = view;
		return activity;
	}

	private static String label(ListView list, int i) {
		// getChildAt reads laid-out rows, so i must be 0 or 1, the two rows awaited in open.
		return ((TextView) list.getChildAt(i).findViewById(R.id.paylabel)).getText().toString();
	}

	private static boolean latestSays(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns false while no dialog has shown or the latest one is closed, so waits keep
		// polling. A dialog without a message view also gives false.
		if (dialog == null || !dialog.isShowing()) {
			return false;
		}
		TextView message = (TextView) dialog.findViewById(android.R.id.message);
		return message != null && message.getText().toString().equals(text);
	}

	@Test
	public void unionPayOrderIsFetchedAndAnswersUnpaid() throws Exception {
		ListView[] list = new ListView[1];
		final PaylistActivity activity = open(list);
		assertEquals("Pay for a town map", activity.getTitle().toString());
		assertEquals("Alipay", label(list[0], 0));
		assertEquals("UnionPay", label(list[0], 1));

		// Tapping row 1 fetches an order and pays. The payment comes back unpaid, so the retry
		// prompt shows and the order data is order-1-1.
		list[0].getChildAt(1).performClick();
		waitFor(() -> latestSays("Payment not completed. Try again?"));
		assertEquals("order-1-1", PaylistActivity.getOrder(activity).orderData);

		// Positive retries with a new order: the data becomes order-1-2, so each attempt fetches
		// its own order.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "order-1-2".equals(PaylistActivity.getOrder(activity).orderData) && latestSays("Payment not completed. Try again?"));
		// Negative closes the prompt but leaves the screen open for another choice.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());

		// With the server down the order can't be fetched: the progress dialog closes and the failure shows.
		server.stop();
		// With the server stopped, the order fetch fails. The pay_failed toast shows and the
		// latest dialog, the progress one, is closed.
		list[0].getChildAt(1).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void alipayMissingOffersInstallAndUnpaidOrUnsignedAnswersDontFinish() throws Exception {
		ListView[] list = new ListView[1];
		final PaylistActivity activity = open(list);
		// Without the needed package installed, the row 0 tap asks to install it. Positive then
		// starts an install intent for a package archive, whose file content is checked byte for
		// byte.
		list[0].getChildAt(0).performClick();
		waitFor(() -> latestSays("Alipay is needed to pay. Install it now?"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("placeholder installer", new String(java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()), "US-ASCII"));

		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		// Registering the package name the screen checks for lets the same tap go on to fetch an
		// order and pay.
		shadowOf(activity.getPackageManager()).installPackage(alipay);
		list[0].getChildAt(0).performClick();
		waitFor(() -> latestSays("Payment not completed"));
		// The order data quotes out_trade_no. Splitting on the key and then on the next quote
		// pulls out order-1-1.
		assertEquals("order-1-1", PaylistActivity.getOrder(activity).orderData.split("out_trade_no=\"")[1].split("\"")[0]);

		// A paid answer whose result is not signed with the order's key is refused.
		PayVerifier.setAnswer("resultStatus={9000};memo={};result={partner=\"2088000000002103\"&success=\"true\"&sign_type=\"RSA\"&sign=\"AAAA\"}");
		// A refused signature, like an unpaid answer, leaves the activity running instead of
		// finishing it.
		list[0].getChildAt(0).performClick();
		waitFor(() -> latestSays("Payment signature error"));
		assertFalse(activity.isFinishing());
	}
}
