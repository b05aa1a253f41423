package be.belrelio.veer2014.purchasing;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the purchasing service of the device's app store.
 */
@Singleton
public class PurchasingServiceFactory {
	/**
	 * Package of the store app that bills purchases.
	 */
	public static final String STORE_PACKAGE = "com.android.vending";

	private final Context _context;

	@Inject
	public PurchasingServiceFactory(Context context) {
		_context = context;
	}

	/**
	 * @return a purchasing service, or null when the store app is not installed and the device
	 *         cannot bill
	 */
	public PurchasingService getPurchasingService() {
		try {
			_context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
			return new PurchasingService();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
