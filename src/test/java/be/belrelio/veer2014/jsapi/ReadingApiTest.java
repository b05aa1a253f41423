package be.belrelio.veer2014.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import be.belrelio.veer2014.LibraryPage;
import be.belrelio.veer2014.folioview.model.FolioViewModel;
import be.belrelio.veer2014.model.Folio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingApiTest {
	@Test
	public void reportsTheCurrentFolioAndFollowsIt() throws Exception {
		FolioViewModel folioViewModel = new FolioViewModel();
		Folio spring = new Folio("a", "Spring issue", "pa");
		folioViewModel.setCurrentFolio(spring);
		LibraryPage page = new LibraryPage();
		page.bridge._services.clear();
		ReadingApi readingApi = new ReadingApi(folioViewModel);
		page.bridge._services.put(readingApi.getName(), readingApi);

		JSONArray init = page.ready();
		assertEquals(1, init.length());
		assertEquals("readingService", init.getJSONObject(0).getString("path"));
		assertEquals("a", init.getJSONObject(0).getJSONObject("update").getJSONObject("currentFolio").getString("id"));

		spring.setTitle("Spring special");
		JSONObject update = page.lastUpdate();
		assertEquals("readingService.currentFolio", update.getString("path"));
		assertEquals("Spring special", update.getJSONObject("update").getString("title"));

		Folio summer = new Folio("b", "Summer issue", "pb");
		folioViewModel.setCurrentFolio(summer);
		update = page.lastUpdate();
		assertEquals("readingService", update.getString("path"));
		assertEquals("b", update.getJSONObject("update").getJSONObject("currentFolio").getString("id"));
		spring.setTitle("Spring again");
		assertEquals(update.toString(), page.lastUpdate().toString());

		folioViewModel.setCurrentFolio(null);
		summer.setTitle("Summer special");
		assertFalse(page.lastUrl().contains("Summer special"));
	}
}
