/*
 * A database row for one article, keyed by its own id.
 */
package be.belrelio.veer2014.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An article of a folio.
 */
@DatabaseTable(tableName = "article")
public class Article {
	@DatabaseField(id = true)
	private String _id;

	/**
	 * Indexed, so lookups by folio id use an index.
	 */
	@DatabaseField(index = true)
	private String _folioId;
}
