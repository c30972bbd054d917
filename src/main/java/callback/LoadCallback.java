package callback;

import entity.StoreModel;

/**
 * Receives the store row loaded by app.task.LoadTask. An empty message means success; the store
 * may still be null when its row does not exist.
 */
public interface LoadCallback {
    void onShopLoaded(String message, StoreModel store);
}
