package be.belrelio.veer2014.auth;

import javax.inject.Inject;

/**
 * Injected into the library screen for handling the outcome of a sign-in.
 */
public class AuthenticationHandlerFactory {
	@Inject
	public AuthenticationHandlerFactory() {
	}
}
