package callbacks;

import java.util.List;

/**
 * Answer of SalesOrderLoader. message is "" on success, else the error. lastPage is true when the
 * page came back shorter than a full page, so no further page is asked for.
 */
public interface OrdersLoadedListener {
    void onOrdersLoaded(String message, List rows, boolean lastPage, boolean isExport);
}
