package be.belrelio.veer2014;

import android.app.Fragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: does the host's part, as Android would on a device, and prints what the
 * library screen shows. Robolectric creates MainApplication from the manifest; this then builds
 * and resumes the launcher activity. Not a test: run it with
 * mvn -q test -Dtest=LibraryStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryStart {
	@Test
	public void start() {
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		Fragment library = activity.getFragmentManager().findFragmentById(2131099663);
		System.out.println("Library screen shows: " + library.getClass().getSimpleName());
		if (library.getView() instanceof ListView) {
			ListAdapter rows = ((ListView) library.getView()).getAdapter();
			System.out.println(rows.getCount() + " rows");
			for (int i = 0; i < rows.getCount(); i++) {
				System.out.println("  " + rows.getItem(i));
			}
		}
	}
}
