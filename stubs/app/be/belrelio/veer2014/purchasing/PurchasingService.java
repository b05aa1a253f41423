/*
 * Stand-in for the app store's billing service, which is not rebuilt here. One stands for a store
 * that the device can bill through; it holds no purchase, so nothing is paid. Nothing calls a
 * member on it.
 */
package be.belrelio.veer2014.purchasing;

public final class PurchasingService {
	PurchasingService() {
	}
}
