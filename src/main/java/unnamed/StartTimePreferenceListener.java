package unnamed;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class StartTimePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public StartTimePreferenceListener(LocalSettingsActivity settingsactivity, ListPreference listpreference)
    {
        activity = settingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
    	preference.setSummary((new StringBuilder()).append((String)obj).append(activity.getString(R.string.time)).toString());
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)obj);
        editor.commit();
    	return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
