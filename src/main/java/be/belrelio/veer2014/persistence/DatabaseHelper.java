/*
 * Opens the viewer's SQLite database and builds its tables from a raw ORMLite config resource.
 * Both onCreate and onUpgrade call createTables, which reads every table config from that resource
 * and uses createTableIfNotExists, so running it on a database that already has some tables only
 * adds the tables that are missing. A config that cannot be read or a table that cannot be created
 * is logged and then rethrown, so a database is never left half built without notice.
 */
package be.belrelio.veer2014.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.DatabaseTableConfigLoader;
import com.j256.ormlite.table.TableUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer's database. Its tables are those of res/raw/ormlite_config.txt, which
 * ViewerDatabaseConfigUtil writes from the persisted classes.
 */
@Singleton
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	static final String DATABASE_NAME = "viewer.db";
	/**
	 * Raising this number makes the platform call onUpgrade the next time an existing database is
	 * opened.
	 */
	static final int DATABASE_VERSION = 1;
	/**
	 * res/raw/ormlite_config.txt
	 */
	static final int ORMLITE_CONFIG = 2131361792;

	private final Context _context;

	@Inject
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION, ORMLITE_CONFIG);
		_context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		createTables(connectionSource);
	}

	/**
	 * Tables that a newer viewer adds are created; the existing ones keep their rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		createTables(connectionSource);
	}

	private void createTables(ConnectionSource connectionSource) {
		try {
			// The resource is read as UTF-8, and the finally below closes it even when creating a
			// table throws.
			BufferedReader reader = new BufferedReader(new InputStreamReader(_context.getResources().openRawResource(ORMLITE_CONFIG), "UTF-8"));
			try {
				for (DatabaseTableConfig<?> tableConfig : DatabaseTableConfigLoader.loadDatabaseConfigFromReader(reader)) {
					TableUtils.createTableIfNotExists(connectionSource, tableConfig);
				}
			} finally {
				reader.close();
			}
		} catch (IOException | SQLException e) {
			DpsLog.e(DpsLogCategory.DATABASE, e);
			// Unchecked, so the failure comes out of the database open that triggered onCreate or
			// onUpgrade.
			throw new IllegalStateException("Could not create the viewer's tables", e);
		}
	}
}
