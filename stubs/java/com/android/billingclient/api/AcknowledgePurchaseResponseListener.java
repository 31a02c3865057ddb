// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: receives an acknowledged purchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
