/*
 * Turns tracked events into log lines. Each public track method pairs its arguments with a fixed
 * list of variable names and passes them to track, which checks isTrackingEnabled first and then
 * logs the event type followed by every non-empty name=value pair. Whether tracking is on depends
 * on the stored answer to the usage-tracking prompt, falling back to the analytics setting in
 * SettingsService.
 */
package be.belrelio.veer2014.analytics;

import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.utils.PreferencesService;

import com.google.common.base.Strings;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports tracked events. The analytics back end is not part of this app: an event is reported as
 * one log line of the ANALYTICS category with its non-empty variables.
 */
@Singleton
public class TrackerService {
	/**
	 * Preference key (a string resource) of the user's answer to the usage-tracking prompt.
	 */
	public static final int USAGE_TRACKING_PREFERENCE = 2131296256;

	/**
	 * The order must match the argument order in trackFolioPurchaseExtra, because track pairs
	 * names[i] with values[i]; there are 20 of each.
	 */
	private static final String[] PURCHASE_VARIABLES = { "purchaseType", "productId", "folioName", "folioManifestId", "purchasePrice", "articleName", "articleId", "screenId", "stackId",
			"stackTitle", "customVariable1", "customVariable2", "customVariable3", "customVariable4", "customVariable5", "customVariable6", "customVariable7", "customVariable8",
			"customVariable9", "customVariable10" };
	/**
	 * The same pairing holds for trackCustom, with 16 names; a value list shorter than its names
	 * would throw ArrayIndexOutOfBoundsException in track.
	 */
	private static final String[] CUSTOM_VARIABLES = { "productId", "folioManifestId", "purchasePrice", "screenId", "stackId", "stackTitle", "customVariable1", "customVariable2",
			"customVariable3", "customVariable4", "customVariable5", "customVariable6", "customVariable7", "customVariable8", "customVariable9", "customVariable10" };

	private final PreferencesService _preferencesService;
	private final SettingsService _settingsService;

	@Inject
	public TrackerService(PreferencesService preferencesService, SettingsService settingsService) {
		_preferencesService = preferencesService;
		_settingsService = settingsService;
	}

	/**
	 * The user's answer decides. Before an answer, tracking is on unless the opt-in prompt is
	 * configured, which asks for a yes first.
	 */
	public boolean isTrackingEnabled() {
		Boolean answer = _preferencesService.getBoolean(USAGE_TRACKING_PREFERENCE);
		if (answer != null) {
			return answer;
		}
		// With no answer yet, a missing or false setting gives true, while a configured true gives
		// false until the user says yes.
		Boolean showOptInDialog = _settingsService.getBoolean("Analytics/ShowOptInDialog");
		return showOptInDialog == null || !showOptInDialog;
	}

	public void trackFolioPurchaseExtra(TrackEventType eventType, PurchaseType purchaseType, String productId, String folioName, String folioManifestId, String purchasePrice,
			String articleName, String articleId, String screenId, String stackId, String stackTitle, String customVariable1, String customVariable2, String customVariable3,
			String customVariable4, String customVariable5, String customVariable6, String customVariable7, String customVariable8, String customVariable9, String customVariable10) {
		// A null type is passed as null and so dropped from the line; SINGLE is logged as
		// purchaseType=SINGLE.
		track(eventType, PURCHASE_VARIABLES, purchaseType == null ? null : purchaseType.name(), productId, folioName, folioManifestId, purchasePrice, articleName, articleId, screenId,
				stackId, stackTitle, customVariable1, customVariable2, customVariable3, customVariable4, customVariable5, customVariable6, customVariable7, customVariable8,
				customVariable9, customVariable10);
	}

	public void trackCustom(TrackEventType eventType, String productId, String folioManifestId, String purchasePrice, String screenId, String stackId, String stackTitle,
			String customVariable1, String customVariable2, String customVariable3, String customVariable4, String customVariable5, String customVariable6, String customVariable7,
			String customVariable8, String customVariable9, String customVariable10) {
		track(eventType, CUSTOM_VARIABLES, productId, folioManifestId, purchasePrice, screenId, stackId, stackTitle, customVariable1, customVariable2, customVariable3,
				customVariable4, customVariable5, customVariable6, customVariable7, customVariable8, customVariable9, customVariable10);
	}

	private void track(TrackEventType eventType, String[] names, String... values) {
		if (!isTrackingEnabled()) {
			return;
		}
		StringBuilder variables = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			// Null and empty values are both skipped, so the line lists only the variables that
			// were given.
			if (!Strings.isNullOrEmpty(values[i])) {
				variables.append(' ').append(names[i]).append('=').append(values[i]);
			}
		}
		// The values are format arguments, not part of the pattern, so a % inside them is printed
		// as it is; productId "p1" and screenId "s2" give the event type's text followed by "
		// productId=p1 screenId=s2".
		DpsLog.d(DpsLogCategory.ANALYTICS, "%s%s", eventType, variables);
	}
}
