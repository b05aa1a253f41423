/*
 * Activity that hosts a single InAppBrowserFragment. It tracks the fragment in a field and keeps
 * it across restarts by saving it in the instance state.
 */
package be.belrelio.veer2014;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import be.belrelio.veer2014.utils.DpsFragmentActivity;
import be.belrelio.veer2014.webview.InAppBrowserFragment;

/**
 * Activity to open a uri in an in-app browser.
 */
public class InAppBrowserActivity extends DpsFragmentActivity {
	private Fragment _fragment = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903042);

		// On a fresh start a fragment is always added; on a restore the saved one is reused, and a
		// new one is added only if none can be recovered.
		if (savedInstanceState == null) {
			addFragment();
		} else {
			this._fragment = getSupportFragmentManager().getFragment(savedInstanceState, "browser_fragment");

			if (this._fragment == null) {
				addFragment();
			}
		}
	}

	private void addFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		this._fragment = new InAppBrowserFragment();
		// The fragment is retained, so getFragment can hand back the same instance after
		// recreation.
		this._fragment.setRetainInstance(true);

		fragmentTransaction.add(2131099662, this._fragment, "browser_fragment");
		fragmentTransaction.commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this._fragment != null) {
			// The tag must match the one read back in onCreate.
			getSupportFragmentManager().putFragment(outState, "browser_fragment", this._fragment);
		}
	}
}
