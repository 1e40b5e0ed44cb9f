/*
 * Loads the preference screen from local_settings and gives each of its five preferences a summary
 * from its stored value before attaching a listener object that receives this activity and that
 * preference. The interval labels and values are read once into public fields and paired by index,
 * so entry i of one array must describe entry i of the other.
 */
package cn.ralrotra.client2103969;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The settings of background notification that the services read from the app's default
 * preferences: on/off (bgnotification), the check interval (interval), the quiet hours
 * (starttime, endtime) and vibrate. The preferences show the stored values; their listeners store
 * each change and start or stop the service.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalLabels;
	public String[] intervalValues;

	/**
	 * addPreferencesFromResource and findPreference on PreferenceActivity are deprecated platform
	 * calls.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		addPreferencesFromResource(R.xml.local_settings);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		intervalValues = getResources().getStringArray(R.array.interval_values);

		CheckBoxPreference background = (CheckBoxPreference) findPreference("bgnotification");
		// The summary follows the checked state as it is when the screen opens.
		background.setSummary(getString(background.isChecked() ? R.string.background_max : R.string.background_min));
		background.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, background));

		ListPreference interval = (ListPreference) findPreference("interval");
		// If the stored value equals intervalValues[2], the summary becomes intervalLabels[2];
		// with no match, such as when nothing is stored, the summary is left unset.
		for (int i = 0; i < intervalValues.length; i++) {
			if (intervalValues[i].equals(interval.getValue())) {
				interval.setSummary(intervalLabels[i]);
			}
		}
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		ListPreference start = (ListPreference) findPreference("starttime");
		// A stored start of "22" shows as "22" followed by the time string.
		start.setSummary(start.getValue() + getString(R.string.time));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.time));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.background_max : R.string.background_min));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
