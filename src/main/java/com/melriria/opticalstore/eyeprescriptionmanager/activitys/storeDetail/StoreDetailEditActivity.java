package com.melriria.opticalstore.eyeprescriptionmanager.activitys.storeDetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.store.StoreDetail;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import optical.core.app.main.listeners.store.StoreDetailListener;
import optical.core.app.main.listeners.store.StoreSaveListener;
import optical.core.app.main.tasks.store.LoadStoreDetailTask;
import optical.core.app.main.tasks.store.SaveStoreTask;

import java.io.IOException;

/**
 * Edits the single store profile. It loads the record asynchronously, lets the user replace the
 * image by picking and then cropping, and on save sends a new StoreDetail built from the form.
 */
public class StoreDetailEditActivity extends BaseActivity implements StoreDetailListener, StoreSaveListener {

    @BindView(R.id.iv_store_image)
    ImageView ivStoreImage;
    @BindView(R.id.edt_store_name)
    EditText edtStoreName;
    @BindView(R.id.edt_store_tagline)
    EditText edtStoreTagline;
    @BindView(R.id.edt_store_contactpersion)
    EditText edtStoreContactpersion;
    @BindView(R.id.edt_store_phoneno)
    EditText edtStorePhoneno;
    @BindView(R.id.edt_store_emailid)
    EditText edtStoreEmailid;
    @BindView(R.id.edt_store_address)
    EditText edtStoreAddress;
    @BindView(R.id.floatingab_store_detail_edit)
    FloatingActionButton floatingabStoreDetailEdit;

    /**
     * Snapshot of the form text, taken on each save click before validation reads it.
     */
    String storeName, storeTagline, contactPerson, phoneNo, emailId, storeAddress;
    /**
     * currentStore holds the loaded record and supplies the id and the fallback image. editedStore
     * is rebuilt on every save.
     */
    StoreDetail currentStore, editedStore;
    /**
     * Set only after a crop succeeds. While it is null, saving keeps the image already stored.
     */
    Uri imageUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_edit);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getString(R.string.store_detail_activity), true, true);
        // Placeholder so saveStore has a non-null record if the load has not reported back or
        // found no store.
        currentStore = new StoreDetail();
        // The form fields are filled in onStoreLoaded when this task reports back.
        new LoadStoreDetailTask(context, this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: // camera permission
                // Only the first entry is checked because the request from the image click asks
                // for the camera permission alone.
                if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity((Activity) context);
                } else {
                    Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @OnClick({R.id.iv_store_image, R.id.floatingab_store_detail_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_store_image:
                // Picking starts only when the grant arrives in onRequestPermissionsResult under
                // request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                break;
            case R.id.floatingab_store_detail_edit:
                storeName = edtStoreName.getText().toString();
                storeTagline = edtStoreTagline.getText().toString();
                contactPerson = edtStoreContactpersion.getText().toString();
                phoneNo = edtStorePhoneno.getText().toString();
                emailId = edtStoreEmailid.getText().toString();
                storeAddress = edtStoreAddress.getText().toString();
                // validateFields reads the values captured just above, so they must be assigned
                // first.
                if (validateFields())
                    saveStore();
                break;
        }
    }

    /**
     * Checks the fields in form order and marks only the first empty one. Whitespace-only text
     * counts as filled. Returns true only when all six are non-empty.
     */
    private boolean validateFields() {
        if (storeName.equals(""))
            edtStoreName.setError(getResources().getString(R.string.store_name_required));
        else if (storeTagline.equals(""))
            edtStoreTagline.setError(getResources().getString(R.string.store_tagline_required));
        else if (contactPerson.equals(""))
            edtStoreContactpersion.setError(getResources().getString(R.string.contact_per_name_required));
        else if (phoneNo.equals(""))
            edtStorePhoneno.setError(getResources().getString(R.string.contact_no_required));
        else if (emailId.equals(""))
            edtStoreEmailid.setError(getResources().getString(R.string.email_id_required));
        else if (storeAddress.equals(""))
            edtStoreAddress.setError(getResources().getString(R.string.address_is_required));
        else
            return true;
        return false;
    }

    private void saveStore() {
        editedStore = new StoreDetail();
        // The id comes from the loaded record. If no store was loaded, it is whatever the
        // placeholder from onCreate holds.
        editedStore.setId(currentStore.getId());
        editedStore.setStoreName(storeName);
        editedStore.setTagline(storeTagline);
        editedStore.setContactPerson(contactPerson);
        editedStore.setPhoneNo(phoneNo);
        editedStore.setEmailId(emailId);
        editedStore.setAddress(storeAddress);
        try {
            // A new image is re-encoded from the cropped file. Otherwise the previously stored
            // bytes are reused.
            if (imageUri != null) {
                Bitmap bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                byte[] imageImByte = AppUtils.bitmapToByteArray(bmp);
                editedStore.setImage(imageImByte);
            } else
                editedStore.setImage(currentStore.getImage());
        } catch (IOException e) {
            // If the cropped file cannot be read, the error is shown and the save still goes ahead
            // with the old image.
            AppUtils.showError(context, "Image Insert", e.getMessage());
            editedStore.setImage(currentStore.getImage());
        }
        new SaveStoreTask(context, editedStore,this).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 200: an image was picked, open it in the cropper; 203: the cropper returned
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // This local shadows the field, so the field changes only when cropping succeeds.
            Uri imageUri = CropImage.getPickImageResultUri(this, intent);
            CropImage.ActivityBuilder start = CropImage.activity(imageUri);
            start.setGuidelines(CropImageView.Guidelines.ON);
            start.f(true);
            start.d(true);
            start.c(3, 3);
            start.g(50);
            start.h(600, 400);
            start.j(this);
        } else if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                AppUtils.log("CropedUrlFinal", result.g() + "");
                // Kept for saveStore and previewed right away.
                imageUri = result.g();
                ivStoreImage.setImageURI(imageUri);
            } else if (resultCode == 204) {
                Throwable error = result.c();
                AppUtils.showAlertDialog(this, getResources().getString(R.string.image_error_message), error.toString());
            }
        }
    }

    @Override
    public void onStoreLoaded(String message, StoreDetail storeDetail) {
        // An empty message means the load succeeded. A null storeDetail leaves the form blank and
        // currentStore as the placeholder.
        if (message.equals("")) {
            if (storeDetail != null) {
                currentStore = storeDetail;
                edtStoreName.setText(currentStore.getStoreName());
                edtStoreTagline.setText(currentStore.getTagline());
                edtStoreContactpersion.setText(currentStore.getContactPerson());
                edtStorePhoneno.setText(currentStore.getPhoneNo());
                edtStoreEmailid.setText(currentStore.getEmailId());
                edtStoreAddress.setText(currentStore.getAddress());
                ivStoreImage.setImageBitmap(AppUtils.byteArrayToBitmap(currentStore.getImage()));
            }
        } else {
            AppUtils.showMessage(context, message);
        }
    }

    @Override
    public void onStoreSaved(String message) {
        // An empty message means the save succeeded, so the screen closes. Otherwise the form
        // stays open for another try.
        if (message.equals("")) {
            onBackPressed();
        } else {
            AppUtils.showMessage(context, message);
        }
    }
}
