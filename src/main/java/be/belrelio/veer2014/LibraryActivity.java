/*
 * Library screen activity that hosts the library as one of two fragments. It shows the HTML
 * library when the asset is available and the native one otherwise. It also shows the
 * authentication dialog and routes sign-in requests. Sign-in goes to the library fragment when
 * that fragment handles it, and otherwise to the LibraryModel. When no SignIn can be started yet,
 * the request is retried once the model's current state-changing operation is removed.
 */
package be.belrelio.veer2014;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import be.belrelio.veer2014.auth.AuthProgressDialogFactory;
import be.belrelio.veer2014.auth.AuthenticationFragment;
import be.belrelio.veer2014.auth.AuthenticationHandlerFactory;
import be.belrelio.veer2014.auth.ISignInHandler;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.library.model.LibraryModel;
import be.belrelio.veer2014.library.operation.SignIn;
import be.belrelio.veer2014.purchasing.PurchasingActivity;
import be.belrelio.veer2014.signal.Signal;
import be.belrelio.veer2014.utils.AssetUtils;
import be.belrelio.veer2014.utils.DeviceUtils;
import be.belrelio.veer2014.utils.ExternalIntentHandler;
import be.belrelio.veer2014.utils.NetworkUtils;

import javax.inject.Inject;

public class LibraryActivity extends PurchasingActivity implements ISignInHandler {
	@Inject
	AssetUtils _assetUtils;

	@Inject
	AuthProgressDialogFactory _authProgressDialogFactory;

	@Inject
	AuthenticationHandlerFactory _authenticationHandlerFactory;

	@Inject
	DeviceUtils _deviceUtils;

	@Inject
	ExternalIntentHandler _externalIntentHandler;

	@Inject
	LibraryModel _libraryModel;

	@Inject
	NetworkUtils _networkUtils;

	@Inject
	SettingsService _settingsService;

	public LibraryActivity() {
		super();
		// Fields are injected from the application graph during construction, so they are ready
		// before onCreate.
		MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity closes itself when it is launched with FLAG_ACTIVITY_NEW_TASK into a task
		// it does not start. The return skips all layout and fragment setup.
		if (!isTaskRoot() && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
			DpsLog.w(DpsLogCategory.ACTIVITY, "FolioActivity should only launch as the root activity. Finishing.");
			finish();
			return;
		}

		// The orientation is set before the content view is inflated.
		_deviceUtils.setOrientationFromManifestLock(this);

		super.setContentView(2130903043);

		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		String tagFragmentLibrary = "libraryFragmentTag";
		Fragment fragmentLibrary = fragmentManager.findFragmentByTag(tagFragmentLibrary);

		// An existing fragment found under the tag is reused, so a recreated activity does not
		// create a second library. The HTML or native choice is made only when none exists.
		if (fragmentLibrary == null) {
			if (isHTMLLibraryEnabled()) {
				fragmentLibrary = new HtmlLibraryFragment();
			} else {
				fragmentLibrary = new NativeLibraryFragment();
			}
		}

		// The same tag is used later by signIn to find this fragment.
		fragmentTransaction.replace(2131099663, fragmentLibrary, tagFragmentLibrary);

		fragmentTransaction.commit();
	}

	public void showAuthentication() {
		String tagFragmentAuthentication = "authDialog";
		FragmentManager fragmentManager = getFragmentManager();
		Fragment fragmentAuthentication = fragmentManager.findFragmentByTag(tagFragmentAuthentication);

		// fragment is not shown, show it!
		if (fragmentAuthentication == null) {
			final AuthenticationFragment fragment = new AuthenticationFragment();

			fragment.show(fragmentManager, tagFragmentAuthentication);

			// Running the transaction at once registers the dialog under its tag, so an immediate
			// second call finds it and does not show it twice.
			fragmentManager.executePendingTransactions();
		}
	}

	/**
	 * While the HTML library is shown, native alerts are to be disabled.
	 */
	public boolean shouldDisableNativeAlert() {
		return isHTMLLibraryEnabled();
	}

	private boolean isHTMLLibraryEnabled() {
		return this._assetUtils.isHtmlLibraryAvailable();
	}

	@Override
	public SignIn signIn(final String username, final String password) {
		FragmentManager fragmentManager = getFragmentManager();
		String tagFragmentLibrary = "libraryFragmentTag";
		Fragment fragmentLibrary = fragmentManager.findFragmentByTag(tagFragmentLibrary);
		SignIn result;

		// A library fragment that implements ISignInHandler takes over sign-in; the native
		// fragment, or a missing one, falls back to the model.
		if (fragmentLibrary instanceof ISignInHandler) {
			result = ((ISignInHandler) fragmentLibrary).signIn(username, password);
		} else {
			result = _libraryModel.signIn(username, password);
		}

		// A null result means sign-in could not start now. The handler registered with addOnce
		// calls signIn again a single time when the current operation's removed signal fires.
		if (result == null) {
			// Retry once the current state-changing operation has been removed
			_libraryModel.getCurrentStateChangingOperation().getRemovedSignal().addOnce(new Signal.Handler() {

				@Override
				public void onDispatch(Object aSignal) {
					signIn(username, password);
				}
			});
		}

		return result;
	}
}
