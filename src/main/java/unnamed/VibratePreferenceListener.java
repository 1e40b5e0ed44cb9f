/*
 * Handles the vibrate checkbox. The summary switches between the same on and off strings the
 * background setting uses, and the Boolean is saved under "vibrate".
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class VibratePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public VibratePreferenceListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBoxPreference)
    {
        activity = settingsActivity;
        preference = checkBoxPreference;
    }

    public final boolean onPreferenceChange(Preference changed, Object newValue)
    {
        // newValue must be a Boolean; true shows background_max and false shows background_min.
        preference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.background_max) : activity.getString(R.string.background_min));
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("vibrate", ((Boolean)newValue).booleanValue());
        // commit writes synchronously before true is returned, so the preference also persists its
        // own value.
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
