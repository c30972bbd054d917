/*
 * Lets the user create a new eye prescription for a customer or edit an existing one, then saves
 * it in the background. onCreate picks the mode from the intent: a customer id starts an empty
 * form for that customer, and otherwise a prescription id is loaded and its values fill the form.
 * The shared calendar holds the prescription's date and time. It is set from the current moment,
 * the stored record or the pickers, and is checked again at save. On save the input is validated,
 * copied into a fresh model and handed to SavePrescriptionTask, whose result comes back through
 * onSaveError.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.activity.EdgeToEdge;

import databinding.AddEditPrescriptionBinding;

import entity.CustomerModel;
import entity.EyePrescriptionModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import customertask.CustomerLoader;
import prescriptiontask.PrescriptionLoader;
import prescriptiontask.SavePrescriptionTask;
import listener.SaveListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

/**
 * Acts as its own listener for the date and time dialogs, view clicks and the save result, so
 * every callback updates this instance's fields.
 */
public class EyePrescriptionAddEditActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, SaveListener, View.OnClickListener {

    /**
     * Epoch millis of the latest date or time pick, used only to format the labels; stays null
     * until the user picks one.
     */
    Long selectedMillis;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    /**
     * Fresh model built by collectFormData on each save and passed to the save task.
     */
    EyePrescriptionModel prescription;
    /**
     * Record returned by PrescriptionLoader in edit mode; it stays null in add mode, where
     * populateFields is never called.
     */
    EyePrescriptionModel existingPrescription;
    AddEditPrescriptionBinding binding;
    /**
     * Date and time the prescription will carry. It starts at the moment the screen was created,
     * is replaced by the stored date in edit mode, and is changed by the pickers.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Placeholder until a loader callback replaces it with the loaded customer; its id becomes the
     * prescription's customer id.
     */
    CustomerModel patient = new CustomerModel();
    /**
     * Set only after an existing prescription loads without error; it decides whether the id is
     * copied and is passed to the save task.
     */
    boolean loaded = false;

    /**
     * Returns true only when the name is filled in and the chosen moment lies strictly before the
     * current time; otherwise it shows an error and returns false. The name is checked first, so a
     * blank name hides a date error. For example, picking tomorrow's date fails, while picking
     * today passes because onDateSet sets the time to midnight.
     */
    private boolean validateInput() {
        Calendar now=Calendar.getInstance();
        if (binding.content.nameInput.getText().toString().equals("")) {
            binding.content.nameInput.setError(context.getString(R.string.patient_name_cannot_be_blank));
        } else if (!calendar.getTime().before(now.getTime())) {
            UiHelper.showToast(this, getResources().getString(R.string.wrong_date), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } else {

            // Empty amount fields are filled with "0" as a side effect, so the Double.parseDouble
            // calls in collectFormData get a number; this is why validateInput must run before
            // collectFormData.
            if (binding.content.totalAmountInput.getText().toString().equals("")) {
                binding.content.totalAmountInput.setText("0");
            }
            if (binding.content.paidAmountInput.getText().toString().equals("")) {
                binding.content.paidAmountInput.setText("0");
            }
            return true;
        }
        return false;
    }

    /**
     * Copies every stored field into its input and shows the customer's name and image. It reads
     * existingPrescription and patient, so it runs only from the loader callback after both are
     * set.
     */
    private void populateFields() {
        binding.content.nameInput.setText(existingPrescription.getName());
        binding.content.labelInput.setText(existingPrescription.getLabel());
        binding.content.customerNameText.setText(patient.getName());
        binding.content.customerImage.setImageBitmap(AppUtils.decodeBitmap(patient.getImage()));
        binding.content.rightDistanceVisionInput.setText(existingPrescription.getRightDistanceVision());
        binding.content.rightDistanceCylinderInput.setText(existingPrescription.getRightDistanceCylinder());
        binding.content.rightDistanceAxisInput.setText(existingPrescription.getRightDistanceAxis());
        binding.content.rightDistanceSphereInput.setText(existingPrescription.getRightDistanceSphere());
        binding.content.rightNearVisionInput.setText(existingPrescription.getRightNearVision());
        binding.content.rightNearCylinderInput.setText(existingPrescription.getRightNearCylinder());
        binding.content.rightNearAxisInput.setText(existingPrescription.getRightNearAxis());
        binding.content.rightNearSphereInput.setText(existingPrescription.getRightNearSphere());
        binding.content.rightAddInput.setText(existingPrescription.getRightAdd());
        binding.content.leftDistanceVisionInput.setText(existingPrescription.getLeftDistanceVision());
        binding.content.leftDistanceCylinderInput.setText(existingPrescription.getLeftDistanceCylinder());
        binding.content.leftDistanceAxisInput.setText(existingPrescription.getLeftDistanceAxis());
        binding.content.leftDistanceSphereInput.setText(existingPrescription.getLeftDistanceSphere());
        binding.content.leftNearVisionInput.setText(existingPrescription.getLeftNearVision());
        binding.content.leftNearCylinderInput.setText(existingPrescription.getLeftNearCylinder());
        binding.content.leftNearAxisInput.setText(existingPrescription.getLeftNearAxis());
        binding.content.leftNearSphereInput.setText(existingPrescription.getLeftNearSphere());
        binding.content.leftAddInput.setText(existingPrescription.getLeftAdd());
        binding.content.rightPupillaryDistanceInput.setText(existingPrescription.getRightPupillaryDistance());
        binding.content.leftPupillaryDistanceInput.setText(existingPrescription.getLeftPupillaryDistance());
        binding.content.rightPrismInput.setText(existingPrescription.getRightPrism());
        binding.content.leftPrismInput.setText(existingPrescription.getLeftPrism());
        binding.content.lensTypeInput.setText(existingPrescription.getLensType());
        binding.content.coatingInput.setText(existingPrescription.getCoating());
        binding.content.frameTypeInput.setText(existingPrescription.getFrameType());
        binding.content.remarkInput.setText(existingPrescription.getRemark());
        // Amounts are shown through String.valueOf, so a stored 150 appears as "150.0" and is
        // parsed back the same way on save.
        binding.content.totalAmountInput.setText(String.valueOf(existingPrescription.getTotalAmount()));
        binding.content.paidAmountInput.setText(String.valueOf(existingPrescription.getPaidAmount()));
    }

    /**
     * Builds a new model from the current form text each time, so nothing from an earlier attempt
     * carries over.
     */
    private void collectFormData() {
        prescription = new EyePrescriptionModel();
        // In edit mode the stored id is copied so the task works on the same record; in add mode
        // the id keeps the model's default.
        if (loaded) {
            prescription.setId(existingPrescription.getId());
        }
        prescription.setCustomerId(patient.getId());
        prescription.setName(binding.content.nameInput.getText().toString());
        prescription.setLabel(binding.content.labelInput.getText().toString());
        prescription.setRightDistanceVision(binding.content.rightDistanceVisionInput.getText().toString());
        prescription.setRightDistanceCylinder(binding.content.rightDistanceCylinderInput.getText().toString());
        prescription.setRightDistanceAxis(binding.content.rightDistanceAxisInput.getText().toString());
        prescription.setRightDistanceSphere(binding.content.rightDistanceSphereInput.getText().toString());
        prescription.setRightNearVision(binding.content.rightNearVisionInput.getText().toString());
        prescription.setRightNearCylinder(binding.content.rightNearCylinderInput.getText().toString());
        prescription.setRightNearAxis(binding.content.rightNearAxisInput.getText().toString());
        prescription.setRightNearSphere(binding.content.rightNearSphereInput.getText().toString());
        prescription.setRightAdd(binding.content.rightAddInput.getText().toString());
        prescription.setLeftDistanceVision(binding.content.leftDistanceVisionInput.getText().toString());
        prescription.setLeftDistanceCylinder(binding.content.leftDistanceCylinderInput.getText().toString());
        prescription.setLeftDistanceAxis(binding.content.leftDistanceAxisInput.getText().toString());
        prescription.setLeftDistanceSphere(binding.content.leftDistanceSphereInput.getText().toString());
        prescription.setLeftNearVision(binding.content.leftNearVisionInput.getText().toString());
        prescription.setLeftNearCylinder(binding.content.leftNearCylinderInput.getText().toString());
        prescription.setLeftNearAxis(binding.content.leftNearAxisInput.getText().toString());
        prescription.setLeftNearSphere(binding.content.leftNearSphereInput.getText().toString());
        prescription.setLeftAdd(binding.content.leftAddInput.getText().toString());
        prescription.setRightPupillaryDistance(binding.content.rightPupillaryDistanceInput.getText().toString());
        prescription.setLeftPupillaryDistance(binding.content.leftPupillaryDistanceInput.getText().toString());
        prescription.setRightPrism(binding.content.rightPrismInput.getText().toString());
        prescription.setLeftPrism(binding.content.leftPrismInput.getText().toString());
        prescription.setLensType(binding.content.lensTypeInput.getText().toString());
        prescription.setCoating(binding.content.coatingInput.getText().toString());
        prescription.setFrameType(binding.content.frameTypeInput.getText().toString());
        prescription.setRemark(binding.content.remarkInput.getText().toString());
        prescription.setTotalAmount(Double.parseDouble(binding.content.totalAmountInput.getText().toString()));
        prescription.setPaidAmount(Double.parseDouble(binding.content.paidAmountInput.getText().toString()));
        // A failure here is only logged; the rest of the record is still built and handed to the
        // save task.
        try {
            prescription.setDate(calendar.getTime());
        } catch (Exception e) {
            UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        prescription.setActive(true);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_input:
                datePickerDialog.show();
                break;
            case R.id.time_input:
                timePickerDialog.show();
                break;
            case R.id.saveButton:
                // Nothing is collected or saved if validation fails; the error is already shown on
                // the name field or as a toast.
                if (validateInput()) {
                    collectFormData();
                    // loaded is passed with the record; the task reports back through onSaveError
                    // with a flag that selects the added or updated message.
                    new SavePrescriptionTask(context, prescription, loaded, this).execute();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = AddEditPrescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(context, null);
        // Only the toolbar title depends on this extra; the mode itself is chosen below by the
        // customer id extra.
        if (getIntent().hasExtra(Constants.PREF_EYE_PRESCRIPTION_ID)) {
            AppUtils.setupToolbar(context, getResources().getString(R.string.edit_prescription), true, true);
        } else {
            AppUtils.setupToolbar(context, getResources().getString(R.string.add_prescription), true, true);
        }
        // The pickers start at the current date and time; false makes the time picker use a
        // 12-hour clock.
        datePickerDialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePickerDialog = new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        // Labels show the current moment until a loader or a picker changes the calendar.
        binding.content.dateText.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        binding.content.timeText.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));

        // A customer id means a new prescription for that customer: the name is prefilled with the
        // customer's name and the label with a fixed string resource.
        if (getIntent().hasExtra(Constants.PREF_CUSTOMER_ID)) {
            new CustomerLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_CUSTOMER_ID), (error, customer, validId) -> {
                patient = customer;
                binding.content.nameInput.setText(customer.getName());
                binding.content.labelInput.setText(getResources().getString(R.string.in));
                binding.content.customerNameText.setText(customer.getName());
                binding.content.customerImage.setImageBitmap(AppUtils.decodeBitmap(customer.getImage()));
            }).execute();
        } else {
            // Without a customer id the screen edits an existing record and needs the prescription
            // id extra; Objects.requireNonNull throws if the intent has no extras at all.
            new PrescriptionLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_EYE_PRESCRIPTION_ID), (error, prescription, customer, validId) -> {
                if (error.equals("")) {
                    // loaded is set before populateFields so that a later save keeps the existing
                    // id.
                    loaded = true;
                    existingPrescription = prescription;
                    patient = customer;
                    populateFields();
                    // The stored date replaces the calendar so that validation and saving use it,
                    // and both labels are redrawn from it.
                    calendar.setTime(existingPrescription.getDate());
                    binding.content.dateText.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
                    binding.content.timeText.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));
                } else {
                    UiHelper.showToast(context, error, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    // A load error closes the screen, since there is no record to edit.
                    onBackPressed();
                }
            }).execute();
        }
        binding.content.dateText.setOnClickListener(this);
        binding.content.timeText.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A GregorianCalendar built from year, month and day has its time at midnight, so any
        // earlier time pick is dropped and the time label is redrawn as well. For example, picking
        // 3 May after setting 14:30 gives 3 May 00:00.
        calendar = new GregorianCalendar(year, month, dayOfMonth);
        selectedMillis = calendar.getTimeInMillis();
        binding.content.dateText.setText(AppUtils.getDateFormat(context).format(selectedMillis));
        binding.content.timeText.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and minute change on the existing calendar, which keeps the picked date;
        // picking 14:30 after 3 May gives 3 May 14:30.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        selectedMillis = calendar.getTimeInMillis();
        binding.content.timeText.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @Override
    public void onSaveError(String error, boolean newPrescription) {
        // An empty error string means success: the message depends on whether a new record was
        // added, then the screen closes. On error the form stays open with its input intact.
        if (error.equals("")) {
            if (newPrescription) {
                UiHelper.showToast(context, getResources().getString(R.string.prescription_added), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.prescription_updated), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
            onBackPressed();
        } else {
            UiHelper.showToast(context, error, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
