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
import model.CustomerModel;
import model.Prescription;
import app.task.LoadTask;
import task.CustomerLoadTask;

/**
 * Read-only customer detail with barcode cards. It loads the customer by PREF_CUSTOMER_ID and the
 * shop details for the card header.
 */
public class CustomerViewActivity extends BaseActivity implements LoadCallback, View.OnClickListener {
    FabFormBinding binding;
    CustomerModel customer;
    @Override
    public void onShopLoaded(String message, Prescription prescription) {
        if (message.equals("")) {
            if (prescription != null) {
                binding.formSection.barcodeSection.shopNameText.setText(prescription.getName());
                binding.formSection.barcodeSection.shopPhoneText.setText(prescription.getPhone());
                // Address and state share one view on two lines, as "address\nstate".
                binding.formSection.barcodeSection.shopAddressText.setText(prescription.getAddress() + "\n" + prescription.getState());
                binding.formSection.barcodeSection.shopCityText.setText(prescription.getCity());
                binding.formSection.barcodeSection.shopPostalText.setText(prescription.getPostalCode());
                binding.formSection.barcodeSection.shopLogoImage.setImageBitmap(AppUtils.decodeBitmap(prescription.getImage()));
            }
        } else {
            UiHelper.showToast(context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
    /**
     * Runs from the CustomerLoadTask callback. this.customer stays null until then, and the save
     * and export methods read its id.
     */
    private void bindCustomer(CustomerModel customer) {
        this.customer = customer;
        if (this.customer.getImage() != null) {
            binding.formSection.profileImage.setImageBitmap(AppUtils.decodeBitmap(this.customer.getImage()));
        }
        binding.formSection.nameText.setText(this.customer.getName());
        binding.formSection.phoneText.setText(this.customer.getPhone());
        binding.formSection.addressText.setText(this.customer.getAddress());
        binding.formSection.cityText.setText(this.customer.getCity());
        binding.formSection.stateText.setText(this.customer.getState());
        // Gender 1 checks male and 0 checks female. Any other value leaves both unchecked.
        binding.formSection.maleRadio.setChecked(this.customer.getGender() == 1);
        binding.formSection.femaleRadio.setChecked(this.customer.getGender() == 0);
        binding.formSection.createdDateText.setText(AppUtils.getDateTimeFormat(context).format(this.customer.getCreatedDate()));
        binding.formSection.barcodeSection.barcodeNameText.setText(this.customer.getName());
        binding.formSection.barcodeSection.barcodeValueText.setText(this.customer.getBarcode());
        // Encodes the stored barcode string as CODE_128 at 580x230 pixels. A WriterException only
        // shows a toast and leaves the barcode image empty.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(this.customer.getBarcode(), BarcodeFormat.CODE_128, 580, 230);
            Bitmap bitmap = new BarcodeRenderer().render(bitMatrix);
            binding.formSection.barcodeSection.barcodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            UiHelper.showToast(context, e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

    }

    /**
     * Shares the whole card view, named by the customer id.
     */
    public void saveBarcode() {
        AppUtils.shareViewAsImage(context, binding.formSection.cardView, customer.getId() + "", Constants.MODULE_CUSTOMER_DETAIL, true, "", R.drawable.ic_notification_icon);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each export action skips the prompt from Android 11 (API 30). Older versions request
        // WRITE_EXTERNAL_STORAGE with a code that onRequestPermissionsResult maps back: 3 exports
        // card one, 4 shares card one, 5 saves the barcode, 6 exports card two, 7 shares card two.
        switch (view.getId()) {
            case R.id.save_barcode_button:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saveBarcode();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                }
                break;
            case R.id.barcode_export_one_button:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardOne(false);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                }
                break;
            case R.id.share_card_one_button:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardOne(true);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                }
                break;
            case R.id.barcode_export_two_button:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    exportCardTwo(false);
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                }
                break;
            case R.id.store_detail_button:
                // Details edited there show here on return, because onResume reloads the shop
                // header.
                startActivity(new Intent(context, StoreDetailEditActivity.class));
                break;
            case R.id.share_card_two_button:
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
        // Extras must be present or requireNonNull throws. A missing id key makes getLong return
        // 0.
        new CustomerLoadTask(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_CUSTOMER_ID), (message, customerModel, aBoolean) -> bindCustomer(customerModel)).execute();
        binding.formSection.saveBarcodeButton.setOnClickListener(this);
        binding.formSection.exportCardOneButton.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.formSection.exportCardTwoButton.setOnClickListener(this);
        binding.formSection.storeDetailButton.setOnClickListener(this);
        binding.formSection.shareCardOneButton.setOnClickListener(this);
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
        // Only the first permission and grant are read, since each request asks for one
        // permission. A denial only shows a toast.
        switch (requestCode) {
            case 3: {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardOne(false);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 5: {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveBarcode();
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 4: {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardOne(true);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 6: {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportCardTwo(false);
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            case 7: {
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        // Reloaded on every resume so store edits made elsewhere appear when coming back.
        new LoadTask(context, CustomerViewActivity.this).execute();
        SharedPreferences prefs = AppUtils.getPreferences(context);
        // Premium users see no ads
        if (prefs.getBoolean("pref_is_in_app_purchase", false)) {
            binding.formSection.barcodeSection.adContainer.setVisibility(View.GONE);
            binding.formSection.bannerAdView.setVisibility(View.GONE);
        } else {
            binding.formSection.barcodeSection.adContainer.setVisibility(View.VISIBLE);
            binding.formSection.bannerAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders card one with the premium-barcode title and check icon, named by the customer id.
     * isShare is passed through unchanged.
     */
    public void exportCardOne(boolean isShare) {
        AppUtils.shareViewAsImage(context, binding.formSection.barcodeSection.cardOneButton, customer.getId() + "", Constants.MODULE_BARCODE, isShare, context.getResources().getString(R.string.title_premium_barcode), R.drawable.ic_check);
    }

    /**
     * Renders card two with the smart-card label title and saved-card icon, named by the customer
     * id.
     */
    public void exportCardTwo(boolean isShare) {
        AppUtils.shareViewAsImage(context, binding.formSection.barcodeSection.cardTwoButton, customer.getId() + "", Constants.SMART_CARD_LABEL, isShare, context.getResources().getString(R.string.title_smart_card_label), R.drawable.ic_saved_card);
    }
}
