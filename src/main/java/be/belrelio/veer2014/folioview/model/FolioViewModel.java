/*
 * Holds the folio being read and signals each change with a message that carries the old and the
 * new folio.
 */
package be.belrelio.veer2014.folioview.model;

import be.belrelio.veer2014.model.Folio;
import be.belrelio.veer2014.signal.ChangeSignalMessage;
import be.belrelio.veer2014.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folio being read.
 */
@Singleton
public class FolioViewModel {
	private final Signal<ChangeSignalMessage<Folio>> _currentFolioChangedSignal = new Signal<ChangeSignalMessage<Folio>>();
	private Folio _currentFolio = null;

	@Inject
	public FolioViewModel() {
	}

	public Folio getCurrentFolio() {
		return _currentFolio;
	}

	/**
	 * Dispatches the changed signal with the old and the new folio.
	 */
	public void setCurrentFolio(Folio currentFolio) {
		// The old folio is kept before it is overwritten so listeners get both; the signal fires
		// even when the same folio or null is set.
		Folio oldFolio = _currentFolio;
		_currentFolio = currentFolio;
		_currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, currentFolio));
	}

	public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
		return _currentFolioChangedSignal;
	}
}
