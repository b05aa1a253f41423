/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It stands for a store
 * that the device can bill through, and holds no purchase: everything answers unpaid. Nothing
 * calls a member on it.
 */
package be.belrelio.veer2014.purchasing;

public final class PurchasingService {
	PurchasingService() {
	}
}
