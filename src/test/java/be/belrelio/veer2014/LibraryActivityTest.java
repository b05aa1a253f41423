/*
 * Checks that the library activity, started through LibraryPage.startLibrary, shows the right
 * library fragment with or without an HTML library, and that it keeps that fragment when the
 * activity is recreated. It also checks that a new-task launch finishes when the activity is not
 * its task's root, that the manifest's orientation lock is applied, and that the native list
 * follows the model's folios only while the activity is resumed. Each test builds its own
 * activity. Database rows and package meta data are written before the activity starts, because
 * starting is when it reads them.
 */
package be.belrelio.veer2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.persistence.DatabaseHelper;
import be.belrelio.veer2014.signal.collection.SignalingMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {
	/**
	 * Returns null when the activity adds no fragment, as it does when it finishes during create.
	 */
	private static Fragment libraryFragment(LibraryActivity activity) {
		return activity.getFragmentManager().findFragmentById(2131099663);
	}

	@Test
	public void showsTheNativeLibraryWithoutAnHtmlLibrary() {
		LibraryActivity activity = LibraryPage.startLibrary(false).get();
		assertTrue(libraryFragment(activity) instanceof NativeLibraryFragment);
		// The native alert stays enabled only while the native library is the one shown.
		assertFalse(activity.shouldDisableNativeAlert());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		assertSame(activity, MainApplication.getCurrentActivity());
	}

	@Test
	public void showsTheHtmlLibraryAndKeepsItOnRecreation() {
		ActivityController<LibraryActivity> controller = LibraryPage.startLibrary(true);
		Fragment fragment = libraryFragment(controller.get());
		assertTrue(fragment instanceof HtmlLibraryFragment);
		assertTrue(controller.get().shouldDisableNativeAlert());
		// the recreated activity's assets hold no HTML library, yet the fragment found by its tag stays
		controller.recreate();
		// assertSame requires the very same instance, so a fresh fragment of the same class would
		// fail here.
		assertSame(fragment, libraryFragment(controller.get()));
	}

	@Test
	public void finishesWhenLaunchedAsNewTaskButNotItsRoot() {
		ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		// The root flag must be set before create, because the activity is already finishing once
		// create returns.
		shadowOf(controller.get()).setIsTaskRoot(false);
		controller.create();
		assertTrue(controller.get().isFinishing());
		// A finishing activity adds no library fragment at all.
		assertNull(libraryFragment(controller.get()));
		assertEquals("FolioActivity should only launch as the root activity. Finishing.", ShadowLog.getLogsForTag("ACTIVITY").get(0).msg);
	}

	@Test
	public void appliesTheOrientationLockOfTheManifest() {
		Bundle metaData = new Bundle();
		metaData.putString("OrientationLock", "landscape");
		// The meta data goes into the package info before startLibrary, so the activity sees it
		// when it starts; "landscape" must turn into the sensor-driven landscape orientation.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("be.belrelio.veer2014").applicationInfo.metaData = metaData;
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, LibraryPage.startLibrary(false).get().getRequestedOrientation());
	}

	@Test
	public void listsThePersistedFoliosAndFollowsTheLibraryWhileShown() throws Exception {
		// The folio is persisted before the activity starts, so the model loads it and the list
		// opens with one row.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getDao(Folio.class).create(new Folio("f1", "Spring issue", "p1"));
		ActivityController<LibraryActivity> controller = LibraryPage.startLibrary(false);
		ListAdapter rows = ((ListView) libraryFragment(controller.get()).getView()).getAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("Spring issue", rows.getItem(0));

		SignalingMap<String, Folio> folios = controller.get()._libraryModel.getFolios();
		// A put appends a row at the end, at index 1, without any call on the adapter.
		folios.put("f2", new Folio("f2", "Summer issue", "p2"));
		assertEquals(2, rows.getCount());
		assertEquals("Summer issue", rows.getItem(1));
		// Removing f1 shifts Summer issue up to index 0.
		folios.remove("f1");
		assertEquals(1, rows.getCount());
		assertEquals("Summer issue", rows.getItem(0));

		// Once the activity is paused, the put of f3 reaches the map but not the adapter, so the
		// row count stays at 1.
		controller.pause();
		folios.put("f3", new Folio("f3", "Autumn issue", "p3"));
		assertEquals(1, rows.getCount());
	}
}
