// Stand-in for Google Play Billing (com.android.billingclient:billing), not served by the registry:
// the listener of an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
