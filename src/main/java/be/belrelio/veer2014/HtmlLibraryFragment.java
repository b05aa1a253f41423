/*
 * Fragment that shows the HTML library page in a WebView and exposes a LibraryApiMediator object
 * to its scripts. It injects its own services from the application graph when it is constructed.
 * On each resume it may ask the user whether to enable usage tracking.
 */
package be.belrelio.veer2014;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import be.belrelio.veer2014.analytics.TrackerService;
import be.belrelio.veer2014.analytics.TrackerServiceUtils;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.jsapi.LibraryApiMediator;
import be.belrelio.veer2014.utils.AssetUtils;
import be.belrelio.veer2014.utils.PreferencesService;

import javax.inject.Inject;

public class HtmlLibraryFragment extends Fragment {
	@Inject
	PreferencesService _preferencesService;

	@Inject
	SettingsService _settingsService;

	@Inject
	TrackerServiceUtils _trackerServiceUtils;

	private LibraryApiMediator _libraryApiMediator;

	public HtmlLibraryFragment() {
		super();
		// This needs MainApplication.onCreate to have built the graph first; before that,
		// getApplicationGraph returns null.
		MainApplication.getApplication().getApplicationGraph().inject(this);

		// The instance is kept across configuration changes, so its injected fields are not set
		// again.
		setRetainInstance(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		Boolean showOptInDialog = this._settingsService.getBoolean("Analytics/ShowOptInDialog");

		// The setting may be absent, which gives null, so a null check comes before unboxing.
		if (showOptInDialog != null && showOptInDialog) {
			// A null preference means the user has never answered, so the prompt appears only
			// until an answer is stored.
			if (_preferencesService.getBoolean(TrackerService.USAGE_TRACKING_PREFERENCE) == null) {
				this._trackerServiceUtils.showEnableUsageTrackerPrompt(getActivity());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = (WebView) inflater.inflate(2130903045, container, false);
		webView.getSettings().setJavaScriptEnabled(true);
		_libraryApiMediator = new LibraryApiMediator(webView);
		// Page scripts reach the mediator through the global name nativeBridge, and they can only
		// call it because JavaScript was enabled on the line above.
		webView.addJavascriptInterface(_libraryApiMediator, "nativeBridge");
		webView.loadUrl(AssetUtils.HTML_LIBRARY_URL);
		return webView;
	}

	@Override
	public void onDestroyView() {
		// The mediator from onCreateView is deactivated before the view is torn down.
		_libraryApiMediator.deactivateServices();
		super.onDestroyView();
	}
}
