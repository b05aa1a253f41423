package be.belrelio.veer2014.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers whether another installed app can open a uri.
 */
@Singleton
public class ExternalIntentHandler {
	private final Context _context;

	@Inject
	public ExternalIntentHandler(Context context) {
		_context = context;
	}

	/**
	 * @return whether an installed activity resolves a VIEW intent for the uri
	 */
	public boolean canHandleUri(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		return !_context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
