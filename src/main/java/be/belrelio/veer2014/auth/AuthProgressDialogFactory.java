package be.belrelio.veer2014.auth;

import javax.inject.Inject;

/**
 * Injected into the library screen for the progress shown while signing in.
 */
public class AuthProgressDialogFactory {
	@Inject
	public AuthProgressDialogFactory() {
	}
}
