package be.belrelio.veer2014.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import be.belrelio.veer2014.MainApplication;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import javax.inject.Inject;

/**
 * Brings the persisted data up to the running viewer version at start.
 */
public class UpgradeHelper {
	/**
	 * Shared preference that holds the viewer version the data was last brought up to.
	 */
	public static final String VIEWER_VERSION_KEY = "ViewerVersion";

	private final Context _context;
	private final DatabaseHelper _databaseHelper;

	@Inject
	public UpgradeHelper(Context context, DatabaseHelper databaseHelper) {
		_context = context;
		_databaseHelper = databaseHelper;
	}

	/**
	 * Opening the database creates or upgrades its tables. The version it ran as is then recorded.
	 */
	public void upgradeViewer() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(_context);
		String previousVersion = preferences.getString(VIEWER_VERSION_KEY, null);
		_databaseHelper.getWritableDatabase();
		preferences.edit().putString(VIEWER_VERSION_KEY, MainApplication.VIEWER_VERSION.toString()).apply();
		DpsLog.d(DpsLogCategory.DATABASE, "Viewer data brought from %s to %s", previousVersion, MainApplication.VIEWER_VERSION);
	}
}
