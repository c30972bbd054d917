package store.optical.app.core.callbacks.sales;

import app.model.SummaryItem;

import java.util.ArrayList;

/**
 * Answer of GenerateMonthlySalesAsync: one row per month of the year and the year's total.
 */
public interface SalesCallback {
    void onSalesLoaded(String error, ArrayList<SummaryItem> salesList, double totalSales);
}
