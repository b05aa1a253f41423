package be.belrelio.veer2014.debug.log;

/**
 * The area of the viewer a log line comes from. Its name is the tag of the line in the Android
 * log.
 */
public enum DpsLogCategory {
	ACTIVITY, ANALYTICS, DATABASE, ENTITLEMENT, JS_BRIDGE, LIBRARY
}
