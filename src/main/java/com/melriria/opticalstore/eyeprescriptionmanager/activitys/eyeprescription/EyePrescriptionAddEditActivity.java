/*
 * Lets the user enter or change one eye prescription for a customer and saves it in the
 * background. onCreate reads the customer and, if present, an existing prescription from the
 * intent; that prescription puts the screen in edit mode and fills every field from it. The shared
 * calendar holds the chosen date and time: it seeds both picker dialogs, onDateSet replaces it,
 * onTimeSet adjusts it, validateFields checks it and the saved record takes it. Tapping save
 * validates the input, builds a fresh EyePrescription from the fields and hands it to
 * EyePrescriptionDetailsSaveAsyncTask, which reports back through onSaveResult.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.Customer;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.EyePrescription;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import core.asynctask.eyeprescription.EyePrescriptionDetailsSaveAsyncTask;
import core.listener.eyeprescription.EyePrescriptionSaveListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class EyePrescriptionAddEditActivity extends BaseActivity
        implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, EyePrescriptionSaveListener {
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;

    /**
     * Last chosen date-time in milliseconds. The picker callbacks write it and use it only to
     * format the text fields; calendar is what gets saved.
     */
    Long selectedTimeMillis;
    /**
     * Starts at the moment the activity object is created. In add mode it stays there unless a
     * picker changes it, so an untouched new prescription passes the past-date check a moment
     * later.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Set once in onCreate, from whether the intent carries a prescription. It picks the toolbar
     * title, decides whether the id is kept on save, and is passed to the save task.
     */
    boolean isEditMode = false;
    /**
     * Built anew on each save from the field contents. originalPrescription only supplies the
     * starting values and, in edit mode, the id.
     */
    EyePrescription prescription;
    Customer customer = new Customer();
    EyePrescription originalPrescription;

    @BindView(R.id.edt_right_dv_spare)
    EditText edtRightDvSpare;
    @BindView(R.id.edt_right_dv_cylinder)
    EditText edtRightDvCylinder;
    @BindView(R.id.edt_right_dv_axis)
    EditText edtRightDvAxis;
    @BindView(R.id.edt_right_dv_prism)
    EditText edtRightDvPrism;
    @BindView(R.id.edt_right_nv_spare)
    EditText edtRightNvSpare;
    @BindView(R.id.edt_right_nv_cylinder)
    EditText edtRightNvCylinder;
    @BindView(R.id.edt_right_nv_axis)
    EditText edtRightNvAxis;
    @BindView(R.id.edt_right_nv_prism)
    EditText edtRightNvPrism;
    @BindView(R.id.edt_right_add)
    EditText edtRightAdd;
    @BindView(R.id.edt_left_dv_spare)
    EditText edtLeftDvSpare;
    @BindView(R.id.edt_left_dv_cylinder)
    EditText edtLeftDvCylinder;
    @BindView(R.id.edt_left_dv_axis)
    EditText edtLeftDvAxis;
    @BindView(R.id.edt_left_dv_prism)
    EditText edtLeftDvPrism;
    @BindView(R.id.edt_left_nv_spare)
    EditText edtLeftNvSpare;
    @BindView(R.id.edt_left_nv_cylinder)
    EditText edtLeftNvCylinder;
    @BindView(R.id.edt_left_nv_axis)
    EditText edtLeftNvAxis;
    @BindView(R.id.edt_left_nv_prism)
    EditText edtLeftNvPrism;
    @BindView(R.id.edt_left_add)
    EditText edtLeftAdd;
    @BindView(R.id.edt_right_pd_near)
    EditText edtRightPdNear;
    @BindView(R.id.edt_right_pd_distance)
    EditText edtRightPdDistance;
    @BindView(R.id.edt_left_pd_near)
    EditText edtLeftPdNear;
    @BindView(R.id.edt_left_pd_distance)
    EditText edtLeftPdDistance;
    @BindView(R.id.edt_drname)
    EditText edtDrname;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.edt_date)
    EditText edtDate;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.floatingab_eye_priscription_addedit)
    FloatingActionButton floatingabEyePriscriptionAddEdit;
    @BindView(R.id.iv_customer_image)
    CircleImageView ivCustomerImage;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.edt_person_name)
    EditText edtPersonName;
    @BindView(R.id.edt_person_relation)
    EditText edtPersonRelation;
    @BindView(R.id.edt_framedetails)
    EditText edtFramedetails;
    @BindView(R.id.edt_lensdetails)
    EditText edtLensdetails;
    @BindView(R.id.edt_total_amount)
    EditText edtTotalAmount;
    @BindView(R.id.edt_advance_amount)
    EditText edtAdvanceAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_eye_prescription);
        ButterKnife.bind(this);
        ActivityUtils.initialize(context, null);
        // The intent is expected to carry EXTRA_CUSTOMER. Its name, image and id are used below
        // and on save, and whatever the extra holds replaces the new Customer() the field starts
        // with.
        customer = (Customer) getIntent().getSerializableExtra(AppConstants.EXTRA_CUSTOMER);

        if (getIntent().hasExtra(AppConstants.EXTRA_EYE_PRESCRIPTION)) {
            isEditMode = true;
            originalPrescription = new EyePrescription();
            originalPrescription = (EyePrescription) getIntent().getSerializableExtra(AppConstants.EXTRA_EYE_PRESCRIPTION);
            // The fields are filled before the pickers are built. The calendar is then moved to
            // the stored date-time, so both dialogs and the date and time fields open on the saved
            // values instead of now.
            fillFieldsFromPrescription();
            calendar.setTime(originalPrescription.getDateTime());
            AppUtils.setupToolbar(context, getResources().getString(R.string.edit_prescription), true, true);
        } else {
            AppUtils.setupToolbar(context, getResources().getString(R.string.add_prescription), true, true);
        }

        /*DatePickerDialog date picker*/
        datePickerDialog = new DatePickerDialog(context, this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The final false selects the 12-hour picker. Both dialogs are built once with these
        // values and never rebuilt, so after a date is picked the time dialog still opens at the
        // hour read here.
        timePickerDialog = new TimePickerDialog(context, this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false);
        // In add mode these show the current date and time; in edit mode they show the stored
        // ones.
        edtDate.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        edtTime.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));
        tvCustomerName.setText(customer.getName());
        ivCustomerImage.setImageBitmap(AppUtils.stringToBitmap(customer.getImage()));
        // Only a new prescription defaults to the customer themself with the relation "self". In
        // edit mode the stored person and relation set by fillFieldsFromPrescription are kept.
        if (!isEditMode) {
            edtPersonName.setText(customer.getName());
            edtPersonRelation.setText(getResources().getString(R.string.self));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A calendar built from only year, month and day has time 00:00, so picking a date wipes
        // any time picked earlier. For example, choosing 14:30 and then 5 March gives 5 March
        // 00:00, and the time field is refreshed to show it; the date must be picked before the
        // time. month is zero-based, with January as 0, as DatePickerDialog delivers it.
        calendar = new GregorianCalendar(year, month, dayOfMonth);
        selectedTimeMillis = calendar.getTimeInMillis();
        edtDate.setText(AppUtils.getDateFormat(context).format(selectedTimeMillis));
        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedTimeMillis));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Changes only hour and minute on the current calendar and keeps the chosen date. hourOfDay
     * runs from 0 to 23, e.g. 2:30 PM gives 14 and 30.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        selectedTimeMillis = calendar.getTimeInMillis();
        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedTimeMillis));
    }

    @OnClick({R.id.edt_date, R.id.edt_time, R.id.floatingab_eye_priscription_addedit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_date:
                datePickerDialog.show();
                break;
            case R.id.edt_time:
                timePickerDialog.show();
                break;
            // Nothing is saved when validation fails, and validateFields has already shown its
            // message. Each valid tap builds a new prescription object and starts a new task, with
            // this activity as the listener that receives onSaveResult.
            case R.id.floatingab_eye_priscription_addedit:
                if (validateFields()) {
                    buildPrescriptionFromFields();
                    EyePrescriptionDetailsSaveAsyncTask eyePrescriptionDetailsSaveAsyncTask = new EyePrescriptionDetailsSaveAsyncTask(context, prescription, isEditMode, this);
                    eyePrescriptionDetailsSaveAsyncTask.execute();
                }
                break;
        }
    }

    // Person name is required and the date must lie in the past; empty amounts default to 0.
    private boolean validateFields() {
        // The checks stop at the first failure, so only one message appears at a time.
        Calendar now = Calendar.getInstance();
        if (edtPersonName.getText().toString().equals("")) {
            edtPersonName.setError(context.getString(R.string.person_name_is_required));
            return false;
        } else if (!calendar.getTime().before(now.getTime())) {
            AppUtils.showMessage(EyePrescriptionAddEditActivity.this, getResources().getString(R.string.select_date_error));
            return false;
        } else {
            // The "0" is written back into the field because buildPrescriptionFromFields parses
            // this text with Double.parseDouble, which throws on an empty string.
            if (edtTotalAmount.getText().toString().equals("")) {
                edtTotalAmount.setText("0");
            }
            if (edtAdvanceAmount.getText().toString().equals("")) {
                edtAdvanceAmount.setText("0");
            }
            return true;
        }
    }

    /**
     * The lint suppression covers the number-to-text concatenation in the last two lines.
     */
    @SuppressLint("SetTextI18n")
    private void fillFieldsFromPrescription() {
        edtPersonName.setText(originalPrescription.getPersonName());
        edtPersonRelation.setText(originalPrescription.getPersonRelation());
        edtRightDvSpare.setText(originalPrescription.getRightDvSpare());
        edtRightDvCylinder.setText(originalPrescription.getRightDvCylinder());
        edtRightDvAxis.setText(originalPrescription.getRightDvAxis());
        edtRightDvPrism.setText(originalPrescription.getRightDvPrism());
        edtRightNvSpare.setText(originalPrescription.getRightNvSpare());
        edtRightNvCylinder.setText(originalPrescription.getRightNvCylinder());
        edtRightNvAxis.setText(originalPrescription.getRightNvAxis());
        edtRightNvPrism.setText(originalPrescription.getRightNvPrism());
        edtRightAdd.setText(originalPrescription.getRightAdd());
        edtLeftDvSpare.setText(originalPrescription.getLeftDvSpare());
        edtLeftDvCylinder.setText(originalPrescription.getLeftDvCylinder());
        edtLeftDvAxis.setText(originalPrescription.getLeftDvAxis());
        edtLeftDvPrism.setText(originalPrescription.getLeftDvPrism());
        edtLeftNvSpare.setText(originalPrescription.getLeftNvSpare());
        edtLeftNvCylinder.setText(originalPrescription.getLeftNvCylinder());
        edtLeftNvAxis.setText(originalPrescription.getLeftNvAxis());
        edtLeftNvPrism.setText(originalPrescription.getLeftNvPrism());
        edtLeftAdd.setText(originalPrescription.getLeftAdd());
        edtRightPdNear.setText(originalPrescription.getRightPdNear());
        edtRightPdDistance.setText(originalPrescription.getRightPdDistance());
        edtLeftPdNear.setText(originalPrescription.getLeftPdNear());
        edtLeftPdDistance.setText(originalPrescription.getLeftPdDistance());
        edtDrname.setText(originalPrescription.getDrName());
        edtRemarks.setText(originalPrescription.getRemarks());
        edtFramedetails.setText(originalPrescription.getFrameDetails());
        edtLensdetails.setText(originalPrescription.getLensDetails());
        // The amounts are doubles, so a stored 150 shows as "150.0".
        edtTotalAmount.setText(originalPrescription.getTotalAmount() + "");
        edtAdvanceAmount.setText(originalPrescription.getAdvanceAmount() + "");
    }

    private void buildPrescriptionFromFields() {
        prescription = new EyePrescription();
        // Keeping the original id lets the save task, which is told isEditMode, change that
        // record. In add mode the id is left at its default.
        if (isEditMode)
            prescription.setId(originalPrescription.getId());
        prescription.setCustomerId(customer.getId());
        prescription.setPersonName(edtPersonName.getText().toString());
        prescription.setPersonRelation(edtPersonRelation.getText().toString());
        prescription.setRightDvSpare(edtRightDvSpare.getText().toString());
        prescription.setRightDvCylinder(edtRightDvCylinder.getText().toString());
        prescription.setRightDvAxis(edtRightDvAxis.getText().toString());
        prescription.setRightDvPrism(edtRightDvPrism.getText().toString());
        prescription.setRightNvSpare(edtRightNvSpare.getText().toString());
        prescription.setRightNvCylinder(edtRightNvCylinder.getText().toString());
        prescription.setRightNvAxis(edtRightNvAxis.getText().toString());
        prescription.setRightNvPrism(edtRightNvPrism.getText().toString());
        prescription.setRightAdd(edtRightAdd.getText().toString());
        prescription.setLeftDvSpare(edtLeftDvSpare.getText().toString());
        prescription.setLeftDvCylinder(edtLeftDvCylinder.getText().toString());
        prescription.setLeftDvAxis(edtLeftDvAxis.getText().toString());
        prescription.setLeftDvPrism(edtLeftDvPrism.getText().toString());
        prescription.setLeftNvSpare(edtLeftNvSpare.getText().toString());
        prescription.setLeftNvCylinder(edtLeftNvCylinder.getText().toString());
        prescription.setLeftNvAxis(edtLeftNvAxis.getText().toString());
        prescription.setLeftNvPrism(edtLeftNvPrism.getText().toString());
        prescription.setLeftAdd(edtLeftAdd.getText().toString());
        prescription.setRightPdNear(edtRightPdNear.getText().toString());
        prescription.setRightPdDistance(edtRightPdDistance.getText().toString());
        prescription.setLeftPdNear(edtLeftPdNear.getText().toString());
        prescription.setLeftPdDistance(edtLeftPdDistance.getText().toString());
        prescription.setDrName(edtDrname.getText().toString());
        prescription.setRemarks(edtRemarks.getText().toString());
        prescription.setFrameDetails(edtFramedetails.getText().toString());
        prescription.setLensDetails(edtLensdetails.getText().toString());
        // Both texts are non-empty here because validateFields runs first and puts "0" into an
        // empty amount field.
        prescription.setTotalAmount(Double.parseDouble(edtTotalAmount.getText().toString()));
        prescription.setAdvanceAmount(Double.parseDouble(edtAdvanceAmount.getText().toString()));
        // If setting the date throws, the error is printed and reported under the tag "DateTime
        // Insert", and the build goes on.
        try {
            prescription.setDateTime(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(context, "DateTime Insert", e.getMessage());
        }
        // Every saved prescription, new or edited, is marked active.
        prescription.setActive(true);
    }

    @Override
    public void onSaveResult(String errorMsg, boolean callFrom) {
        // An empty message means success, and errorMsg must not be null here. callFrom true
        // selects the updated text, false the added text. On success the screen closes; if it was
        // opened from EyePrescriptionListActivity, that screen's onResume then reloads the list.
        // On failure the screen stays open with the entered values.
        if (errorMsg.equals("")) {
            AppUtils.showMessage(context,
                    callFrom ? getResources().getString(R.string.eyepres_updated_suces_message) : getResources().getString(R.string.eyepres_added_suces_message));
            onBackPressed();
        } else {
            AppUtils.showMessage(context, errorMsg);
        }
    }
}
