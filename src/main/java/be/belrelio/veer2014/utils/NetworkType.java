/*
 * Maps the platform's active network info to WIFI or MOBILE, and to UNKNOWN when there is no
 * active network or its type is any other.
 */
package be.belrelio.veer2014.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is connected through.
 */
public enum NetworkType {
	WIFI, MOBILE, UNKNOWN;

	public static NetworkType getNetworkType(NetworkInfo networkInfo) {
		if (networkInfo == null) {
			return UNKNOWN;
		}
		switch (networkInfo.getType()) {
		case ConnectivityManager.TYPE_WIFI:
			return WIFI;
		case ConnectivityManager.TYPE_MOBILE:
			return MOBILE;
		default:
			return UNKNOWN;
		}
	}
}
