/*
 * Drives the library page's JavaScript bridge under Robolectric. Messages go in as if they came
 * from the page, and the test reads back what was sent out, the URLs the WebView loaded, and the
 * log lines for each category. Each test makes the bridge ready, checks one service's first state
 * in the init array, and then checks how that service reacts to calls or to changes in the model,
 * network or preferences.
 */
package be.belrelio.veer2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.persistence.DatabaseHelper;
import be.belrelio.veer2014.signal.collection.SignalingMap;
import be.belrelio.veer2014.utils.AssetUtils;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HtmlLibraryBridgeTest {
	private final Application application = RuntimeEnvironment.getApplication();

	/**
	 * A service's first state sits under "update" in the init entry at its index, in the service
	 * order checked in the first test.
	 */
	private static JSONObject update(JSONArray init, int index) throws Exception {
		return init.getJSONObject(index).getJSONObject("update");
	}

	@Test
	public void initializesEveryServiceOnceTheBridgeIsReady() throws Exception {
		LibraryPage page = new LibraryPage();
		assertTrue(page.webView.getSettings().getJavaScriptEnabled());
		assertEquals(AssetUtils.HTML_LIBRARY_URL, page.lastUrl());

		// A bridge location that is not accepted must be logged under JS_BRIDGE with the location
		// quoted.
		page.send("{'event':{'type':'BridgeInitialized','bridgeLocation':'alert(1);x'}}");
		assertTrue(LibraryPage.log("JS_BRIDGE").contains("Unsupported bridge location: alert(1);x"));
		JSONArray init = page.ready();
		// This order fixes the indexes the other tests read, for example 1 for libraryService and
		// 4 for deviceService.
		String[] services = { "authenticationService", "libraryService", "transactionService", "dialogService", "deviceService", "configurationService", "analyticsService",
				"settingsService" };
		assertEquals(services.length, init.length());
		for (int i = 0; i < services.length; i++) {
			assertEquals(services[i], init.getJSONObject(i).getString("path"));
		}

		// A call to a path that is no service must leave the _initialize payload that was sent
		// equal to the one ready() returned.
		page.call("nowhere", "{'method':'canOpenURL','url':'http://a','callbackId':'1'}");
		assertEquals(init.toString(), page.sent("_initialize").toString());
	}

	@Test
	public void libraryServiceSendsTheFolioMapAndItsChanges() throws Exception {
		// The folio is stored before the page opens, and it is expected in the first folioMap.
		new DatabaseHelper(application).getDao(Folio.class).create(new Folio("a", "Spring issue", "pa"));
		LibraryPage page = new LibraryPage();
		// This is the map the page's library model holds, so the puts and removes below drive the
		// add and remove updates.
		SignalingMap<String, Folio> folios = page.activity._libraryModel.getFolios();
		JSONObject folio = update(page.ready(), 1).getJSONArray("folioMap").getJSONObject(0);
		assertEquals("a", folio.getString("id"));
		assertEquals("Spring issue", folio.getString("title"));
		assertEquals("pa", folio.getString("productId"));

		Folio b = new Folio("b", "Summer issue", "pb");
		// put dispatches the map's add signal, which must reach the page as an "add" under the
		// folioMap path.
		folios.put("b", b);
		JSONObject update = page.lastUpdate();
		assertEquals("libraryService.folioMap", update.getString("path"));
		assertEquals("b", update.getJSONArray("add").getJSONObject(0).getString("id"));

		// A change to a folio that is in the map goes out with a path that indexes the map by the
		// folio's id.
		b.setTitle("Summer special");
		update = page.lastUpdate();
		assertEquals("libraryService.folioMap['b']", update.getString("path"));
		assertEquals("Summer special", update.getJSONObject("update").getString("title"));

		folios.remove("b");
		update = page.lastUpdate();
		assertEquals("libraryService.folioMap", update.getString("path"));
		assertEquals("b", update.getJSONArray("remove").getString(0));
		String url = page.lastUrl();
		// Once removed, the folio is no longer followed, so changing it must load nothing new.
		b.setTitle("Gone");
		assertEquals(url, page.lastUrl());

		// After the first page is destroyed, a later put must reach only the second page, and the
		// first page's last URL must stay unchanged.
		page.controller.pause().stop().destroy();
		LibraryPage next = new LibraryPage();
		next.ready();
		folios.put("c", new Folio("c", "Autumn issue", "pc"));
		assertEquals(url, page.lastUrl());
		assertEquals("c", next.lastUpdate().getJSONArray("add").getJSONObject(0).getString("id"));
	}

	@Test
	public void authenticationServiceStartsSignedOut() throws Exception {
		// With no sign-in, the flag is false and the name and token are empty strings, not
		// missing.
		JSONObject update = update(new LibraryPage().ready(), 0);
		assertFalse(update.getBoolean("isUserAuthenticated"));
		assertEquals("", update.getString("userName"));
		assertEquals("", update.getString("token"));
	}

	@Test
	public void deviceServiceDescribesTheDeviceAndFollowsItsNetwork() throws Exception {
		Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		LibraryPage page = new LibraryPage();
		JSONObject update = update(page.ready(), 4);
		assertEquals("device-1", update.getString("deviceId"));
		assertEquals("device-1", update.getString("omnitureVisitorId"));
		assertTrue(update.getString("os").startsWith("Android "));
		// The store package is not installed yet at this point.
		assertFalse(update.getBoolean("isPurchasingEnabled"));
		assertTrue(update.getBoolean("isOnline"));

		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(application.getPackageManager()).installPackage(store);
		// Installing the store package turns the flag on in the next ready(), so the flag is read
		// again each time the init is built.
		assertTrue(update(page.ready(), 4).getBoolean("isPurchasingEnabled"));

		ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Application.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		// The broadcast must make deviceService send a fresh update, and the test idles before
		// reading it.
		application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		LibraryPage.idle();
		update = page.lastUpdate();
		assertEquals("deviceService", update.getString("path"));
		assertTrue(update.getJSONObject("update").getBoolean("isOnline"));
		assertEquals("WIFI", update.getJSONObject("update").getString("networkType"));

		// With no active network, the update falls back to offline and UNKNOWN.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		LibraryPage.idle();
		assertFalse(page.lastUpdate().getJSONObject("update").getBoolean("isOnline"));
		assertEquals("UNKNOWN", page.lastUpdate().getJSONObject("update").getString("networkType"));
	}

	@Test
	public void configurationServiceAnswersWhetherAnUrlCanBeOpened() throws Exception {
		LibraryPage page = new LibraryPage();
		JSONObject update = update(page.ready(), 5);
		assertEquals("be.belrelio.veer2014", update.getString("applicationID"));
		assertEquals("1.0", update.getString("applicationVersion"));
		assertEquals("32.4.0", update.getString("adobeApplicationVersion"));

		shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")), new ResolveInfo());
		page.call("configurationService", "{'method':'canOpenURL','url':'https://example.org/','callbackId':'c1'}");
		update = page.lastUpdate().getJSONObject("update");
		assertEquals("c1", update.getString("callbackId"));
		assertTrue(update.getBoolean("urlCanBeOpened"));
		page.call("configurationService", "{'method':'canOpenURL','url':'unknown://x','callbackId':'c2'}");
		assertFalse(page.lastUpdate().getJSONObject("update").getBoolean("urlCanBeOpened"));

		String url = page.lastUrl();
		// An empty url must get no answer, so the last loaded URL stays the same.
		page.call("configurationService", "{'method':'canOpenURL','url':'','callbackId':'c3'}");
		assertEquals(url, page.lastUrl());
	}

	@Test
	public void usageTrackingIsAskedOnceAndAnalyticsFollowTheAnswer() {
		LibraryPage page = new LibraryPage();
		page.ready();
		String purchase = "{'method':'trackPurchaseStart','event':{'variables':{'entitlementCategory':'subscription','productId':'p1'}}}";
		page.call("analyticsService", purchase);
		// Tracking stays off until the usage tracking prompt is answered, so this first purchase
		// logs nothing.
		assertTrue(LibraryPage.log("ANALYTICS").isEmpty());

		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		LibraryPage.idle();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(application).getBoolean("usage_tracking_enabled", false));
		page.controller.pause().resume();
		// Pausing and resuming must not prompt again: the latest dialog is still the one that was
		// answered.
		assertTrue(prompt == ShadowAlertDialog.getLatestAlertDialog());

		page.call("analyticsService", purchase);
		page.call("analyticsService", "{'method':'trackPurchaseComplete','event':{'variables':{'productId':'p1','purchasePrice':'2.99'}}}");
		page.call("analyticsService", "{'method':'trackCustomEvent','event':{'analyticsEvent':'customEvent10','variables':{'customVariable3':'v3'}}}");
		page.call("analyticsService", "{'method':'trackCustomEvent','event':{'analyticsEvent':'customEvent11','variables':{}}}");
		page.call("analyticsService", "{'method':'trackSomething','event':{'variables':{}}}");
		// Traced from the calls: the subscription entitlement gives SUBSCRIPTION and a purchase
		// without one gives UNKNOWN, and customEvent10 becomes CUSTOM_EVENT10 with its variable.
		// customEvent11 with no variables logs nothing, and the unknown method only warns under
		// JS_BRIDGE.
		String[] tracked = { "FOLIO_PURCHASE_START purchaseType=SUBSCRIPTION productId=p1", "FOLIO_PURCHASE_COMPLETE purchaseType=UNKNOWN productId=p1 purchasePrice=2.99",
				"CUSTOM_EVENT10 customVariable3=v3" };
		assertEquals(Arrays.asList(tracked), LibraryPage.log("ANALYTICS"));
		assertTrue(LibraryPage.log("JS_BRIDGE").contains("Warning: the method received from javascript is not supported by native viewer"));

		// Turning the preference off later stops tracking, so the same purchase adds no line.
		PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("usage_tracking_enabled", false).apply();
		page.call("analyticsService", purchase);
		assertEquals(Arrays.asList(tracked), LibraryPage.log("ANALYTICS"));
	}
}
