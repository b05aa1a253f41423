package be.belrelio.veer2014.configuration;

import android.content.Context;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings, read from the JSON file in the assets. A setting is found by its path, the
 * names of its nested objects joined by "/", for example "Analytics/ShowOptInDialog".
 */
@Singleton
public class SettingsService {
	public static final String SETTINGS_FILE = "settings.json";

	private JSONObject _settings = new JSONObject();

	@Inject
	public SettingsService(Context context) {
		try {
			InputStream input = context.getAssets().open(SETTINGS_FILE);
			try {
				_settings = new JSONObject(new String(ByteStreams.toByteArray(input), Charsets.UTF_8));
			} finally {
				input.close();
			}
		} catch (IOException | JSONException e) {
			DpsLog.e(DpsLogCategory.ACTIVITY, e);
		}
	}

	/**
	 * @return the setting at the path, or null when it is absent or not a boolean
	 */
	public Boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : null;
	}

	/**
	 * @return the setting at the path, or null when it is absent or not a string
	 */
	public String getString(String path) {
		Object value = get(path);
		return value instanceof String ? (String) value : null;
	}

	private Object get(String path) {
		Object value = _settings;
		for (String name : path.split("/")) {
			if (!(value instanceof JSONObject)) {
				return null;
			}
			value = ((JSONObject) value).opt(name);
		}
		return value;
	}
}
