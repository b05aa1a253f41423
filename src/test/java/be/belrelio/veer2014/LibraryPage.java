package be.belrelio.veer2014;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import be.belrelio.veer2014.jsapi.JsApiMediator;
import be.belrelio.veer2014.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a publisher's HTML library page on the library screen, as its JavaScript would: it calls
 * the interface that the fragment registered and reads the javascript: URLs loaded in return.
 */
public class LibraryPage {
	public final ActivityController<LibraryActivity> controller = startLibrary(true);
	public final LibraryActivity activity = controller.get();
	public final WebView webView = (WebView) activity.getFragmentManager().findFragmentByTag("libraryFragmentTag").getView();
	public final JsApiMediator bridge = (JsApiMediator) shadowOf(webView).getJavascriptInterface("nativeBridge");

	public LibraryPage() {
		send("{'event':{'type':'BridgeInitialized','bridgeLocation':'window.bridge'}}");
	}

	/**
	 * Starts the library screen; with htmlLibrary, as if the assets held an HTML library.
	 */
	public static ActivityController<LibraryActivity> startLibrary(boolean htmlLibrary) {
		ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class);
		if (htmlLibrary) {
			controller.get()._assetUtils = new AssetUtils(RuntimeEnvironment.getApplication()) {
				@Override
				public boolean isHtmlLibraryAvailable() {
					return true;
				}
			};
		}
		return controller.setup();
	}

	public void send(String json) {
		bridge.out(json);
		idle();
	}

	public JSONArray ready() {
		send("{'event':{'type':'LibraryAPIReady','version':'1.1','id':'page'}}");
		return sent("_initialize");
	}

	public void call(String path, String data) {
		send("{'event':{'type':'LibraryAPIActions','actions':[{'action':'call','path':'" + path + "','data':" + data + "}]}}");
	}

	public String lastUrl() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	/**
	 * @return the messages of the last javascript: URL, which must be a call of the callback
	 */
	public JSONArray sent(String callback) {
		String url = lastUrl();
		String start = "javascript:window.bridge.input(", end = ",'" + callback + "')";
		assertTrue(url, url.startsWith(start) && url.endsWith(end));
		try {
			return new JSONArray(url.substring(start.length(), url.length() - end.length()));
		} catch (JSONException e) {
			throw new AssertionError(url, e);
		}
	}

	public JSONObject lastUpdate() throws JSONException {
		return sent("_update").getJSONObject(0);
	}

	/**
	 * @return the messages logged under the tag
	 */
	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
