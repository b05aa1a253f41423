package be.belrelio.veer2014.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A subscription the user holds, by the store product it was bought as.
 */
@DatabaseTable(tableName = "subscription")
public class Subscription {
	@DatabaseField(id = true)
	private String _id;

	@DatabaseField
	private String _productId;
}
