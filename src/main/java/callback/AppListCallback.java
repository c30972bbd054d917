package callback;

/**
 * Answer of AppUtils.fetchAppList: an empty string once the vendor's app list is cached in
 * Constants.selectedItems, otherwise the error text.
 */
public interface AppListCallback {
    void onAppListLoaded(String response);
}
