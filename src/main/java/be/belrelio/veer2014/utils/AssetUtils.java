package be.belrelio.veer2014.utils;

import android.content.Context;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Answers what the app's assets hold.
 */
@Singleton
public class AssetUtils {
	/**
	 * The start page of a publisher's HTML library, within the assets.
	 */
	public static final String HTML_LIBRARY_START_PAGE = "HTMLResources/library/index.html";
	public static final String HTML_LIBRARY_URL = "file:///android_asset/" + HTML_LIBRARY_START_PAGE;

	private final Context _context;

	@Inject
	public AssetUtils(Context context) {
		_context = context;
	}

	public boolean isHtmlLibraryAvailable() {
		try {
			_context.getAssets().open(HTML_LIBRARY_START_PAGE).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
