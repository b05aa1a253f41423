/*
 * Checks under Robolectric what application start leaves behind: the application is both the
 * singleton and the app context, and resources resolve through it. The viewer version is recorded
 * in preferences, and the database holds one table for each entry of the shipped config.
 */
package be.belrelio.veer2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.preference.PreferenceManager;

import be.belrelio.veer2014.persistence.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startBuildsTheGraphAndUpgradesTheData() {
		MainApplication application = MainApplication.getApplication();
		assertSame(RuntimeEnvironment.getApplication(), application);
		assertSame(application, MainApplication.getAppContext());
		assertEquals("usage_tracking_enabled", MainApplication.getResourceString(2131296256));
		// UpgradeHelper writes this key only after it has opened the database, so its value shows
		// the upgrade ran.
		assertEquals("32.4.0", PreferenceManager.getDefaultSharedPreferences(application).getString("ViewerVersion", null));
		// the upgrade created every table of the shipped config
		Cursor tables = new DatabaseHelper(application).getReadableDatabase()
				.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)", new String[] { "table", "android_metadata", "sqlite_sequence" });
		// count(*) returns one row. The platform's bookkeeping tables are left out, so 11 matches
		// the entry count the config test expects.
		tables.moveToFirst();
		assertEquals(11, tables.getInt(0));
		tables.close();
	}
}
