/*
 * Runs one sign-in on a new thread named "SignIn". It calls the blocking
 * EntitlementService.signIn, then posts back to the UI thread to log any failure and remove itself
 * from the library model, which frees the model to start another state-changing operation.
 */
package be.belrelio.veer2014.library.operation;

import be.belrelio.veer2014.ViewerException;
import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.entitlement.EntitlementService;
import be.belrelio.veer2014.library.model.LibraryModel;
import be.belrelio.veer2014.utils.concurrent.ThreadUtils;

/**
 * Signs the user in through the entitlement service, off the UI thread. On the UI thread it then
 * logs a failure and has the library model remove it.
 */
public class SignIn extends Operation {
	private final LibraryModel _libraryModel;
	private final EntitlementService _entitlementService;
	private final ThreadUtils _threadUtils;
	private final String _username;
	private final String _password;

	public SignIn(LibraryModel libraryModel, EntitlementService entitlementService, ThreadUtils threadUtils, String username, String password) {
		_libraryModel = libraryModel;
		_entitlementService = entitlementService;
		_threadUtils = threadUtils;
		_username = username;
		_password = password;
	}

	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ViewerException error = null;
				try {
					_entitlementService.signIn(_username, _password);
				} catch (ViewerException e) {
					error = e;
				}
				// Copied into a final local so the UI-thread runnable can read it.
				final ViewerException failure = error;
				_threadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							DpsLog.w(DpsLogCategory.ENTITLEMENT, failure, "Sign in failed for %s", _username);
						}
						// Runs after success and failure alike; it clears the model's current
						// operation and dispatches the removed signal.
						_libraryModel.removeOperation(SignIn.this);
					}
				});
			}
		}, "SignIn").start();
	}
}
