/*
 * Shows one customer's details with the store's header, a Code 128 barcode of the customer's
 * barcode value, and buttons that save or share parts of the screen as images. onCreate starts
 * CustomerLoader, whose callback bindCustomer fills the views; onResume runs LoadTask on each
 * visit, which calls onShopLoaded with the store details, and shows or hides the premium text and
 * ad frame from a preference. On Android 11 and later each save or share button acts at once; on
 * older versions it first asks for storage permission with its own request code from 3 to 7, and
 * onRequestPermissionsResult maps that code back to the same action.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.Objects;

import barcode.BarcodeRenderer;
import callback.LoadCallback;
import app.ui.binding.FabFormBinding;
import entity.CustomerModel;
import entity.StoreModel;
import app.task.LoadTask;
import customertask.CustomerLoader;

/**
 * Acts as LoadCallback for the store header and as click listener for the save icon, four
 * avatar-section icons and the FAB.
 */
public class CustomerViewActivity extends BaseActivity implements LoadCallback, View.OnClickListener {
    FabFormBinding binding;
    CustomerModel customer;
    /**
     * LoadCallback method fed by the LoadTask started in onResume. An empty message means success;
     * a null store leaves the header as it was, and any other message is shown as a toast.
     */
    @Override
    public void onShopLoaded(String message, StoreModel store) {
        if (message.equals("")) {
            if (store != null) {
                binding.formSection.avatarSection.text1.setText(store.getName());
                binding.formSection.avatarSection.text2.setText(store.getPhone());
                // Address and contact person share one view on two lines, as "address\ncontact".
                binding.formSection.avatarSection.text3.setText(store.getAddress() + "\n" + store.getStoreContactPersonNm());
                binding.formSection.avatarSection.text4.setText(store.getStoreTagLine());
                binding.formSection.avatarSection.text5.setText(store.getStoreEmailId());
                // The store image bytes are decoded straight into the header icon.
                binding.formSection.avatarSection.icon1.setImageBitmap(AppUtils.decodeBitmap(store.getImage()));
            }
        } else {
            UiHelper.showToast(context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
    /**
     * Runs from the CustomerLoader callback. this.customer stays null until then, and the save
     * and export methods read its id.
     */
    private void bindCustomer(CustomerModel customer) {
        this.customer = customer;
        if (this.customer.getImage() != null) {
            binding.formSection.avatarImage.setImageBitmap(AppUtils.decodeBitmap(this.customer.getImage()));
        }
        // Each field receives the customer's value; the city goes into emailInput and the state
        // into noteInput.
        binding.formSection.nameInput.setText(this.customer.getName());
        binding.formSection.phoneInput.setText(this.customer.getPhone());
        binding.formSection.addressInput.setText(this.customer.getAddress());
        binding.formSection.emailInput.setText(this.customer.getCity());
        binding.formSection.noteInput.setText(this.customer.getState());
        // Gender 1 checks male and 0 checks female; other values leave both unchecked.
        binding.formSection.maleRadio.setChecked(this.customer.getGender() == 1);
        binding.formSection.femaleRadio.setChecked(this.customer.getGender() == 0);
        // The created date is shown in the app's date-time format from AppUtils.
        binding.formSection.labelText.setText(AppUtils.getDateTimeFormat(context).format(this.customer.getCreatedDate()));
        binding.formSection.avatarSection.text6.setText(this.customer.getName());
        binding.formSection.avatarSection.text7.setText(this.customer.getBarcode());
        // The barcode value is encoded as Code 128 into a 580 by 230 matrix, which BarcodeRenderer
        // draws as the bitmap shown in icon2.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(this.customer.getBarcode(), BarcodeFormat.CODE_128, 580, 230);
            Bitmap bitmap = new BarcodeRenderer().render(bitMatrix);
            binding.formSection.avatarSection.icon2.setImageBitmap(bitmap);
        } catch (WriterException e) {
            UiHelper.showToast(context, e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

    }

    /**
     * Captures the first child of the scroll container under the customer id as its name, e.g.
     * "12" for id 12; it passes true where the card exports pass isShare.
     */
    public void saveBarcode() {
        AppUtils.shareViewAsImage(context, binding.formSection.scrollContainer.getChildAt(0), customer.getId() + "", Constants.MODULE_CUSTOMER_DETAIL, true, "", R.drawable.ic_notification_icon);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Request codes pair each button with its action: saveIcon 5, icon_3 3, icon_4 4, icon_5 6
        // and the FAB 7; the same numbers must appear in onRequestPermissionsResult. icon_7 needs
        // no permission.
        switch (view.getId()) {
            case R.id.saveIcon:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveBarcode();
                } else {
                    // Before Android 11, writing the image needs WRITE_EXTERNAL_STORAGE, so the
                    // action waits for the permission result.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                }
                break;
            case R.id.icon_3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardOne(false);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }
                break;
            case R.id.icon_4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardOne(true);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                }
                break;
            case R.id.icon_5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardTwo(false);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                }
                break;
            case R.id.icon_7:
                // Opens the store editor; onResume reloads the store header on return.
                startActivity(new Intent(context, StoreDetailEditActivity.class));
                break;
            case R.id.fabForm:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardTwo(true);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = FabFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(this.context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.title_customer_detail), true, true);
        // The intent must carry extras, or requireNonNull throws before the loader starts. The
        // callback ignores the message and status and passes the model to bindCustomer.
        new CustomerLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_CUSTOMER_ID), (message, customerModel, validId) -> bindCustomer(customerModel)).execute();
        binding.formSection.saveIcon.setOnClickListener(this);
        binding.formSection.avatarSection.icon3.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.formSection.avatarSection.icon5.setOnClickListener(this);
        binding.formSection.avatarSection.icon7.setOnClickListener(this);
        binding.formSection.avatarSection.icon4.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each code repeats its button's action once storage permission is granted, and otherwise
        // shows a denial toast; only the first permission entry is checked.
        switch (requestCode) {
            case 3: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardOne(false);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 5: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveBarcode();
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 4: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardOne(true);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 6: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardTwo(false);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 7: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardTwo(true);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The store loads on every resume, so edits made in the store editor appear on return.
        new LoadTask(context, CustomerViewActivity.this).execute();
        // The flag defaults to false, so without a stored value text9 and the ad frame stay
        // visible.
        SharedPreferences prefs = AppUtils.getPreferences(context);
        // Premium users see no ads
        if (prefs.getBoolean("pref_is_in_app_purchase", false)) {
            binding.formSection.avatarSection.text9.setVisibility(View.GONE);
            binding.headerSection.frameLayoutAdView.setVisibility(View.GONE);
        } else {
            binding.formSection.avatarSection.text9.setVisibility(View.VISIBLE);
            binding.headerSection.frameLayoutAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures avatarSection.sectionTwo under the customer id with the barcode module constant;
     * icon_3 calls it with isShare false and icon_4 with true.
     */
    public void exportCardOne(boolean isShare) {
        AppUtils.shareViewAsImage(context, binding.formSection.avatarSection.sectionTwo, customer.getId() + "", Constants.MODULE_BARCODE, isShare, context.getResources().getString(R.string.title_premium_barcode), R.drawable.ic_check);
    }

    /**
     * Captures avatarSection.sectionOne as the smart card label; icon_5 calls it with isShare
     * false and the FAB with true.
     */
    public void exportCardTwo(boolean isShare) {
        AppUtils.shareViewAsImage(context, binding.formSection.avatarSection.sectionOne, customer.getId() + "", Constants.SMART_CARD_LABEL, isShare, context.getResources().getString(R.string.title_smart_card_label), R.drawable.ic_saved_card);
    }
}
