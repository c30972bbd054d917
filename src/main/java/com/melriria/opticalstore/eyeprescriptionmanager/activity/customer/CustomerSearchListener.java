/*
 * Reloads a CustomerListActivity's list as the search text changes, with typing debounced on the
 * shared Handler. Each change clears the items, cancels any running load and schedules a fresh
 * first-page load; submitting adds nothing, since changes already search.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.customer;

import task.CustomerListTask;

import android.os.Handler;

import androidx.appcompat.widget.SearchView;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

class CustomerSearchListener implements SearchView.OnQueryTextListener {

    final CustomerListActivity activity;
    final Handler handler;

    CustomerSearchListener(CustomerListActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Reopens paging that a final page of the previous query may have closed.
        activity.setLoading(false);
        activity.query = newText;
        activity.items.clear();
        if (activity.loadTask != null) {
            activity.loadTask.cancelLoading(true);
            UiHelper.logMessage("cancel", "cancel", Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // Debounce typing: only the last query within 500 ms is searched
        handler.removeCallbacksAndMessages(null);
        // The delayed task reads activity.query when it runs, so it searches the latest text.
        handler.postDelayed(() -> {
            activity.loadTask = new CustomerListTask(activity.context, activity, false);
            activity.loadTask.execute(activity.query, "0");

        }, 500);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }
}
