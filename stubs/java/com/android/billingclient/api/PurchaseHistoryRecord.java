// Stand-in for Google Play Billing's PurchaseHistoryRecord (the history query answers none).
package com.android.billingclient.api;

/**
 * Has none of Play Billing's getters.
 */
public final class PurchaseHistoryRecord {
}
