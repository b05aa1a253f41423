/*
 * Checks ReadingApi, which reports a FolioViewModel's current folio to the library page. The first
 * test uses a LibraryPage whose mediator holds only the reading service, so initialization sends
 * exactly one message. Title changes on the current folio arrive under
 * readingService.currentFolio, a new current folio arrives under readingService, and a folio that
 * is no longer current sends nothing. The second test drives a LibraryApiMediator directly,
 * recording the path of each loaded URL, to check that deactivating the services and readying them
 * again doesn't double the updates.
 */
package be.belrelio.veer2014.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.webkit.WebView;

import be.belrelio.veer2014.LibraryPage;
import be.belrelio.veer2014.folioview.model.FolioViewModel;
import be.belrelio.veer2014.model.Folio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingApiTest {
	@Test
	public void reportsTheCurrentFolioAndFollowsIt() throws Exception {
		FolioViewModel folioViewModel = new FolioViewModel();
		Folio spring = new Folio("a", "Spring issue", "pa");
		folioViewModel.setCurrentFolio(spring);
		LibraryPage page = new LibraryPage();
		// Clearing the services leaves the reading API as the only service, which is why init
		// holds one message.
		page.bridge._services.clear();
		ReadingApi readingApi = new ReadingApi(folioViewModel);
		page.bridge._services.put(readingApi.getName(), readingApi);

		JSONArray init = page.ready();
		assertEquals(1, init.length());
		assertEquals("readingService", init.getJSONObject(0).getString("path"));
		assertEquals("a", init.getJSONObject(0).getJSONObject("update").getJSONObject("currentFolio").getString("id"));

		spring.setTitle("Spring special");
		// No idle is needed here, because the title change has already loaded its URL by the time
		// lastUpdate reads it.
		JSONObject update = page.lastUpdate();
		assertEquals("readingService.currentFolio", update.getString("path"));
		assertEquals("Spring special", update.getJSONObject("update").getString("title"));

		Folio summer = new Folio("b", "Summer issue", "pb");
		folioViewModel.setCurrentFolio(summer);
		update = page.lastUpdate();
		assertEquals("readingService", update.getString("path"));
		assertEquals("b", update.getJSONObject("update").getJSONObject("currentFolio").getString("id"));
		spring.setTitle("Spring again");
		// The replaced folio's change leaves the last URL unchanged.
		assertEquals(update.toString(), page.lastUpdate().toString());

		folioViewModel.setCurrentFolio(null);
		summer.setTitle("Summer special");
		// With no current folio, changes to the former one aren't forwarded.
		assertFalse(page.lastUrl().contains("Summer special"));
	}

	@Test
	public void forwardsEachChangeOnceAfterItIsActivatedAgain() throws Exception {
		FolioViewModel folioViewModel = new FolioViewModel();
		Folio spring = new Folio("a", "Spring issue", "pa");
		folioViewModel.setCurrentFolio(spring);
		final List<String> urls = new ArrayList<String>();
		JsApiMediator mediator = new LibraryApiMediator(new WebView(RuntimeEnvironment.getApplication()) {
			@Override
			public void loadUrl(String url) {
				// Keeps only the path value, so a URL containing "path":"readingService" is
				// recorded as readingService.
				urls.add(url.replaceAll(".*\"path\":\"([^\"]*).*", "$1"));
			}
		});
		ReadingApi readingApi = new ReadingApi(folioViewModel);
		mediator._services.clear();
		mediator._services.put(readingApi.getName(), readingApi);
		String ready = "{'event':{'type':'LibraryAPIReady','version':'1.1','id':'page'}}";
		mediator.out(ready);
		mediator.deactivateServices();
		// If the second ready added its listeners on top of the first, each change below would be
		// recorded twice.
		mediator.out(ready);
		// Drops the URLs from both initializations, so only the two changes are counted.
		urls.clear();
		spring.setTitle("Spring special");
		folioViewModel.setCurrentFolio(new Folio("b", "Summer issue", "pb"));
		assertEquals(Arrays.asList("readingService.currentFolio", "readingService"), urls);
	}
}
