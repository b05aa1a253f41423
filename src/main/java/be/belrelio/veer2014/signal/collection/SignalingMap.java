package be.belrelio.veer2014.signal.collection;

import be.belrelio.veer2014.signal.Signal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that dispatches the add signal with the value put into it, and the remove signal with the
 * value removed from it.
 */
public class SignalingMap<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = 1L;

	private final transient Signal<List<V>> _addSignal = new Signal<List<V>>();
	private final transient Signal<List<V>> _removeSignal = new Signal<List<V>>();

	public Signal<List<V>> getAddSignal() {
		return _addSignal;
	}

	public Signal<List<V>> getRemoveSignal() {
		return _removeSignal;
	}

	@Override
	public V put(K key, V value) {
		V previous = super.put(key, value);
		_addSignal.dispatch(Collections.singletonList(value));
		return previous;
	}

	@Override
	public V remove(Object key) {
		V removed = super.remove(key);
		if (removed != null) {
			_removeSignal.dispatch(Collections.singletonList(removed));
		}
		return removed;
	}

	/**
	 * A plain copy of the entries, which neither signals nor follows later changes.
	 */
	@Override
	public Map<K, V> clone() {
		return new LinkedHashMap<K, V>(this);
	}
}
