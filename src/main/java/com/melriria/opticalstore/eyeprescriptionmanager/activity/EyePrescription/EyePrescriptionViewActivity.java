/*
 * Shows one prescription read-only, with its customer's details and a barcode of the customer
 * code, and reloads it each time the screen resumes. The floating button saves or shares the panel
 * as an image, first asking for storage permission below API 30. The menu opens the add/edit
 * screen for this record or, after confirmation, marks it inactive and closes. The menu actions
 * and the image use the prescription and customer set by the last successful load.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import barcode.BarcodeRenderer;
import app.dao.DeleteListener;
import app.ui.binding.FabPanelBinding;

import entity.CustomerModel;
import entity.EyePrescriptionModel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import prescriptiontask.PrescriptionLoader;

import java.util.Calendar;
import java.util.Objects;

public class EyePrescriptionViewActivity extends BaseActivity implements DeleteListener, View.OnClickListener {
    Calendar calendar;
    FabPanelBinding binding;
    /**
     * Empty placeholders until the loader in onResume replaces them; the menu and button read
     * their ids, so acting before the load finishes uses the placeholder values.
     */
    EyePrescriptionModel prescription = new EyePrescriptionModel();
    CustomerModel patient = new CustomerModel();

    /**
     * Copies every field of the loaded prescription and customer into the panel. Both must already
     * be set, which the onResume callback ensures by assigning them just before calling this.
     */
    private void populateViews() {
        binding.panelSection.nameText.setText(prescription.getName());
        binding.panelSection.labelText.setText(prescription.getLabel());
        binding.panelSection.rightDistanceVisionText.setText(prescription.getRightDistanceVision());
        binding.panelSection.rightDistanceCylinderText.setText(prescription.getRightDistanceCylinder());
        binding.panelSection.rightDistanceAxisText.setText(prescription.getRightDistanceAxis());
        binding.panelSection.rightDistanceSphereText.setText(prescription.getRightDistanceSphere());
        binding.panelSection.rightNearVisionText.setText(prescription.getRightNearVision());
        binding.panelSection.rightNearCylinderText.setText(prescription.getRightNearCylinder());
        binding.panelSection.rightNearAxisText.setText(prescription.getRightNearAxis());
        binding.panelSection.rightNearSphereText.setText(prescription.getRightNearSphere());
        binding.panelSection.rightAddText.setText(prescription.getRightAdd());
        binding.panelSection.leftDistanceVisionText.setText(prescription.getLeftDistanceVision());
        binding.panelSection.leftDistanceCylinderText.setText(prescription.getLeftDistanceCylinder());
        binding.panelSection.leftDistanceAxisText.setText(prescription.getLeftDistanceAxis());
        binding.panelSection.leftDistanceSphereText.setText(prescription.getLeftDistanceSphere());
        binding.panelSection.leftNearVisionText.setText(prescription.getLeftNearVision());
        binding.panelSection.leftNearCylinderText.setText(prescription.getLeftNearCylinder());
        binding.panelSection.leftNearAxisText.setText(prescription.getLeftNearAxis());
        binding.panelSection.leftNearSphereText.setText(prescription.getLeftNearSphere());
        binding.panelSection.leftAddText.setText(prescription.getLeftAdd());
        binding.panelSection.rightPupillaryDistanceText.setText(prescription.getRightPupillaryDistance());
        binding.panelSection.leftPupillaryDistanceText.setText(prescription.getLeftPupillaryDistance());
        binding.panelSection.rightPrismText.setText(prescription.getRightPrism());
        binding.panelSection.leftPrismText.setText(prescription.getLeftPrism());
        binding.panelSection.lensTypeText.setText(prescription.getLensType());
        binding.panelSection.coatingText.setText(prescription.getCoating());
        binding.panelSection.frameTypeText.setText(prescription.getFrameType());
        binding.panelSection.remarkText.setText(prescription.getRemark());
        // Amounts are shown through String.valueOf, so 150 appears as "150.0".
        binding.panelSection.totalAmountText.setText(String.valueOf(prescription.getTotalAmount()));
        binding.panelSection.paidAmountText.setText(String.valueOf(prescription.getPaidAmount()));
        // A fresh calendar is built from the stored date so the shared date and time formats can
        // print it.
        calendar = Calendar.getInstance();
        calendar.setTime(prescription.getDate());
        binding.panelSection.dateText.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        binding.panelSection.timeText.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));
        binding.panelSection.customerNameText.setText(patient.getName());
        binding.panelSection.customerImage.setImageBitmap(AppUtils.decodeBitmap(patient.getImage()));
        binding.panelSection.customerCodeText.setText(patient.getCode());
        // The customer code is encoded as a CODE_128 barcode matrix 600 pixels wide and 200 high,
        // then drawn to a bitmap. If encoding throws WriterException, a toast shows the message
        // and the barcode image is left unchanged, while the text fields above are already filled.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(patient.getCode(), BarcodeFormat.CODE_128, 600, 200);
            BarcodeRenderer barcodeEncoder = new BarcodeRenderer();
            Bitmap bitmap = barcodeEncoder.render(bitMatrix);
            binding.panelSection.barcodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            UiHelper.showToast(context, e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabPanel:
                // Storage permission is only requested below API 30
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30 and up the image is saved at once; below that, saving waits for
                    // onRequestPermissionsResult.
                    saveBarcodeImage();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = FabPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.prescription_details), true, true);
        binding.fab.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu supplies the delete and edit items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.prescription_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_delete:
                // The dialog reports the user's choice back through onDeleteResult.
                AppUtils.showDeleteDialog(context, context.getResources().getString(R.string.titleDeleteRecord), getResources().getString(R.string.permanently_delete_selected_item), R.drawable.ic_custom_baseline_delete_forever_24, 0, this);
                return true;
            case R.id.action_edit:
                // The edit screen receives the prescription id, which puts it into edit mode; this
                // screen reloads in onResume when the user returns, so the changes show.
                Intent intent = new Intent(context, EyePrescriptionAddEditActivity.class);
                intent.putExtra(Constants.PREF_EYE_PRESCRIPTION_ID, prescription.getId());
                AdManager.startActivityIntentWithAd(context, intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request is handled; other request codes fall through with no action.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.STORAGE_PERMISSION_REQUEST_CODE:
                // Only the first entry is read, since exactly one permission is requested; the
                // arrays are empty when the request was interrupted.
                if (permissions.length > 0 && grantResults.length > 0 && (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveBarcodeImage();
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.files_permission_error), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume rather than once in onCreate keeps the panel current after
        // editing. A load error shows a toast and closes the screen.
        new PrescriptionLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_EYE_PRESCRIPTION_ID), (error, prescription, customer, validId) -> {
            if (error.isEmpty()) {
                this.prescription = prescription;
                patient = customer;
                populateViews();
            } else {
                UiHelper.showToast(context, error, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                onBackPressed();
            }
        }).execute();
    }


    /**
     * Passes the panel's shareLayout view to AppUtils.shareViewAsImage, together with the
     * prescription id as text and the eye prescription module constant.
     */
    public void saveBarcodeImage() {
        AppUtils.shareViewAsImage(context, binding.panelSection.shareLayout, String.valueOf(prescription.getId()), Constants.MODULE_EYE_PRESCRIPTION, true, "", R.drawable.ic_bar_code);
    }

    @Override
    public void onDeleteResult(boolean confirmed, int resourceId) {
        // A cancelled dialog changes nothing.
        if (confirmed) {
            try {
                // Sets the status to 0 on a separate thread instead of removing the row. The
                // screen closes once the write is done, so the list reloads without it.
                new Thread(() -> {
                    DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().updateEyePrescriptionStatus(prescription.getId(), 0);
                    // Going back touches the UI, so it is posted to the main thread once the write
                    // finishes.
                    runOnUiThread(this::onBackPressed);
                }).start();
            } catch (Exception e) {
                UiHelper.showToast(context, e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }
}
