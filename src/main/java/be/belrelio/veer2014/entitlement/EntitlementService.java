/*
 * Signs the user in against the entitlement server and keeps the user name and token it returns,
 * serving as the app's AuthenticationProvider. signIn posts the credentials and maps each failure
 * to a ViewerException code. Only on success does it store both values and dispatch the token
 * signal and then the authentication signal.
 */
package be.belrelio.veer2014.entitlement;

import be.belrelio.veer2014.ViewerException;
import be.belrelio.veer2014.ViewerExceptionCode;
import be.belrelio.veer2014.auth.AuthenticationProvider;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.signal.Signal;

import com.google.common.base.Charsets;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's entitlement: who is signed in and the token the entitlement server gave for it.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {
	/**
	 * Setting that holds the address of the entitlement server's sign-in.
	 */
	public static final String SERVER_URL_SETTING = "Entitlement/ServerUrl";

	/**
	 * Dispatched with true after each successful sign-in; nothing in this class dispatches false.
	 */
	private final Signal<Boolean> _authenticationChangedSignal = new Signal<Boolean>();
	private final Signal<String> _tokenChangedSignal = new Signal<String>();
	private final SettingsService _settingsService;
	/**
	 * Volatile because signIn runs on the SignIn operation's thread while the getters are read
	 * from other threads.
	 */
	private volatile String _userName = null;
	private volatile String _token = null;

	@Inject
	public EntitlementService(SettingsService settingsService) {
		_settingsService = settingsService;
	}

	@Override
	public Signal<Boolean> getAuthenticationChangedSignal() {
		return _authenticationChangedSignal;
	}

	public Signal<String> getTokenChangedSignal() {
		return _tokenChangedSignal;
	}

	@Override
	public boolean isAuthenticated() {
		return _token != null;
	}

	public String getToken() {
		return _token;
	}

	public String getUserName() {
		return _userName;
	}

	/**
	 * Sends the credentials to the entitlement server and keeps the token it answers with. Blocks,
	 * so it is run off the UI thread.
	 *
	 * @throws ViewerException INVALID_CREDENTIALS when the server refuses them
	 */
	public void signIn(String userName, String password) throws ViewerException {
		String token;
		try {
			// The address comes from settings; MalformedURLException is an IOException, so a bad
			// or missing address is reported as NETWORK_UNAVAILABLE.
			HttpURLConnection connection = (HttpURLConnection) new URL(_settingsService.getString(SERVER_URL_SETTING)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream output = connection.getOutputStream();
			// Each value is URL-encoded as UTF-8, so the user name "a b&c" is sent as
			// userName=a+b%26c.
			output.write(("userName=" + URLEncoder.encode(userName, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")).getBytes("UTF-8"));
			output.close();
			int status = connection.getResponseCode();
			// HTTP 401 means the credentials were refused; any status other than 200, such as 500,
			// becomes SERVICE_UNAVAILABLE.
			if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
				throw exception(ViewerExceptionCode.INVALID_CREDENTIALS, "Sign in refused for " + userName, null);
			} else if (status != HttpURLConnection.HTTP_OK) {
				throw exception(ViewerExceptionCode.SERVICE_UNAVAILABLE, "Entitlement server answered " + status, null);
			}
			InputStream input = connection.getInputStream();
			try {
				// The body must be a JSON object with a "token" string; a missing key or malformed
				// JSON throws JSONException, which is reported as BAD_RESPONSE.
				token = new JSONObject(new String(ByteStreams.toByteArray(input), Charsets.UTF_8)).getString("token");
			} finally {
				input.close();
			}
		} catch (IOException e) {
			throw exception(ViewerExceptionCode.NETWORK_UNAVAILABLE, "Entitlement server not reached", e);
		} catch (JSONException e) {
			throw exception(ViewerExceptionCode.BAD_RESPONSE, "Entitlement server sent no token", e);
		}
		// The name is written before the token, so a thread that sees the volatile token set also
		// sees the name.
		_userName = userName;
		_token = token;
		_tokenChangedSignal.dispatch(token);
		_authenticationChangedSignal.dispatch(true);
	}

	/**
	 * Returns the exception rather than throwing it, so call sites write throw exception(...) and
	 * the compiler knows the branch ends there.
	 */
	private static ViewerException exception(ViewerExceptionCode code, String message, Throwable cause) {
		return new ViewerException(code, message, cause) {
			private static final long serialVersionUID = 1L;
		};
	}
}
