/*
 * Displays one saved eye prescription and its customer, and offers edit, delete and share actions
 * on it. onCreate binds the views, reads the prescription and customer from the launching intent,
 * and only then calls populateFields, which copies every value into the views and draws the
 * customer's barcode as a Code 128 image. The menu either hands both objects to the add/edit
 * screen and closes this one, or opens a confirm dialog whose answer comes back through
 * onDeleteConfirmed. The floating button asks for storage write permission, and
 * onRequestPermissionsResult shares the detail layout only once that is granted.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.h.Customer;
import com.melriria.opticalstore.eyeprescriptionmanager.model.h.EyePrescription;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import common.ui.dialog.alert.callback.ConfirmDialogCallback;

import java.util.Calendar;

/**
 * Implements ConfirmDialogCallback so it can pass itself to AppUtils.showConfirmDialog and receive
 * the user's delete answer in onDeleteConfirmed.
 */
public class EyePrescriptionViewActivity extends BaseActivity implements ConfirmDialogCallback {

    @BindView(R.id.floatingab_eye_priscription_view)
    FloatingActionButton floatingabEyePriscriptionView;
    @BindView(R.id.edt_right_dv_cylinder)
    EditText edtRightDvCylinder;
    /**
     * Starts as an empty object but is replaced in onCreate by the one passed in the intent. Edit,
     * share and delete all use it.
     */
    EyePrescription prescription = new EyePrescription();
    @BindView(R.id.edt_right_dv_spare)
    EditText edtRightDvSpare;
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

    @BindView(R.id.iv_customer_image)
    CircleImageView ivCustomerImage;
    @BindView(R.id.edt_date)
    EditText edtDate;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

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
    @BindView(R.id.tableLayout)
    TableLayout tableLayout;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.constraintLayout_new)
    ConstraintLayout constraintLayout_new;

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


    /**
     * Replaced in onCreate by the customer passed in the intent. It supplies the name, image and
     * barcode shown, and is handed on to the editor.
     */
    Customer customer = new Customer();

    /**
     * Holds the prescription's date so the separate date and time fields can be formatted from one
     * value.
     */
    Calendar calendar;
    @BindView(R.id.cons_share_detail)
    ConstraintLayout consShareDetail;

    /**
     * Copies every prescription and customer value into its view. It needs the views bound and
     * both objects set, so it runs at the end of onCreate. The barcode is drawn last, so an
     * encoding failure still leaves every other field filled in.
     */
    @SuppressLint("SetTextI18n")
    private void populateFields() {


        edtPersonName.setText(prescription.getPersonName());
        edtPersonRelation.setText(prescription.getPersonRelation());

        edtRightDvSpare.setText(prescription.getRightDvSpare());
        edtRightDvCylinder.setText(prescription.getRightDvCylinder());
        edtRightDvAxis.setText(prescription.getRightDvAxis());
        edtRightDvPrism.setText(prescription.getRightDvPrism());

        edtRightNvSpare.setText(prescription.getRightNvSpare());
        edtRightNvCylinder.setText(prescription.getRightNvCylinder());
        edtRightNvAxis.setText(prescription.getRightNvAxis());
        edtRightNvPrism.setText(prescription.getRightNvPrism());
        edtRightAdd.setText(prescription.getRightAdd());

        edtLeftDvSpare.setText(prescription.getLeftDvSpare());
        edtLeftDvCylinder.setText(prescription.getLeftDvCylinder());
        edtLeftDvAxis.setText(prescription.getLeftDvAxis());
        edtLeftDvPrism.setText(prescription.getLeftDvPrism());

        edtLeftNvSpare.setText(prescription.getLeftNvSpare());
        edtLeftNvCylinder.setText(prescription.getLeftNvCylinder());
        edtLeftNvAxis.setText(prescription.getLeftNvAxis());
        edtLeftNvPrism.setText(prescription.getLeftNvPrism());
        edtLeftAdd.setText(prescription.getLeftAdd());

        edtRightPdNear.setText(prescription.getRightPdNear());
        edtRightPdDistance.setText(prescription.getRightPdDistance());

        edtLeftPdNear.setText(prescription.getLeftPdNear());
        edtLeftPdDistance.setText(prescription.getLeftPdDistance());
        edtDrname.setText(prescription.getDrName());
        edtRemarks.setText(prescription.getRemarks());

        edtFramedetails.setText(prescription.getFrameDetails());
        edtLensdetails.setText(prescription.getLensDetails());
        // Concatenating with an empty string turns the amount into its text form before it is
        // shown.
        edtTotalAmount.setText(""+prescription.getTotalAmount());
        edtAdvanceAmount.setText(""+prescription.getAdvanceAmount());
        // A fresh Calendar is set to the stored date, and the same instant is then formatted
        // twice: once with the date pattern and once with the time pattern.
        calendar = Calendar.getInstance();
        calendar.setTime(prescription.getDate());
        edtDate.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        edtTime.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));

        tvCustomerName.setText(customer.getName());
        // The customer's stored image path is decoded into a bitmap for the round avatar.
        ivCustomerImage.setImageBitmap(AppUtils.decodeBitmap(customer.getImagePath()));

        // The barcode text is shown beside the image, so it can still be read if the image cannot
        // be drawn.
        tvBarcode.setText(customer.getBarcode());

        MultiFormatWriter multiFormatWriter=new MultiFormatWriter();
        try {
            // Encodes the customer's barcode string as Code 128 in a 600 by 200 pixel matrix. The
            // matrix is then turned into a bitmap for ivBarcode.
            BitMatrix bitMatrix = multiFormatWriter.encode(customer.getBarcode(), BarcodeFormat.CODE_128, 600,200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivBarcode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // If the string cannot be encoded, the image stays empty and the reason is shown in an
            // error toast instead of stopping the screen.
            e.printStackTrace();
            AppUtils.showErrorToast(context,""+e.getMessage());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // view in it.
        setContentView(R.layout.activity_eye_prescription_view);
        ButterKnife.bind(this);
        ActivityUtils.init(context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.eyes_prescription), true, true);

        // Both extras are read before populateFields runs, which dereferences them for every
        // field.
        prescription = (EyePrescription) getIntent().getSerializableExtra(AppConstants.EXTRA_PRESCRIPTION);
        customer = (Customer) getIntent().getSerializableExtra(AppConstants.EXTRA_CUSTOMER);

        populateFields();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eyeviewmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.edit_menu:
                // Passes the same prescription and customer to the editor, so it opens with these
                // values.
                Intent intent = new Intent(context, EyePrescriptionAddEditActivity.class);
                intent.putExtra(AppConstants.EXTRA_PRESCRIPTION, prescription);
                intent.putExtra(AppConstants.EXTRA_CUSTOMER, customer);
                context.startActivity(intent);
                // Closes this screen so it is not left behind the editor still showing the values
                // from before the edit.
                finish();//finishing activity
                return true;
            case R.id.edt_delete:
                // Code 0 and this activity as callback mean the user's answer arrives in
                // onDeleteConfirmed.
                AppUtils.showConfirmDialog(context, context.getResources().getString(R.string.alert), this.getResources().getString(R.string.do_you_really_want_delete_eye), R.drawable.ic_delete_primarycolor, 0, this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 2 matches the one passed by onViewClicked, so only that request is handled
        // here.
        if (requestCode == 2) {
            // the arrays are empty when the request was cancelled
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Shares the consShareDetail layout with the prescription id and the app logo.
                // This runs only when the first requested permission is storage write and it was
                // granted.
                AppUtils.shareView(context, consShareDetail,"" + prescription.getId(), AppConstants.SHARE_FILE_NAME, true, "", R.drawable.app_logo);
            } else {
                Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @OnClick(R.id.floatingab_eye_priscription_view)
    public void onViewClicked() {

        // The result arrives asynchronously in onRequestPermissionsResult under request code 2.
        // Sharing does not happen here.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int code) {

        if (confirmed) {
            try {
                // The database delete runs on a new thread, keeping it off the main thread. Going
                // back is posted to the UI thread, because activity navigation has to run there.
                new Thread(() -> {
                    DatabaseManager.getInstance(context).getDatabase().prescriptionDao().deleteById(prescription.getId(), 0);
                    // Navigates back once the delete is written, so the list reloads without it.
                    runOnUiThread(this::onBackPressed);
                }).start();
            } catch (Exception e) {
                AppUtils.showErrorToast(context, e.getMessage());
            }
        }
    }
}
