package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * ButterKnife binding for MainActivity. It looks up each dashboard tile, fills the annotated field
 * and routes clicks to onViewClicked. The IDs and field names here must match the annotations in
 * MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each bound view is kept so unbind can detach its click listener.
   */
  private View addCustomerView;

  private View bestDealView;

  private View popularAppsView;

  private View shopDetailView;

  private View orderListView;

  private View settingsView;

  private View monthlySalesView;

  private View customerListView;

  private View unlockNewFeaturesView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.const_addcustomer, "field 'constAddcustomer' and method 'onViewClicked'");
    target.constAddcustomer = Utils.castView(view, R.id.const_addcustomer, "field 'constAddcustomer'", ConstraintLayout.class);
    addCustomerView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled, so a quick double tap does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast and listener pattern repeats for each tile.
    view = Utils.findRequiredView(source, R.id.const_customerlist, "field 'constCustomerlist' and method 'onViewClicked'");
    target.constCustomerlist = Utils.castView(view, R.id.const_customerlist, "field 'constCustomerlist'", ConstraintLayout.class);
    customerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_unlock_new_features, "field 'constUnlockNewFeatures' and method 'onViewClicked'");
    target.constUnlockNewFeatures = Utils.castView(view, R.id.const_unlock_new_features, "field 'constUnlockNewFeatures'", ConstraintLayout.class);
    unlockNewFeaturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_orderlist, "field 'constOrderList' and method 'onViewClicked'");
    target.constOrderList = Utils.castView(view, R.id.const_orderlist, "field 'constOrderList'", ConstraintLayout.class);
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_settings, "field 'constSettings' and method 'onViewClicked'");
    target.constSettings = Utils.castView(view, R.id.const_settings, "field 'constSettings'", ConstraintLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_popular_apps, "field 'constPopularApps' and method 'onViewClicked'");
    target.constPopularApps = Utils.castView(view, R.id.const_popular_apps, "field 'constPopularApps'", ConstraintLayout.class);
    popularAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_best_deal, "field 'constBestDeal' and method 'onViewClicked'");
    target.constBestDeal = Utils.castView(view, R.id.const_best_deal, "field 'constBestDeal'", ConstraintLayout.class);
    bestDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_shop_detail, "field 'constShopDetail' and method 'onViewClicked'");
    target.constShopDetail = Utils.castView(view, R.id.const_shop_detail, "field 'constShopDetail'", ConstraintLayout.class);
    shopDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_monthly_sales, "field 'constMonthlySales' and method 'onViewClicked'");
    target.constMonthlySales = Utils.castView(view, R.id.const_monthly_sales, "field 'constMonthlySales'", ConstraintLayout.class);
    monthlySalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbind may run only once. Fields are cleared first, then listeners are removed so the views no
   * longer hold the activity.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target doubles as the already-unbound flag, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constAddcustomer = null;
    target.constCustomerlist = null;
    target.constUnlockNewFeatures = null;
    target.constOrderList = null;
    target.constSettings = null;
    target.constPopularApps = null;
    target.constBestDeal = null;
    target.constShopDetail = null;
    target.constMonthlySales = null;

    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
    customerListView.setOnClickListener(null);
    customerListView = null;
    unlockNewFeaturesView.setOnClickListener(null);
    unlockNewFeaturesView = null;
    orderListView.setOnClickListener(null);
    orderListView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    popularAppsView.setOnClickListener(null);
    popularAppsView = null;
    bestDealView.setOnClickListener(null);
    bestDealView = null;
    shopDetailView.setOnClickListener(null);
    shopDetailView = null;
    monthlySalesView.setOnClickListener(null);
    monthlySalesView = null;
  }
}
