/*
 * Reacts to the background-notification checkbox. Turning it on starts the notification service
 * chosen by the NotificationProtocol string resource, and turning it off stops that service.
 * Either way the summary text and the "bgnotification" flag in the app's preferences file are
 * updated.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2103969.LocalSettingsActivity;
import cn.ralrotra.client2103969.R;

public final class BackgroundNotifyPreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public BackgroundNotifyPreferenceListener(LocalSettingsActivity settingsactivity, CheckBoxPreference checkboxpreference)
    {
        activity = settingsactivity;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE).edit();
        // newValue is the checkbox's new Boolean state; the cast fails on any other type.
        if(((Boolean)newValue).booleanValue())
        {
            // The two protocol checks are independent. A protocol value other than "http" or
            // "socket" starts no service but still stores the flag.
            if (activity.getString(R.string.NotificationProtocol).equals("http")) {
                activity.startService(new Intent(activity, cn.ralrotra.client2103969.CheckNewService.class));
            }
            
            if (activity.getString(R.string.NotificationProtocol).equals("socket")) {
            	activity.startService(new Intent(activity, cn.ralrotra.push.TuisongService.class));
            }

            preference.setSummary(activity.getString(R.string.background_max));
            editor.putBoolean("bgnotification", true);
            // commit writes synchronously, so the flag is saved before the change is accepted.
            editor.commit();
        } else
        {
        	if (activity.getString(R.string.NotificationProtocol).equals("http")) {
        		activity.stopService(new Intent(activity, cn.ralrotra.client2103969.CheckNewService.class));
        	}
            
        	if (activity.getString(R.string.NotificationProtocol).equals("socket")) {
        		activity.stopService(new Intent(activity, cn.ralrotra.push.TuisongService.class));
        	}
            
        	preference.setSummary(activity.getString(R.string.background_min));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the preference also persist the new value itself.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
