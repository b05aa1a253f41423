package be.belrelio.veer2014.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's shared preferences, keyed by string resources.
 */
@Singleton
public class PreferencesService {
	private final Context _context;
	private final SharedPreferences _preferences;

	@Inject
	public PreferencesService(Context context) {
		_context = context;
		_preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * @return the preference whose key is the string resource, or null when it was never set
	 */
	public Boolean getBoolean(int stringId) {
		String key = _context.getString(stringId);
		return _preferences.contains(key) ? Boolean.valueOf(_preferences.getBoolean(key, false)) : null;
	}

	public void setBoolean(int stringId, boolean value) {
		_preferences.edit().putBoolean(_context.getString(stringId), value).apply();
	}
}
