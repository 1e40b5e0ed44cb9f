/*
 * Drives the shake screen end to end in Robolectric, against the stub server that the rule starts
 * for each test. setUp registers a fake accelerometer with the shadow sensor manager, open builds
 * BaseActivity with the intent extras and waits for the shake view, and shake pushes one
 * accelerometer event to the registered listeners. The tests then idle the main looper through
 * StartupTest.waitFor until the result panel, a started activity or an error dialog appears. The
 * time field is shared by every shake in one test, so their timestamps keep rising.
 */
package cn.ralrotra.client2103969;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.ralrotra.client2103969.view.CShakeView;
import unnamed.ActionItem;
import unnamed.AppUtils;

/** The shake list (listMode 11): a shake shows the server's card, a tap runs it, the next shake shows the next. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	@Rule
	public final StubServerRule server = new StubServerRule();
	private SensorManager sensors;
	/**
	 * Sensor timestamp in nanoseconds of the last simulated shake; each test starts from zero
	 * because JUnit builds a new instance per test.
	 */
	private long time;

	@Before
	public void setUp() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer has to be registered before an activity is built, so that
		// getDefaultSensor in shake finds a sensor to attach to the event.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Opens the shake action as ListPageLoadTask does, and waits for its view. */
	private CShakeView open(BaseActivity[] out) throws Exception {
		ActionItem item = new ActionItem();
		item.type = 1;
		item.zid = 111;
		item.listMode = 11;
		item.title = "Shake for a place";
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(context, BaseActivity.class);
		// ListInfo carries the list's first page, computed here before the activity exists, so the
		// activity starts with data as it would from ListPageLoadTask.
		intent.putExtra("ListInfo", AppUtils.loadList(context, item, "", 1, 0, false));
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The activity goes out through the one-element array because the method returns the view,
		// and the tests need both.
		out[0] = activity;
		// The shake view may arrive after setup returns, so the looper is idled until the first
		// child is a CShakeView; the cast below relies on that check.
		waitFor(() -> activity.contentLayout.getChildCount() > 0 && activity.contentLayout.getChildAt(0) instanceof CShakeView);
		return (CShakeView) activity.contentLayout.getChildAt(0);
	}

	private void shake() {
		// Each shake is 2,000,000,000 ns (two seconds) after the last, so the first event is at 2
		// s and the second at 4 s of sensor time.
		time += 2000000000L;
		// Values are x 3, y 28, z 9.8 m/s²; their magnitude is sqrt(9 + 784 + 96), about 29.8,
		// roughly three times gravity.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 3F, 28F, 9.8F }).setTimestamp(time).build());
	}

	@Test
	public void shakeShowsTheServersCardAndTapRunsIt() throws Exception {
		BaseActivity[] out = new BaseActivity[1];
		final CShakeView view = open(out);
		final View panel = view.findViewById(R.id.shake_result);
		// Before any shake, the result panel is hidden.
		assertEquals(View.GONE, panel.getVisibility());

		shake();
		waitFor(() -> panel.getVisibility() == View.VISIBLE);
		assertEquals("The old mill", ((TextView) view.findViewById(R.id.shake_card_title)).getText().toString());
		assertEquals("Shaken before: Ana, 2 km away", ((TextView) view.findViewById(R.id.shake_card_description)).getText().toString());

		// The click runs the card's action off the main thread, so the started activity is awaited
		// rather than read at once.
		view.findViewById(R.id.shake_card).performClick();
		final BaseActivity activity = out[0];
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertTrue(opened.hasExtra("HtmlPageInfo"));
		assertEquals("About the town", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);

		// The wait checks the title as well as the panel, because the panel is already visible
		// from the first card.
		shake();
		waitFor(() -> panel.getVisibility() == View.VISIBLE
				&& ((TextView) view.findViewById(R.id.shake_card_title)).getText().toString().equals("The lighthouse"));
	}

	@Test
	public void serverDownErrorDialogClosesTheScreen() throws Exception {
		BaseActivity[] out = new BaseActivity[1];
		open(out);
		// The server is stopped only after open, so the list loads but the shake's request fails.
		server.stop();
		shake();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs whatever the click posted to the main looper before the finishing check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(out[0].isFinishing());
	}
}
