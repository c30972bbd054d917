package listener;

/**
 * Answer of billing.PurchaseTask after it wrote the purchase flag: an empty error on success,
 * otherwise the error text.
 */
public interface PurchaseDbUpdateListener {
    void onPurchaseDbError(String error);
}
