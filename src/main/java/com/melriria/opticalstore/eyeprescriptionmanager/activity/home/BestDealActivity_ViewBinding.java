/*
 * Fills BestDealActivity's annotated view fields from the inflated layout and routes retry-button
 * clicks to onViewClicked. unbind clears the fields and the listener, and it may run only once.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class BestDealActivity_ViewBinding implements Unbinder {
    private BestDealActivity target;

    /**
     * Kept so unbind can still detach the click listener after the target's fields are cleared.
     */
    private View retryButtonView;

    public BestDealActivity_ViewBinding(final BestDealActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or names a view of another type; the quoted
        // text names the field in that error.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry_internetconnection, "field 'btnRetryInternetconnection' and method 'onViewClicked'");
        target.btnRetryInternetconnection = Utils.castView(view, R.id.btn_retry_internetconnection, "field 'btnRetryInternetconnection'", Button.class);
        retryButtonView = view;
        // The debouncing listener drops clicks that follow another too closely, so rapid taps do
        // not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.constRetryConnectivity = Utils.findRequiredViewAsType(source, R.id.const_retry_connectivity, "field 'constRetryConnectivity'", ConstraintLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        BestDealActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToRefresh = null;
        target.btnRetryInternetconnection = null;
        target.constRetryConnectivity = null;
        target.webview = null;

        // Removing the listener drops its reference to the activity.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;

    }
}
