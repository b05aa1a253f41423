package be.belrelio.veer2014.auth;

import be.belrelio.veer2014.signal.Signal;

/**
 * Knows whether the user is signed in, and signals each change of that state.
 */
public interface AuthenticationProvider {
	Signal<Boolean> getAuthenticationChangedSignal();

	boolean isAuthenticated();
}
