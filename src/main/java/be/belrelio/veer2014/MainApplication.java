/*
 * Application that builds the Dagger object graph at startup and holds process-wide statics:
 * itself, its context and the current activity. Other classes, such as the library activity and
 * fragment, inject themselves through getApplication().getApplicationGraph() in their
 * constructors.
 */
package be.belrelio.veer2014;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.persistence.UpgradeHelper;
import be.belrelio.veer2014.utils.Version;

import dagger.ObjectGraph;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application {
	public static final Version VIEWER_VERSION = new Version(32, 4, 0);
	public static final Version MINIMUM_PARSEABLE_FORMAT_VERSION = new Version(1, 7);
	private static MainApplication _application;
	private static Context _context;
	/**
	 * Set only through setCurrentActivity; it stays null until a caller sets it.
	 */
	private static Activity _currentActivity;

	private ObjectGraph _graph;

	public MainApplication() {
		super();
	}

	@Override
	public void onCreate() {
		// The statics are assigned before init, so code reached from the graph setup can already
		// call getApplication() and getAppContext().
		MainApplication._context = getApplicationContext();
		MainApplication._application = this;

		init();

		// The graph is built and the viewer upgrade runs before super.onCreate.
		super.onCreate();
	}

	protected void init() {
		_graph = ObjectGraph.create(getModules().toArray());
		// Static injection runs right after the graph is created, before any instance is taken
		// from it.
		_graph.injectStatics();

		// UpgradeHelper is taken from the new graph, so it runs fully injected.
		getApplicationGraph().get(UpgradeHelper.class).upgradeViewer();
	}

	/**
	 * Subclasses can override this to supply other modules to the graph.
	 */
	protected List<Object> getModules() {
		return Arrays.<Object> asList(new ApplicationModule(this));
	}

	public static Context getAppContext() {
		return MainApplication._context;
	}

	public static Activity getCurrentActivity() {
		return MainApplication._currentActivity;
	}

	public static void setCurrentActivity(Activity currentActivity) {
		DpsLog.d(DpsLogCategory.ACTIVITY, "MainApplication.setCurrentActivity(): %s", currentActivity);
		MainApplication._currentActivity = currentActivity;
	}

	public static MainApplication getApplication() {
		return MainApplication._application;
	}

	public static String getResourceString(int aResourceId) {
		return MainApplication.getAppContext().getResources().getString(aResourceId);
	}

	public ObjectGraph getApplicationGraph() {
		return _graph;
	}

}
