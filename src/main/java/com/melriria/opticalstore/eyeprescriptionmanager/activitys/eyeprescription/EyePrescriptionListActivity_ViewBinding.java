/*
 * Connects EyePrescriptionListActivity's list, add button and information text to its layout and
 * sends add-button clicks to onViewClicked; unbind, allowed only once, clears them again.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class EyePrescriptionListActivity_ViewBinding implements Unbinder {
  private EyePrescriptionListActivity target;

  private View viewFloatingabAddEyePrescription;

  public EyePrescriptionListActivity_ViewBinding(final EyePrescriptionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button view is kept so unbind can remove its listener. The debouncing listener filters
    // rapid repeated taps, so one quick double tap does not normally open the add screen twice.
    view = Utils.findRequiredView(source, R.id.floatingab_add_eye_prescription, "field 'floatingabAddEyePrescription' and method 'onViewClicked'");
    target.floatingabAddEyePrescription = Utils.castView(view, R.id.floatingab_add_eye_prescription, "field 'floatingabAddEyePrescription'", FloatingActionButton.class);
    viewFloatingabAddEyePrescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
  }

  @Override
  public void unbind() {
    EyePrescriptionListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.floatingabAddEyePrescription = null;
    target.tvInformation = null;

    viewFloatingabAddEyePrescription.setOnClickListener(null);
    viewFloatingabAddEyePrescription = null;
  }
}
