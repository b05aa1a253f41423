package be.belrelio.veer2014.library.preview;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Records that the preview of a folio was shown.
 */
@DatabaseTable(tableName = "folio_preview_record")
public class FolioPreviewRecord {
	@DatabaseField(generatedId = true)
	private long _id;

	@DatabaseField(index = true)
	private String _folioId;
}
