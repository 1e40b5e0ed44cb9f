/*
 * Drives the account screens through Robolectric against the stub server and checks what each step
 * leaves behind: toasts, whether the screen finished, and the "login" shared preferences. Each
 * test starts from a logged-out state, because loggedOut clears the static main.loggedIn and
 * AppConfig.loginString first. submit is the step every form uses: it clears old toasts, fills the
 * fields, taps the button and waits for one of the two outcomes, so the assertion after it reads
 * only that submission's toast. stored reads back what a screen saved, and open starts a screen
 * directly with the isExtends extra.
 */
package cn.ralrotra.client2103969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** Accounts against the stub server: log in, register, change name and password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * JUnit wraps each test in this rule. The first test calls its stop and start to make one
	 * registration fail with a network error and the next one succeed.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	/**
	 * Runs before each test. The first test relies on it to see the home screen's not-logged-in
	 * dialog.
	 */
	@Before
	public void loggedOut() {
		main.loggedIn = false;
		AppConfig.loginString = "";
	}

	/**
	 * Searches every dialog Robolectric recorded as shown, not just the latest one. It returns the
	 * first dialog that is still showing and whose message contains text as a substring, and fails
	 * the test with an AssertionError when none matches.
	 */
	static AlertDialog dialogSaying(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Dialogs without the standard message view give null here and are skipped.
			TextView message = (TextView) dialog.findViewById(android.R.id.message);
			if (dialog.isShowing() && message != null && message.getText().toString().contains(text)) {
				return (AlertDialog) dialog;
			}
		}
		throw new AssertionError("no dialog saying " + text);
	}

	/** Fills the form's fields in order and taps its button, then waits until the screen closes or a toast says something. */
	private static void submit(final Activity activity, int button, int[] fields, String... values) throws Exception {
		// Cleared first, so the wait below cannot be satisfied by a toast left over from an
		// earlier submission.
		ShadowToast.reset();
		// fields and values pair by index; values needs at least as many entries as fields, or
		// this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		activity.findViewById(button).performClick();
		// Both outcomes end the wait (success finishes the screen, failure toasts), so one helper
		// serves both cases and the caller's asserts tell them apart.
		StartupTest.waitFor(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
	}

	private static String stored(Activity activity, String key) {
		// Reads the private "login" preferences. A missing key gives "", the same value the logout
		// checks expect.
		return activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString(key, "");
	}

	private static <T extends Activity> T open(Class<T> type) {
		// setup() takes the screen through create, start and resume before it is returned.
		return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get();
	}

	/**
	 * Login form field ids in the order submit fills them: username, then password.
	 */
	private static final int[] LOGIN = { R.id.username, R.id.password };

	@Test
	public void logInRegisterChangePasswordAndLogOut() throws Exception {
		main home = StartupTest.startHome();
		// A logged-out start shows this dialog; its positive button leads on to the login screen.
		dialogSaying("not logged in").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so work posted by the click has run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
		// The login screen is built from the exact intent home started, so it receives home's
		// extras and request.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		// A wrong password toasts and leaves the form open for another try.
		submit(login, R.id.login, LOGIN, "anna", "wrong");
		assertEquals("Wrong password for anna", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		submit(login, R.id.login, LOGIN, "anna", "town123");
		assertTrue(login.isFinishing());
		// A good login returns RESULT_OK to home's startActivityForResult, saves the username and
		// a non-empty login string, and copies that string into AppConfig.loginString.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("anna", stored(login, "username"));
		assertFalse(stored(login, "loginstr").equals(""));
		assertEquals(stored(login, "loginstr"), AppConfig.loginString);

		RegActivity reg = open(RegActivity.class);
		int[] regFields = { R.id.editUserName, R.id.editPassword };
		submit(reg, R.id.regButton, regFields, "anna", "pw1");
		assertEquals("The username anna is taken", ShadowToast.getTextOfLatestToast());
		// With the server stopped the request cannot connect, so the app shows its
		// network_exception string instead of a server message.
		server.stop();
		submit(reg, R.id.regButton, regFields, "bob", "pw1");
		assertEquals(reg.getString(R.string.network_exception), ShadowToast.getTextOfLatestToast());
		// The same form instance submits again after the failure and succeeds, so it stayed
		// usable.
		server.start();
		submit(reg, R.id.regButton, regFields, "bob", "pw1");
		assertTrue(reg.isFinishing());
		assertEquals("bob", stored(reg, "username"));
		// Registering logs the new account in, replacing the login string both in memory and on
		// disk.
		String bobLogin = AppConfig.loginString;
		assertEquals(bobLogin, stored(reg, "loginstr"));

		// The account screen's second entry changes the password.
		ManageAccountActivity account = open(ManageAccountActivity.class);
		account.listView.performItemClick(null, 1, 1);
		// The change-password screen is built from the intent the account screen started.
		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
		int[] passwords = { R.id.oldpassword, R.id.newpassword };
		// pw0 is not the password set at registration, so the old password is refused.
		submit(change, R.id.submit, passwords, "pw0", "pw2");
		assertEquals("Wrong old password", ShadowToast.getTextOfLatestToast());
		submit(change, R.id.submit, passwords, "pw1", "pw2");
		// submit's wait can end on the toast before the screen closes, so this waits again for
		// finishing before the toast is checked.
		StartupTest.waitFor(() -> change.isFinishing());
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

		UserInfoActivity info = open(UserInfoActivity.class);
		assertEquals("Username：bob", ((TextView) info.findViewById(R.id.username_tView)).getText().toString());
		// The push token as StartupServiceTask marks it sent.
		main.getPrefs().putString("TSID", "push-1");
		// Written before logout so the asserts below can show that logout clears TSID and sets
		// haveSend back to false.
		main.getPrefs().putBoolean("haveSend", true);
		info.findViewById(R.id.signout_tView).performClick();
		// Logging out asks for confirmation first; only the positive button clears the login.
		dialogSaying("Log out now?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(info.isFinishing());
		// stored also gives "" for a missing key, so these pass whether logout blanks the keys or
		// removes them.
		assertEquals("", stored(info, "loginstr"));
		assertEquals("", stored(info, "username"));
		assertEquals("", stored(info, "TSID"));
		// The default here is true, so this passes only if haveSend is stored as false, not merely
		// removed.
		assertFalse(info.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("haveSend", true));
		assertEquals("", AppConfig.loginString);

		login = open(LoginActivity.class);
		submit(login, R.id.login, LOGIN, "bob", "pw1");
		// The old password fails and the new one works, so the change reached the server.
		assertEquals("Wrong password for bob", ShadowToast.getTextOfLatestToast());
		submit(login, R.id.login, LOGIN, "bob", "pw2");
		assertTrue(login.isFinishing());
		assertEquals("bob", stored(login, "username"));
	}

	@Test
	public void changingTheNameNeedsThePasswordAndAFreeName() throws Exception {
		// This test logs in through the form directly, without going through the home screen.
		LoginActivity login = open(LoginActivity.class);
		submit(login, R.id.login, LOGIN, "anna", "town123");
		ChangeUsernameActivity change = open(ChangeUsernameActivity.class);
		int[] fields = { R.id.oldusername, R.id.newusername };
		// The fields take the current password and then the new name; a wrong password is refused
		// with the login's wording.
		submit(change, R.id.submit, fields, "nope", "hanna");
		assertEquals("Wrong password for anna", ShadowToast.getTextOfLatestToast());
		// A name already in use is refused and the screen stays open.
		submit(change, R.id.submit, fields, "town123", "anna");
		assertEquals("The username anna is taken", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		submit(change, R.id.submit, fields, "town123", "hanna");
		// As with the password change, waits for the screen to close before the final toast is
		// read.
		StartupTest.waitFor(() -> change.isFinishing());
		assertEquals("Username changed to hanna", ShadowToast.getTextOfLatestToast());
		assertEquals("hanna", stored(change, "username"));
		// Renaming updates the stored username, and the stored login string still equals the
		// in-memory one.
		assertEquals(AppConfig.loginString, stored(change, "loginstr"));
		// An empty field stops the login form before it asks the server.
		login = open(LoginActivity.class);
		// Reset so that a null latest toast below proves nothing was shown.
		ShadowToast.reset();
		((EditText) login.findViewById(R.id.username)).setText("hanna");
		// The password is left empty here.
		login.findViewById(R.id.login).performClick();
		// No finish or toast is expected, so submit's wait would never end. A fixed sleep and then
		// a looper idle give any late toast a chance to appear.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
