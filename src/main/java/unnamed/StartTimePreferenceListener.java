/*
 * Keeps the start-time list preference in step with its value: on each change it shows the chosen
 * value followed by the time string as the summary and saves it under "starttime".
 */
package unnamed;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class StartTimePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public StartTimePreferenceListener(LocalSettingsActivity settingsActivity, ListPreference listPreference)
    {
        activity = settingsActivity;
        preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference changed, Object newValue)
    {
    	// newValue must be a String; e.g. "8" shows as "8" followed by the time resource text.
    	preference.setSummary((new StringBuilder()).append((String)newValue).append(activity.getString(R.string.time)).toString());
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)newValue);
        editor.commit();
    	return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
