package listener;

import java.util.List;

/**
 * Receives one page of customers from CustomerListTask. An empty message means success; isFinal
 * is true when the page is the last one, and isExport tells an export load from a list page.
 */
public interface LoadedListener {
    void onLoaded(String message, List records, boolean isFinal, boolean isExport);
}
