/*
 * start registers for accelerometer readings at UI rate and stop unregisters; between the two,
 * each reading's size in units of gravity is tested, and lastShake keeps reported shakes at least
 * INTERVAL_NS apart in sensor nanoseconds.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer while started; an acceleration above twice gravity, at least a
 * second after the last shake it reported, is a shake, handed to the helper.
 */
public final class ShakeDetector implements SensorEventListener {
	private static final float THRESHOLD = 2.0F;
	private static final long INTERVAL_NS = 1000000000L;

	private final SensorManager sensorManager;
	private final ShakeHelper helper;
	private boolean started;
	/**
	 * Long.MIN_VALUE marks that no shake has been reported yet, so the first strong reading counts
	 * at once without a subtraction that would overflow.
	 */
	private long lastShake = Long.MIN_VALUE;

	public ShakeDetector(Context context, ShakeHelper helper) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.helper = helper;
	}

	public void start() {
		if (!started) {
			// started holds registerListener's result, so if registration fails, a later start
			// tries again.
			started = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
		started = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// Example: a reading of (0, 9.81, 19.62) gives about 2.24 g, above 2.0, and reports a
		// shake; a second one 0.5 s later is ignored.
		if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD && (lastShake == Long.MIN_VALUE || event.timestamp - lastShake >= INTERVAL_NS)) {
			lastShake = event.timestamp;
			helper.shake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
