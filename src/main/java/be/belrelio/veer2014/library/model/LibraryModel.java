package be.belrelio.veer2014.library.model;

import be.belrelio.veer2014.debug.log.DpsLog;
import be.belrelio.veer2014.debug.log.DpsLogCategory;
import be.belrelio.veer2014.entitlement.EntitlementService;
import be.belrelio.veer2014.library.operation.Operation;
import be.belrelio.veer2014.library.operation.SignIn;
import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.persistence.DatabaseHelper;
import be.belrelio.veer2014.signal.collection.SignalingMap;
import be.belrelio.veer2014.utils.concurrent.ThreadUtils;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library: its folios keyed by id, loaded from the database when the model is created, and
 * the one state-changing operation that may run at a time.
 */
@Singleton
public class LibraryModel {
	private final SignalingMap<String, Folio> _folios = new SignalingMap<String, Folio>();
	private final EntitlementService _entitlementService;
	private final ThreadUtils _threadUtils;
	private Operation _currentStateChangingOperation = null;

	@Inject
	public LibraryModel(DatabaseHelper databaseHelper, EntitlementService entitlementService, ThreadUtils threadUtils) {
		_entitlementService = entitlementService;
		_threadUtils = threadUtils;
		try {
			for (Folio folio : databaseHelper.getDao(Folio.class).queryForAll()) {
				_folios.put(folio.getId(), folio);
			}
		} catch (SQLException e) {
			DpsLog.e(DpsLogCategory.LIBRARY, e);
		}
	}

	public SignalingMap<String, Folio> getFolios() {
		return _folios;
	}

	public synchronized Operation getCurrentStateChangingOperation() {
		return _currentStateChangingOperation;
	}

	/**
	 * Starts signing in, unless another state-changing operation runs.
	 *
	 * @return the started sign-in, or null while another state-changing operation runs
	 */
	public synchronized SignIn signIn(String username, String password) {
		if (_currentStateChangingOperation != null) {
			return null;
		}
		SignIn signIn = new SignIn(this, _entitlementService, _threadUtils, username, password);
		_currentStateChangingOperation = signIn;
		signIn.start();
		return signIn;
	}

	/**
	 * Removes an operation that ended and dispatches its removed signal.
	 */
	public void removeOperation(Operation operation) {
		synchronized (this) {
			if (_currentStateChangingOperation == operation) {
				_currentStateChangingOperation = null;
			}
		}
		operation.getRemovedSignal().dispatch(operation);
	}
}
