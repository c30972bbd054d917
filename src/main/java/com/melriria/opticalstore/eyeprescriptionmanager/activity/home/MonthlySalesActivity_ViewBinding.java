/*
 * Fills the activity's three view fields from the inflated layout and nulls them again on unbind,
 * so the activity can use them between those two calls.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Binds three required views; there are no click listeners, so unbind only clears fields.
 */
public class MonthlySalesActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null marks the bindings as cleared.
   */
  private MonthlySalesActivity target;

  public MonthlySalesActivity_ViewBinding(MonthlySalesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.recycleViewMonthlysaleslist = Utils.findRequiredViewAsType(source, R.id.recycle_view_monthlysaleslist, "field 'recycleViewMonthlysaleslist'", RecyclerView.class);
    target.constTotalMonthlysaleslist = Utils.findRequiredViewAsType(source, R.id.const_total_monthlysaleslist, "field 'constTotalMonthlysaleslist'", ConstraintLayout.class);
    target.tvTotalMonthlysaleslist = Utils.findRequiredViewAsType(source, R.id.tv_total_monthlysaleslist, "field 'tvTotalMonthlysaleslist'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthlySalesActivity target = this.target;
    // Unbinding is allowed once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, callbacks such as onSalesLoaded that set the total text would throw
    // NullPointerException.
    target.recycleViewMonthlysaleslist = null;
    target.constTotalMonthlysaleslist = null;
    target.tvTotalMonthlysaleslist = null;
  }
}
