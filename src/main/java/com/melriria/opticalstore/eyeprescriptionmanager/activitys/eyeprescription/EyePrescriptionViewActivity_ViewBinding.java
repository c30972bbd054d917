/*
 * Connects each view field of EyePrescriptionViewActivity to the view with the matching id in a
 * given layout, and wires the floating button's click to onViewClicked. The constructor does all
 * lookups up front, so a missing view or one of the wrong type fails at bind time rather than
 * later when the field is used. unbind reverses this: it clears every field and the button's
 * listener, and it refuses to run a second time.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so that whoever binds can later release the views through unbind.
 */
public class EyePrescriptionViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the bindings as already
   * released.
   */
  private EyePrescriptionViewActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed on the floating button.
   */
  private View fabView;

  /**
   * Assigns each field in turn from source. A required lookup that finds no view, or a view of
   * another type, throws with the quoted field description. That description names the field that
   * could not be bound.
   */
  public EyePrescriptionViewActivity_ViewBinding(EyePrescriptionViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call both finds the view by id and checks its class before
    // assigning it to the activity field.
    target.ivCustomerImage = Utils.findRequiredViewAsType(source, R.id.iv_customer_image, "field 'ivCustomerImage'", CircleImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.edtRightDvSpare = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_spare, "field 'edtRightDvSpare'", EditText.class);
    target.edtRightDvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_cylinder, "field 'edtRightDvCylinder'", EditText.class);
    target.edtRightDvAxis = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_axis, "field 'edtRightDvAxis'", EditText.class);
    target.edtRightDvPrism = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_prism, "field 'edtRightDvPrism'", EditText.class);
    target.edtRightNvSpare = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_spare, "field 'edtRightNvSpare'", EditText.class);
    target.edtRightNvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_cylinder, "field 'edtRightNvCylinder'", EditText.class);
    target.edtRightNvAxis = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_axis, "field 'edtRightNvAxis'", EditText.class);
    target.edtRightNvPrism = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_prism, "field 'edtRightNvPrism'", EditText.class);
    target.edtRightAdd = Utils.findRequiredViewAsType(source, R.id.edt_right_add, "field 'edtRightAdd'", EditText.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'tableLayout'", TableLayout.class);
    target.edtLeftDvSpare = Utils.findRequiredViewAsType(source, R.id.edt_left_dv_spare, "field 'edtLeftDvSpare'", EditText.class);
    target.edtLeftDvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_left_dv_cylinder, "field 'edtLeftDvCylinder'", EditText.class);
    target.edtLeftDvAxis = Utils.findRequiredViewAsType(source, R.id.edt_left_dv_axis, "field 'edtLeftDvAxis'", EditText.class);
    target.edtLeftDvPrism = Utils.findRequiredViewAsType(source, R.id.edt_left_dv_prism, "field 'edtLeftDvPrism'", EditText.class);
    target.edtLeftNvSpare = Utils.findRequiredViewAsType(source, R.id.edt_left_nv_spare, "field 'edtLeftNvSpare'", EditText.class);
    target.edtLeftNvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_left_nv_cylinder, "field 'edtLeftNvCylinder'", EditText.class);
    target.edtLeftNvAxis = Utils.findRequiredViewAsType(source, R.id.edt_left_nv_axis, "field 'edtLeftNvAxis'", EditText.class);
    target.edtLeftNvPrism = Utils.findRequiredViewAsType(source, R.id.edt_left_nv_prism, "field 'edtLeftNvPrism'", EditText.class);
    target.edtLeftAdd = Utils.findRequiredViewAsType(source, R.id.edt_left_add, "field 'edtLeftAdd'", EditText.class);
    target.edtRightPdNear = Utils.findRequiredViewAsType(source, R.id.edt_right_pd_near, "field 'edtRightPdNear'", EditText.class);
    target.edtRightPdDistance = Utils.findRequiredViewAsType(source, R.id.edt_right_pd_distance, "field 'edtRightPdDistance'", EditText.class);
    target.edtLeftPdNear = Utils.findRequiredViewAsType(source, R.id.edt_left_pd_near, "field 'edtLeftPdNear'", EditText.class);
    target.edtLeftPdDistance = Utils.findRequiredViewAsType(source, R.id.edt_left_pd_distance, "field 'edtLeftPdDistance'", EditText.class);
    target.edtDrname = Utils.findRequiredViewAsType(source, R.id.edt_drname, "field 'edtDrname'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.edtDate = Utils.findRequiredViewAsType(source, R.id.edt_date, "field 'edtDate'", EditText.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    // The button is found as a plain View first because the same reference is needed twice: once
    // cast for the field, and once for the click listener.
    view = Utils.findRequiredView(source, R.id.floatingab_eye_priscription_view, "field 'floatingabEyePriscriptionView' and method 'onViewClicked'");
    target.floatingabEyePriscriptionView = Utils.castView(view, R.id.floatingab_eye_priscription_view, "field 'floatingabEyePriscriptionView'", FloatingActionButton.class);
    // Stored so unbind can detach the listener after the target's own field has been cleared.
    fabView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.constraintLayout_new = Utils.findRequiredViewAsType(source, R.id.constraintLayout_new, "field 'constraintLayout_new'", ConstraintLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtPersonName'", EditText.class);
    target.edtPersonRelation = Utils.findRequiredViewAsType(source, R.id.edt_person_relation, "field 'edtPersonRelation'", EditText.class);
    target.edtFramedetails = Utils.findRequiredViewAsType(source, R.id.edt_framedetails, "field 'edtFramedetails'", EditText.class);
    target.edtLensdetails = Utils.findRequiredViewAsType(source, R.id.edt_lensdetails, "field 'edtLensdetails'", EditText.class);
    target.edtTotalAmount = Utils.findRequiredViewAsType(source, R.id.edt_total_amount, "field 'edtTotalAmount'", EditText.class);
    target.edtAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.edt_advance_amount, "field 'edtAdvanceAmount'", EditText.class);
    target.consShareDetail = Utils.findRequiredViewAsType(source, R.id.cons_share_detail, "field 'consShareDetail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EyePrescriptionViewActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target first, then nulls each field on the activity through the local
    // copy.
    this.target = null;

    target.ivCustomerImage = null;
    target.tvCustomerName = null;
    target.edtRightDvSpare = null;
    target.edtRightDvCylinder = null;
    target.edtRightDvAxis = null;
    target.edtRightDvPrism = null;
    target.edtRightNvSpare = null;
    target.edtRightNvCylinder = null;
    target.edtRightNvAxis = null;
    target.edtRightNvPrism = null;
    target.edtRightAdd = null;
    target.tableLayout = null;
    target.edtLeftDvSpare = null;
    target.edtLeftDvCylinder = null;
    target.edtLeftDvAxis = null;
    target.edtLeftDvPrism = null;
    target.edtLeftNvSpare = null;
    target.edtLeftNvCylinder = null;
    target.edtLeftNvAxis = null;
    target.edtLeftNvPrism = null;
    target.edtLeftAdd = null;
    target.edtRightPdNear = null;
    target.edtRightPdDistance = null;
    target.edtLeftPdNear = null;
    target.edtLeftPdDistance = null;
    target.edtDrname = null;
    target.edtRemarks = null;
    target.edtDate = null;
    target.edtTime = null;
    target.floatingabEyePriscriptionView = null;
    target.constraintLayout_new = null;
    target.ivBarcode = null;
    target.tvBarcode = null;
    target.edtPersonName = null;
    target.edtPersonRelation = null;
    target.edtFramedetails = null;
    target.edtLensdetails = null;
    target.edtTotalAmount = null;
    target.edtAdvanceAmount = null;
    target.consShareDetail = null;

    // Removing the listener breaks the button's link to the anonymous listener, which refers to
    // the activity. fabView is then dropped as well.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
