package be.belrelio.veer2014.auth;

import be.belrelio.veer2014.library.operation.SignIn;

/**
 * Takes the credentials that the sign-in dialog collects.
 */
public interface ISignInHandler {
	/**
	 * @return the started sign-in, or null when it cannot start now
	 */
	SignIn signIn(String username, String password);
}
