package be.belrelio.veer2014.purchasing;

import android.app.Activity;

import be.belrelio.veer2014.MainApplication;

/**
 * Base of the app's activities from which a purchase can start.
 */
public class PurchasingActivity extends Activity {
	@Override
	protected void onResume() {
		super.onResume();
		MainApplication.setCurrentActivity(this);
	}
}
