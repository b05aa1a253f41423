package be.belrelio.veer2014.library.operation;

import be.belrelio.veer2014.signal.Signal;

/**
 * Work that the library model runs. Its removed signal is dispatched when the model removes it,
 * after it ended.
 */
public abstract class Operation {
	private final Signal<Operation> _removedSignal = new Signal<Operation>();

	public Signal<Operation> getRemovedSignal() {
		return _removedSignal;
	}
}
