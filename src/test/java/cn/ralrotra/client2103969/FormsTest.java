/*
 * Opens form actions the way a tap does and checks that ActionView shows the fields, counts typed
 * characters, and sends the values; the stub server's reply appears in a dialog. openForm calls
 * ActionLauncher.performAction from a bare activity, builds the BaseActivity it starts, and waits
 * for content to be laid out. collect walks the view tree to find inputs and labels by class. The
 * file test first picks a file in FileListActivity and keeps its result intent, then hands that
 * intent to the upload form as the result of its attach button.
 */
package cn.ralrotra.client2103969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.view.ActionView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** An action group as a form in ActionView; the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
	/**
	 * Each test runs with the stub server, which answers the form submissions.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	/** Runs the form action zid/actionId as a tap does and opens the screen it starts. */
	private static BaseActivity openForm(int zid, int actionId) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 3;
		item.zid = zid;
		item.actionId = actionId;
		// A plain Activity is enough as the context that performAction starts the screen from.
		final Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.performAction((android.content.Context) from, item, null);
		// The start need not happen during the call itself, so this waits for it.
		StartupTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		// The form is added to contentLayout only once it is ready, so a child count above zero
		// marks the form as ready.
		StartupTest.waitFor(() -> activity.contentLayout.getChildCount() > 0);
		return activity;
	}

	/**
	 * Depth-first, pre-order walk: each view is added before its children, so results follow tree
	 * order. A ViewGroup that matches type is both added and searched.
	 */
	private static void collect(View view, Class<?> type, ArrayList<View> found) {
		if (type.isInstance(view)) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/**
	 * Returns "" when no dialog has been shown, so waits on startsWith simply keep polling.
	 */
	private static String dialogMessage() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
	}

	@Test
	public void theFormShowsItsFieldsAndSendsThem() throws Exception {
		BaseActivity activity = openForm(301, 1);
		ActionView form = (ActionView) activity.contentLayout.getChildAt(0);
		ArrayList<View> texts = new ArrayList<View>();
		collect(form, TextView.class, texts);
		ArrayList<String> shown = new ArrayList<String>();
		for (View v : texts) {
			shown.add(((TextView) v).getText().toString());
		}
		// containsAll ignores order and any other text views in the form.
		assertTrue(shown.containsAll(java.util.Arrays.asList("Your name", "E-mail", "Topic", "Your message", "Send")));

		ArrayList<View> inputs = new ArrayList<View>();
		collect(form, EditText.class, inputs);
		((EditText) inputs.get(0)).setText("Ann");
		EditText message = (EditText) inputs.get(2);
		StringBuilder longText = new StringBuilder();
		// 15 × 10 = 150 characters are typed, but the field keeps 140, so the length limit cuts
		// off the rest.
		for (int i = 0; i < 15; i++) {
			longText.append("0123456789");
		}
		message.setText(longText);
		assertEquals(140, message.length());
		// The counter sits beside the message field, in the same parent.
		TextView counter = (TextView) ((View) message.getParent()).findViewById(R.id.counter);
		assertEquals("140/140", counter.getText().toString());
		message.setText("Lovely");
		assertEquals("6/140", counter.getText().toString());

		form.findViewById(R.id.submit).performClick();
		StartupTest.waitFor(() -> dialogMessage().startsWith("Thank you (1)"));
		// The reply lists the fields in alphabetical order. Email is empty because it was never
		// filled, and Topic has a value that no input here set.
		assertEquals("Thank you (1) Content=Lovely, Email=, Name=Ann, Topic=Idea", dialogMessage());
	}

	@Test
	public void aFileIsChosenFromTheDirectoriesAndUploadedWithTheForm() throws Exception {
		// Made canonical so its path compares equal to the paths the chooser lists.
		File dir = Files.createTempDirectory("forms").toFile().getCanonicalFile();
		File file = new File(dir, "note.txt");
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		new File(dir, "sub").mkdir();

		final FileListActivity chooser = Robolectric.buildActivity(FileListActivity.class).setup().get();
		ListView list = chooser.listView;
		// Row 0 is the go-up row.
		assertEquals(chooser.getString(R.string.file_list_goup),
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text1)).getText().toString());
		String path = "";
		// substring(1) drops the leading slash so split gives no empty first part. The loop then
		// clicks one directory per step (for /a/b it clicks /a and then /a/b), finding each row by
		// its index in the chooser's path list.
		for (String part : dir.getPath().substring(1).split("/")) {
			path += "/" + part;
			list.getAdapter().getView(FileListActivity.getPaths(chooser).indexOf(path), null, list).performClick();
		}
		// Directories first, then files; row 0 goes up.
		assertEquals(dir.getPath(), FileListActivity.getPaths(chooser).get(0));
		assertEquals(new File(dir, "sub").getPath(), FileListActivity.getPaths(chooser).get(1));
		// Entering sub and going back up returns to dir.
		list.getAdapter().getView(1, null, list).performClick();
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(dir.getPath(), FileListActivity.getPaths(chooser).get(0));
		// Row 2 is note.txt, after the go-up row and sub; tapping a file asks for confirmation.
		list.getAdapter().getView(2, null, list).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(chooser.isFinishing());
		// The result intent is kept so it can answer the form's chooser request below.
		Intent chosen = shadowOf(chooser).getResultIntent();

		BaseActivity activity = openForm(301, 3);
		ActionView form = (ActionView) activity.contentLayout.getChildAt(0);
		ArrayList<View> buttons = new ArrayList<View>();
		collect(form, android.widget.Button.class, buttons);
		for (View b : buttons) {
			// The button labelled Attach a file starts the chooser.
			if (((TextView) b).getText().toString().equals("Attach a file")) {
				b.performClick();
			}
		}
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());
		// Delivers the kept result to the form as the chooser's reply to the request it just made.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, chosen);
		form.findViewById(R.id.submit).performClick();
		StartupTest.waitFor(() -> dialogMessage().startsWith("Report received"));
		// The reply is passed as the failure message, so a mismatch shows the whole reply.
		assertTrue(dialogMessage(), dialogMessage().contains("File=1-note.txt"));
	}
}
