package be.belrelio.veer2014.analytics;

/**
 * How a purchased folio is entitled.
 */
public enum PurchaseType {
	SINGLE, SUBSCRIPTION, FREE, UNKNOWN;

	/**
	 * @return the type named by the entitlement category, ignoring case, or UNKNOWN
	 */
	public static PurchaseType fromString(String entitlementCategory) {
		for (PurchaseType type : values()) {
			if (type.name().equalsIgnoreCase(entitlementCategory)) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
