/*
 * Base for viewer errors: each error carries a ViewerExceptionCode, a temporary flag and, when a
 * subclass provides one, a message for the user.
 */
package be.belrelio.veer2014;

public abstract class ViewerException extends Exception {
	private static final long serialVersionUID = 1L;

	private final ViewerExceptionCode _errorCode;

	public boolean temporary = false;

	public ViewerException(ViewerExceptionCode errorCode, String message) {
		// The code is added to the message, so a message "Failed" with code C becomes "Failed
		// (Code C)", with C written through its toString.
		super(message + " (Code " + errorCode + ")");
		_errorCode = errorCode;
	}

	public ViewerException(ViewerExceptionCode errorCode, String message, Throwable e) {
		super(message + " (Code " + errorCode + ")", e);
		_errorCode = errorCode;
	}

	public ViewerException(ViewerExceptionCode errorCode, String message, Throwable e, boolean temporary) {
		super(message + " (Code " + errorCode + ")", e);
		_errorCode = errorCode;
		// The two-argument constructors leave temporary at its default of false.
		this.temporary = temporary;
	}

	public ViewerException(ViewerExceptionCode errorCode, String message, boolean temporary) {
		super(message + " (Code " + errorCode + ")");
		_errorCode = errorCode;
		this.temporary = temporary;
	}

	public ViewerExceptionCode getErrorCode() {
		return this._errorCode;
	}

	public String getUserFacingErrorMessage() {
		// Returning null means there is no replacement message.
		return null; // Can be overridden to replace the default
						// message of an exception
	}
}
