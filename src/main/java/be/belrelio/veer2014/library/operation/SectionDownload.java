package be.belrelio.veer2014.library.operation;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A pending or running download of a section.
 */
@DatabaseTable(tableName = "section_download")
public class SectionDownload {
	@DatabaseField(generatedId = true)
	private long _id;

	@DatabaseField(index = true)
	private String _sectionId;
}
