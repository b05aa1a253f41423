package be.belrelio.veer2014.model;

import be.belrelio.veer2014.signal.Signal;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An issue in the library. The changed signal is dispatched with the folio when one of its fields
 * is set.
 */
@DatabaseTable(tableName = "folio")
public class Folio {
	@DatabaseField(id = true)
	private String _id;

	@DatabaseField
	private String _title;

	@DatabaseField
	private String _productId;

	private final Signal<Folio> _changedSignal = new Signal<Folio>();

	Folio() {
		// for ORMLite
	}

	public Folio(String id, String title, String productId) {
		_id = id;
		_title = title;
		_productId = productId;
	}

	public String getId() {
		return _id;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(String title) {
		_title = title;
		_changedSignal.dispatch(this);
	}

	public String getProductId() {
		return _productId;
	}

	public Signal<Folio> getChangedSignal() {
		return _changedSignal;
	}
}
