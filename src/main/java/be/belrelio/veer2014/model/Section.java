package be.belrelio.veer2014.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A section of a folio, downloaded on its own.
 */
@DatabaseTable(tableName = "section")
public class Section {
	@DatabaseField(id = true)
	private String _id;

	@DatabaseField(index = true)
	private String _folioId;
}
