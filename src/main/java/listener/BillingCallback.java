package listener;

/**
 * Answer of PurchaseManager.checkSubscriptionStatus: whether Play Billing holds an active
 * subscription.
 */
public interface BillingCallback {
    void onPurchaseWebResult(boolean isPurchased);
}
