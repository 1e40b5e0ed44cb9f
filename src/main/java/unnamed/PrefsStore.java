package unnamed;

import android.content.SharedPreferences;

/** A SharedPreferences file whose missing strings read as "" and missing flags as false. */
public final class PrefsStore {
	public final SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void putString(String key, String value) {
		// commit() writes before returning, on the calling thread; each put is its own write.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
