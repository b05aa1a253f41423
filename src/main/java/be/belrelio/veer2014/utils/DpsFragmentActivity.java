package be.belrelio.veer2014.utils;

import android.support.v4.app.FragmentActivity;

import be.belrelio.veer2014.MainApplication;

/**
 * Base of the app's activities that hold support fragments.
 */
public class DpsFragmentActivity extends FragmentActivity {
	@Override
	protected void onResume() {
		super.onResume();
		MainApplication.setCurrentActivity(this);
	}
}
