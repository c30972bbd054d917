/*
 * Wires RefineActivity to its layout. The constructor looks up each required view by id, casts it
 * into the activity's field, and attaches a debounced click listener to the four clickable views,
 * each forwarding to onViewClicked. The clickable views are also kept in this object so that
 * unbind can detach their listeners and null every field.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.salesOrder;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class RefineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  private RefineActivity target;

  /**
   * The clickable views are stored here only so unbind can remove their listeners later.
   */
  private View fromDateView;

  private View toDateView;

  private View dropdownView;

  private View refineButtonView;

  public RefineActivity_ViewBinding(RefineActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the layout; the quoted text names the
    // field in that failure.
    target.autotvCustomernameRefine = Utils.findRequiredViewAsType(source, R.id.autotv_customername_refine, "field 'autotvCustomernameRefine'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.edt_fromdate_refine, "field 'edtFromdateRefine' and method 'onViewClicked'");
    target.edtFromdateRefine = Utils.castView(view, R.id.edt_fromdate_refine, "field 'edtFromdateRefine'", EditText.class);
    fromDateView = view;
    // Each debounced listener ignores rapid repeat clicks and passes the real one to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_todate_refine, "field 'edtTodateRefine' and method 'onViewClicked'");
    target.edtTodateRefine = Utils.castView(view, R.id.edt_todate_refine, "field 'edtTodateRefine'", EditText.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spinner has no click binding; its selection listener is set by the activity itself.
    target.spinShorttypeRefine = Utils.findRequiredViewAsType(source, R.id.spin_shorttype_refine, "field 'spinShorttypeRefine'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_dropdownimage2, "field 'ivDropdownimage2' and method 'onViewClicked'");
    target.ivDropdownimage2 = Utils.castView(view, R.id.iv_dropdownimage2, "field 'ivDropdownimage2'", ImageView.class);
    dropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingab_refine, "field 'floatingabRefine' and method 'onViewClicked'");
    target.floatingabRefine = Utils.castView(view, R.id.floatingab_refine, "field 'floatingabRefine'", FloatingActionButton.class);
    refineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefineActivity target = this.target;
    // A second call fails at once instead of dereferencing the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autotvCustomernameRefine = null;
    target.edtFromdateRefine = null;
    target.edtTodateRefine = null;
    target.spinShorttypeRefine = null;
    target.ivDropdownimage2 = null;
    target.floatingabRefine = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    dropdownView.setOnClickListener(null);
    dropdownView = null;
    refineButtonView.setOnClickListener(null);
    refineButtonView = null;
  }
}
