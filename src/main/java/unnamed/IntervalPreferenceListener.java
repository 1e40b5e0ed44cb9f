/*
 * Handles a new check interval. It shows the interval's label as the summary and saves the value
 * under "interval". When the protocol resource is "http", it also stops and restarts
 * CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class IntervalPreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public IntervalPreferenceListener(LocalSettingsActivity settingsactivity, ListPreference listpreference)
    {
        activity = settingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        int i;
        // Finds which of the first three intervalValues equals newValue. The labels array shares
        // that index, so a match at 1 shows intervalLabels[1].
        for(i = 0; i < 3; i++)
        {
            if(activity.intervalValues[i].equals(newValue))
            {
                break;
            }
        }

        preference.setSummary(activity.intervalLabels[i]);
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String)newValue);
        editor.commit();
        if (activity.getString(R.string.NotificationProtocol).equals("http"))
        {
        	// Stopping before starting means a running service is recreated rather than left as it
        	// was. With any other protocol, no service is restarted.
        	activity.stopService(new Intent(activity, cn.ralrotra.client2103969.CheckNewService.class));
            activity.startService(new Intent(activity, cn.ralrotra.client2103969.CheckNewService.class));
        }
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
