/*
 * Adds a new customer or edits an existing one through a single form. When the launching intent
 * carries a customer id, onCreate switches to edit mode and starts CustomerLoader, whose callback
 * fills the form and keeps the loaded record; otherwise the form starts empty. Tapping the profile
 * image asks for camera permission, and a grant opens a square cropper whose result becomes
 * imageUri. Saving runs validateInput, then readForm to build a fresh CustomerModel, then
 * SaveCustomerTask, which reports back through onResultMessage.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.Objects;

import databinding.CustomerAddEditBinding;
import listener.ResultListener;
import entity.CustomerModel;
import customertask.CustomerLoader;
import task.SaveCustomerTask;

/**
 * Acts as ResultListener for SaveCustomerTask and as click listener for the save button and the
 * profile image.
 */
public class CustomerAddEditActivity extends BaseActivity implements ResultListener, View.OnClickListener {
    CustomerAddEditBinding binding;
    /**
     * URI of the image to store, set by a successful crop or, for a new customer, by validateInput
     * to the default picture; null means no new image was picked.
     */
    Uri imageUri = null;
    /**
     * Zero marks a new customer; fillForm replaces it with the loaded id, and validateInput reads
     * it to decide on the default picture.
     */
    private long customerId = 0L;
    CustomerModel customer;
    /**
     * Record loaded by CustomerLoader in edit mode; readForm copies its barcode, created date, id
     * and, when no new image was read, its image.
     */
    CustomerModel existingCustomer;
    /**
     * Set only in onCreate, when the intent has the customer id extra, and passed on to
     * SaveCustomerTask.
     */
    boolean isEditMode = false;

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; results go to onCropResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(
            new CropImageContract(),
            result -> onCropResult(result)
    );

    /**
     * Only the name is required: an empty name sets an error on the field and returns false, so
     * nothing is saved. A name of only spaces is not empty and passes.
     */
    private boolean validateInput() {
        if (binding.formSection.nameInput.getText().toString().equals("")) {
            binding.formSection.nameInput.setError(context.getString(R.string.message_error_name_required));
            return false;
        }
        // A new customer without a picked image gets the default profile picture
        if (customerId == 0L && imageUri == null) {
            imageUri = AppUtils.getDefaultProfilePicUri(context);
        }
        return true;
    }

    /**
     * Runs from the CustomerLoader callback. It keeps the loaded record as existingCustomer so
     * readForm can carry over the barcode, created date, id and image that the form does not edit.
     */
    private void fillForm(CustomerModel customer) {
        existingCustomer = customer;
        customerId = existingCustomer.getId();
        UiHelper.logWithContext(this, "customer Id :" + customerId, Thread.currentThread().getStackTrace()[2].getLineNumber());
        if (existingCustomer.getImage() != null) {
            // The stored bytes are shown, but imageUri stays null, so readForm keeps these bytes
            // unless a new crop replaces them.
            binding.formSection.profileImage.setImageBitmap(AppUtils.decodeBitmap(existingCustomer.getImage()));
        }
        binding.formSection.nameInput.setText(existingCustomer.getName());
        binding.formSection.phoneInput.setText(existingCustomer.getPhone());
        binding.formSection.addressInput.setText(existingCustomer.getAddress());
        binding.formSection.cityInput.setText(existingCustomer.getCity());
        binding.formSection.stateInput.setText(existingCustomer.getState());
        // Gender 1 checks male and 0 checks female; any other value leaves both radios unchecked.
        binding.formSection.maleRadio.setChecked(existingCustomer.getGender() == 1);
        binding.formSection.femaleRadio.setChecked(existingCustomer.getGender() == 0);
    }

    /**
     * Builds a new CustomerModel from the form on every call instead of changing existingCustomer.
     * In edit mode it reads existingCustomer, so fillForm must have run first.
     */
    private void readForm() {
        customer  = new CustomerModel();
        customer.setName(binding.formSection.nameInput.getText().toString());
        customer.setPhone(binding.formSection.phoneInput.getText().toString());
        customer.setState(binding.formSection.stateInput.getText().toString());
        customer.setCity(binding.formSection.cityInput.getText().toString());
        if (isEditMode) {
            customer.setBarcode(existingCustomer.getBarcode());
            customer.setCreatedDate(existingCustomer.getCreatedDate());
        }
        // With neither radio checked this stores 0, the same value as female.
        customer.setGender(binding.formSection.maleRadio.isChecked() ? 1 : 0);
        customer.setAddress(binding.formSection.addressInput.getText().toString());
        try {
            if (imageUri != null) {
                // The picked image is loaded as a full bitmap through the content resolver and
                // turned into bytes by AppUtils.bitmapToPngBytes before it goes on the model.
                Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                byte[] compressedImageBytes = AppUtils.bitmapToPngBytes(imageBitmap);
                customer.setImage(compressedImageBytes);
            } else {
                // No new image: an edit keeps the stored bytes, while a new customer gets no image
                // here, though validateInput has normally set the default URI already.
                if (isEditMode) {
                    if (existingCustomer.getImage() != null) {
                        customer.setImage(existingCustomer.getImage());
                    }

                }
            }
        } catch (Exception e) {
            // A failure to read the image only shows a toast. onClick still saves the customer
            // without the new image; an edit keeps the stored one.
            UiHelper.showToastWithTag(context, "Image Insert",e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            if (isEditMode) {
                customer.setImage(existingCustomer.getImage());
            }
        }
        // Copying the stored id ties the saved model to the record being edited.
        if (isEditMode) {
            customer.setId(existingCustomer.getId());
        }
        customer.setModified(true);
    }

    /**
     * An empty message means the save worked: status true shows the update toast, false the insert
     * toast, and the screen closes. Any other message is shown and the form stays open for another
     * try.
     */
    @Override
    public void onResultMessage(String message, boolean status) {
        if (message.equals("")) {
            if (status) {
                UiHelper.showToast(context, getResources().getString(R.string.message_update_successful), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.message_insert_successful), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
            onBackPressed();
        } else {
            UiHelper.showToast(context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * A successful crop replaces imageUri and previews the content URI; a failure shows a toast
     * and keeps the previous imageUri, so an earlier pick is still saved.
     */
    public void onCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            UiHelper.logWithContext(context, "CroppedUrlFinal -->> " + result.getUriContent(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            imageUri = result.getUriContent();
            binding.formSection.profileImage.setImageURI(imageUri);
        } else {
            UiHelper.showToast(context, getResources().getString(R.string.message_image_load_error), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logWithContext(context, "Error -->> " + result.getError(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_button:
                // validateInput runs first because it may assign the default imageUri that
                // readForm then loads.
                if (validateInput()) {
                    readForm();
                    new SaveCustomerTask(context, customer, isEditMode, this).execute();
                }
                break;
            case R.id.profile_image:
                // The cropper is not opened here; onRequestPermissionsResult opens it once the
                // camera permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_CAMERA_PERMISSION);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = CustomerAddEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(context, null);
        if (getIntent().hasExtra(Constants.PREF_CUSTOMER_ID)) {
            isEditMode = true;
            AppUtils.setupToolbar(context, getResources().getString(R.string.title_edit_customer), true, true);
            // Loads the record in the background; the callback ignores message and status and
            // hands the model to fillForm, so the form stays empty until it returns.
            new CustomerLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_CUSTOMER_ID), (message, customerModel, status) -> fillForm(customerModel)).execute();
        } else {
            AppUtils.setupToolbar(context, getResources().getString(R.string.title_customer_add), true, true);
        }
        binding.formSection.profileImage.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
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
        switch (requestCode) {
            case Constants.REQUEST_CODE_CAMERA_PERMISSION: {
                // Only the first entry is checked, as the request asks for the camera permission
                // alone.
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Crops are fixed square and saved as JPEG at quality 60, scaled down to fit
                    // inside 800 by 800, so a 1200 by 1200 crop comes out at 800 by 800.
                    CropImageOptions options = new CropImageOptions();
                    options.fixAspectRatio = true;
                    options.aspectRatioX = 1;
                    options.aspectRatioY = 1;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    options.outputCompressQuality = 60;
                    options.outputRequestWidth = 800;
                    options.outputRequestHeight = 800;
                    options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                    options.guidelines = CropImageView.Guidelines.ON;
                    // A null source URI leaves the choice of image source to the cropper.
                    CropImageContractOptions cropImageOptions = new CropImageContractOptions(null, options);
                    cropLauncher.launch(cropImageOptions);
                } else {
                    UiHelper.showToast(context, "permission denied", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
        }
    }
}
