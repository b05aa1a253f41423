/*
 * Builds the sign-in dialog from an inflated layout, and on its sign-in button reads both text
 * fields and passes them to the host activity.
 */
package be.belrelio.veer2014.auth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The sign-in dialog. Its sign-in button hands the user name and password to the activity, which
 * is an ISignInHandler.
 */
public class AuthenticationFragment extends DialogFragment {
	/**
	 * Resource ids of the dialog layout, its two text fields and the button label.
	 */
	static final int LAYOUT = 2130903046;
	static final int USER_NAME = 2131099664;
	static final int PASSWORD = 2131099665;
	static final int SIGN_IN = 2131296260;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = getActivity().getLayoutInflater().inflate(LAYOUT, null);
		return new AlertDialog.Builder(getActivity()).setView(view).setPositiveButton(SIGN_IN, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The fields are read at click time, so the typed text is used; a host activity
				// that is not an ISignInHandler throws ClassCastException here.
				String username = ((EditText) view.findViewById(USER_NAME)).getText().toString();
				String password = ((EditText) view.findViewById(PASSWORD)).getText().toString();
				((ISignInHandler) getActivity()).signIn(username, password);
			}
		}).create();
	}
}
