/*
 * Signs in through the library screen against an entitlement server that listens at the address
 * held in the app's settings. The tests check that the sign-in dialog is shown only once, that a
 * successful sign-in is pushed to the page and kept, and that a wrong password is logged and
 * refused. They also check that a sign-in requested while another operation runs is still carried
 * out after that operation. Sign-ins finish asynchronously, so each test waits with
 * awaitOperations before reading the results.
 */
package be.belrelio.veer2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.widget.EditText;

import be.belrelio.veer2014.auth.AuthenticationFragment;
import be.belrelio.veer2014.configuration.SettingsService;
import be.belrelio.veer2014.entitlement.EntitlementService;
import be.belrelio.veer2014.library.model.LibraryModel;

import entitlement.EntitlementServer;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	@Before
	public void startEntitlementServer() throws IOException {
		// The server address comes from the same setting the app reads, so the app's sign-in
		// requests reach this server.
		String address = new SettingsService(RuntimeEnvironment.getApplication()).getString(EntitlementService.SERVER_URL_SETTING);
		try {
			EntitlementServer.start(URI.create(address), Paths.get("stubs/server/accounts.txt"));
		} catch (BindException e) {
			// started for an earlier test
		}
	}

	/**
	 * Idles the main looper, then polls every 10 ms, up to 1000 rounds (about 10 s), until the
	 * model has no running operation. Each round idles the looper again, so results posted to the
	 * main thread get handled. The test fails if an operation is still running after the last
	 * round.
	 */
	private static void awaitOperations(LibraryModel model) throws InterruptedException {
		LibraryPage.idle();
		for (int i = 0; i < 1000 && model.getCurrentStateChangingOperation() != null; i++) {
			Thread.sleep(10);
			LibraryPage.idle();
		}
		assertNull(model.getCurrentStateChangingOperation());
	}

	private static JSONObject authentication(LibraryPage page) throws Exception {
		// A fresh ready makes the page send _initialize again, and the update of its first message
		// holds the current authentication state.
		return page.ready().getJSONObject(0).getJSONObject("update");
	}

	@Test
	public void theDialogShowsOnceAndSignsTheUserIn() throws Exception {
		LibraryPage page = new LibraryPage();
		page.ready();
		page.call("authenticationService", "{'method':'displaySignIn'}");
		page.call("authenticationService", "{'method':'displaySignIn'}");
		// Two page requests and one direct call together must still yield a single authentication
		// dialog.
		page.activity.showAuthentication();
		int dialogs = 0;
		for (Fragment fragment : page.activity.getFragmentManager().getFragments()) {
			dialogs += fragment instanceof AuthenticationFragment ? 1 : 0;
		}
		assertEquals(1, dialogs);

		AlertDialog dialog = (AlertDialog) ((DialogFragment) page.activity.getFragmentManager().findFragmentByTag("authDialog")).getDialog();
		((EditText) dialog.findViewById(2131099664)).setText("reader");
		((EditText) dialog.findViewById(2131099665)).setText("open-sesame");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click only starts the sign-in, so the test waits for the model before reading the
		// page.
		awaitOperations(page.activity._libraryModel);
		JSONObject update = page.lastUpdate();
		assertEquals("authenticationService", update.getString("path"));
		assertTrue(update.getJSONObject("update").getBoolean("isUserAuthenticated"));
		assertEquals("reader", update.getJSONObject("update").getString("userName"));
		String token = update.getJSONObject("update").getString("token");
		assertFalse(token.isEmpty());
		// A later ready reports the same token, so the signed-in state outlives the update that
		// announced it.
		assertEquals(token, authentication(page).getString("token"));

		assertNull(page.activity.getFragmentManager().findFragmentByTag("authDialog"));
		page.call("authenticationService", "{'method':'displaySignIn'}");
		// While the user is signed in, a further displaySignIn opens no dialog.
		assertNull(page.activity.getFragmentManager().findFragmentByTag("authDialog"));
	}

	@Test
	public void aWrongPasswordIsRefusedAndLogged() throws Exception {
		LibraryPage page = new LibraryPage();
		// A non-null result comes back when the sign-in can start at once.
		assertNotNull(page.activity.signIn("reader", "wrong"));
		awaitOperations(page.activity._libraryModel);
		ShadowLog.LogItem failure = ShadowLog.getLogsForTag("ENTITLEMENT").get(0);
		assertEquals("Sign in failed for reader", failure.msg);
		// The failure is logged together with its ViewerException, whose code marks the
		// credentials as invalid.
		assertEquals(ViewerExceptionCode.INVALID_CREDENTIALS, ((ViewerException) failure.throwable).getErrorCode());
		assertFalse(authentication(page).getBoolean("isUserAuthenticated"));
	}

	@Test
	public void aSignInWaitsForTheRunningOperationAndIsRetriedOnce() throws Exception {
		LibraryPage page = new LibraryPage();
		LibraryModel model = page.activity._libraryModel;
		assertNotNull(model.signIn("reader", "wrong"));
		// Both later sign-ins return null while the wrong-password operation is still running.
		assertNull(model.signIn("reader", "open-sesame"));
		assertNull(page.activity.signIn("reader", "open-sesame"));
		awaitOperations(model);
		// Only the wrong password gets logged, yet the user ends up signed in, so a deferred
		// correct sign-in ran after the failure.
		assertEquals(1, ShadowLog.getLogsForTag("ENTITLEMENT").size());
		assertTrue(authentication(page).getBoolean("isUserAuthenticated"));
	}
}
