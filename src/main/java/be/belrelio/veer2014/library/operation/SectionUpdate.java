package be.belrelio.veer2014.library.operation;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A pending or running update of a downloaded section.
 */
@DatabaseTable(tableName = "section_update")
public class SectionUpdate {
	@DatabaseField(generatedId = true)
	private long _id;

	@DatabaseField(index = true)
	private String _sectionId;
}
