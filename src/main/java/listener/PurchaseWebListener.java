package listener;

/**
 * Answer of billing.DbPurchaseCheckTask: the purchase flag stored in the database, used when the
 * web check cannot run. An empty response means the read succeeded.
 */
public interface PurchaseWebListener {
    void onPurchaseDbResult(String response, boolean isPurchased);
}
