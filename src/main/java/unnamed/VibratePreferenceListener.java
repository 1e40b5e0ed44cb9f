package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class VibratePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public VibratePreferenceListener(LocalSettingsActivity settingsactivity, CheckBoxPreference checkboxpreference)
    {
        activity = settingsactivity;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        preference.setSummary(((Boolean)obj).booleanValue() ? (CharSequence)activity.getString(R.string.background_max) : activity.getString(R.string.background_min));
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("vibrate", ((Boolean)obj).booleanValue());
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
