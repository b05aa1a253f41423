package be.belrelio.veer2014.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Facts about the device and this app's package.
 */
@Singleton
public class DeviceUtils {
	/**
	 * Meta-data of the manifest's application element that locks the app's orientation: "portrait"
	 * or "landscape".
	 */
	public static final String ORIENTATION_LOCK = "OrientationLock";

	private final Context _context;

	@Inject
	public DeviceUtils(Context context) {
		_context = context;
	}

	/**
	 * Applies the orientation lock the manifest declares. Without one the orientation is left as it
	 * is.
	 */
	public void setOrientationFromManifestLock(Activity activity) {
		try {
			Bundle metaData = _context.getPackageManager().getApplicationInfo(_context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			String lock = metaData == null ? null : metaData.getString(ORIENTATION_LOCK);
			if ("portrait".equals(lock)) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else if ("landscape".equals(lock)) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		} catch (PackageManager.NameNotFoundException e) {
			DpsLog.e(DpsLogCategory.ACTIVITY, e);
		}
	}

	public String getDeviceId() {
		return Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public String getApplicationId() {
		return _context.getPackageName();
	}

	/**
	 * @return the version name of the app's package
	 */
	public String getMarketingVersion() {
		try {
			return _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			DpsLog.e(DpsLogCategory.ACTIVITY, e);
			return null;
		}
	}
}
