/*
 * Shows the usage-tracking prompt and stores the user's answer as the boolean preference that
 * TrackerService.isTrackingEnabled reads first.
 */
package be.belrelio.veer2014.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import be.belrelio.veer2014.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Dialogs about usage tracking.
 */
@Singleton
public class TrackerServiceUtils {
	/**
	 * Resource ids handed to AlertDialog.Builder as the message and the two button labels.
	 */
	static final int PROMPT_MESSAGE = 2131296257;
	static final int YES = 2131296258;
	static final int NO = 2131296259;

	private final PreferencesService _preferencesService;

	@Inject
	public TrackerServiceUtils(PreferencesService preferencesService) {
		_preferencesService = preferencesService;
	}

	/**
	 * Asks whether usage may be tracked. The answer is stored under the usage-tracking preference,
	 * which TrackerService follows.
	 */
	public void showEnableUsageTrackerPrompt(Activity activity) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both buttons share this listener: the positive one stores true and the negative
				// one stores false.
				_preferencesService.setBoolean(TrackerService.USAGE_TRACKING_PREFERENCE, which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		// The dialog is not cancelable, so the back key cannot close it without an answer.
		new AlertDialog.Builder(activity).setMessage(PROMPT_MESSAGE).setPositiveButton(YES, listener).setNegativeButton(NO, listener).setCancelable(false).show();
	}
}
