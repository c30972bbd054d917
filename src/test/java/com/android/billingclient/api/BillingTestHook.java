package com.android.billingclient.api;

/** Test code alone sets the billing stand-in paid: every client then holds this purchase. */
public final class BillingTestHook {
    private BillingTestHook() {
    }

    /** Null holds none again. Static, so a test that sets it must clear it afterwards. */
    public static void holdPurchase(Purchase purchase) {
        BillingClient.testPurchase = purchase;
    }
}
