/*
 * Connects EyePrescriptionAddEditActivity's fields to the views of its layout and routes clicks to
 * its onViewClicked. The constructor looks up each view by id, checks that it has the expected
 * type and stores it in the activity's matching field; it throws if a required view is absent. The
 * date field, time field and save button also get click listeners. unbind undoes this once,
 * clearing the fields and listeners so the views stop referring to the activity.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EyePrescriptionAddEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private EyePrescriptionAddEditActivity target;

  /**
   * The three clickable views are kept in fields only so unbind can remove their listeners.
   */
  private View viewEdtDate;

  private View viewFloatingabEyePriscriptionAddEdit;

  private View viewEdtTime;

  /**
   * source is the root view searched for every id. When an activity is bound with
   * ButterKnife.bind(this), that root is its window's decor view.
   */
  public EyePrescriptionAddEditActivity_ViewBinding(final EyePrescriptionAddEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the layout or the view is not an EditText. The quoted
    // text names the field in that error.
    target.edtRightDvSpare = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_spare, "field 'edtRightDvSpare'", EditText.class);
    target.edtRightDvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_cylinder, "field 'edtRightDvCylinder'", EditText.class);
    target.edtRightDvAxis = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_axis, "field 'edtRightDvAxis'", EditText.class);
    target.edtRightDvPrism = Utils.findRequiredViewAsType(source, R.id.edt_right_dv_prism, "field 'edtRightDvPrism'", EditText.class);
    target.edtRightNvSpare = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_spare, "field 'edtRightNvSpare'", EditText.class);
    target.edtRightNvCylinder = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_cylinder, "field 'edtRightNvCylinder'", EditText.class);
    target.edtRightNvAxis = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_axis, "field 'edtRightNvAxis'", EditText.class);
    target.edtRightNvPrism = Utils.findRequiredViewAsType(source, R.id.edt_right_nv_prism, "field 'edtRightNvPrism'", EditText.class);
    target.edtRightAdd = Utils.findRequiredViewAsType(source, R.id.edt_right_add, "field 'edtRightAdd'", EditText.class);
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
    // The date, time and save views use a two-step lookup because they also need a listener: find
    // the view, keep it for unbind, then cast it into the field.
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edtDate' and method 'onViewClicked'");
    target.edtDate = Utils.castView(view, R.id.edt_date, "field 'edtDate'", EditText.class);
    viewEdtDate = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not normally run onViewClicked twice. The clicked view is passed on so the activity can
    // tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onViewClicked'");
    target.edtTime = Utils.castView(view, R.id.edt_time, "field 'edtTime'", EditText.class);
    viewEdtTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the save button. Debouncing here keeps one quick double tap from usually starting
    // two save tasks.
    view = Utils.findRequiredView(source, R.id.floatingab_eye_priscription_addedit, "field 'floatingabEyePriscriptionAddEdit' and method 'onViewClicked'");
    target.floatingabEyePriscriptionAddEdit = Utils.castView(view, R.id.floatingab_eye_priscription_addedit, "field 'floatingabEyePriscriptionAddEdit'", FloatingActionButton.class);
    viewFloatingabEyePriscriptionAddEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCustomerImage = Utils.findRequiredViewAsType(source, R.id.iv_customer_image, "field 'ivCustomerImage'", CircleImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtPersonName'", EditText.class);
    target.edtPersonRelation = Utils.findRequiredViewAsType(source, R.id.edt_person_relation, "field 'edtPersonRelation'", EditText.class);
    target.edtFramedetails = Utils.findRequiredViewAsType(source, R.id.edt_framedetails, "field 'edtFramedetails'", EditText.class);
    target.edtLensdetails = Utils.findRequiredViewAsType(source, R.id.edt_lensdetails, "field 'edtLensdetails'", EditText.class);
    target.edtTotalAmount = Utils.findRequiredViewAsType(source, R.id.edt_total_amount, "field 'edtTotalAmount'", EditText.class);
    target.edtAdvanceAmount = Utils.findRequiredViewAsType(source, R.id.edt_advance_amount, "field 'edtAdvanceAmount'", EditText.class);
  }

  /**
   * unbind is allowed once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    EyePrescriptionAddEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call trips the check above.
    this.target = null;

    target.edtRightDvSpare = null;
    target.edtRightDvCylinder = null;
    target.edtRightDvAxis = null;
    target.edtRightDvPrism = null;
    target.edtRightNvSpare = null;
    target.edtRightNvCylinder = null;
    target.edtRightNvAxis = null;
    target.edtRightNvPrism = null;
    target.edtRightAdd = null;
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
    target.floatingabEyePriscriptionAddEdit = null;
    target.ivCustomerImage = null;
    target.tvCustomerName = null;
    target.edtPersonName = null;
    target.edtPersonRelation = null;
    target.edtFramedetails = null;
    target.edtLensdetails = null;
    target.edtTotalAmount = null;
    target.edtAdvanceAmount = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    viewEdtDate.setOnClickListener(null);
    viewEdtDate = null;
    viewEdtTime.setOnClickListener(null);
    viewEdtTime = null;
    viewFloatingabEyePriscriptionAddEdit.setOnClickListener(null);
    viewFloatingabEyePriscriptionAddEdit = null;
  }
}
