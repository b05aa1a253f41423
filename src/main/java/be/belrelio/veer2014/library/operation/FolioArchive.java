package be.belrelio.veer2014.library.operation;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A pending or running archiving of a folio, which removes its content.
 */
@DatabaseTable(tableName = "folio_archive")
public class FolioArchive {
	@DatabaseField(generatedId = true)
	private long _id;

	@DatabaseField(index = true)
	private String _folioId;
}
