/*
 * Edits the store profile held in currentStore, which starts empty and is replaced when LoadTask
 * reports to onShopLoaded. Tapping the image asks for camera permission; only a grant opens the
 * cropper, and a successful crop stores its content uri in imageUri and previews it. The save
 * button copies the six form fields into string fields, validates them in a fixed order and, if
 * all are filled, builds a fresh StoreModel. That model keeps the loaded id and carries either the
 * cropped image or the loaded one, and goes to SaveTask. onSaved closes the screen when the save
 * succeeds.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail;

import android.Manifest;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DialogUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.callback.SaveCallback;
import app.task.LoadTask;
import app.task.SaveTask;
import callback.LoadCallback;
import entity.StoreModel;

import java.io.IOException;

/**
 * Edits the single store profile. It loads the record asynchronously, lets the user replace the
 * image by picking and then cropping, and on save sends a new StoreModel built from the form.
 */
public class StoreDetailEditActivity extends BaseActivity implements LoadCallback, SaveCallback {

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
     * Snapshot of the form text, taken on each save click; validateFields and saveStore read these
     * strings rather than the EditTexts.
     */
    String storeName, storeTagline, contactPerson, phoneNo, emailId, storeAddress;
    /**
     * currentStore holds the loaded values and is never modified by a save, because editedStore is
     * a new object built each time saveStore runs.
     */
    StoreModel currentStore, editedStore;
    /**
     * Stays null until a crop succeeds; while null, saveStore reuses the loaded image bytes
     * instead of reading a uri.
     */
    Uri imageUri = null;

    /**
     * Registered as a field so it exists before the activity is STARTED; it picks an image, crops
     * it and reports to onCropResult.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropLauncher = registerForActivityResult(
            new CropImageContract(),
            result -> onCropResult(result)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_edit);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getString(R.string.store_detail_activity), true, true);
        // Placeholder so saveStore always has an object to read the id and image from, even if the
        // load fails or returns null before the user saves.
        currentStore = new StoreModel();
        // The form fields are filled in onShopLoaded when this task reports back.
        new LoadTask(context, this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home/up item behaves exactly like the system back button.
        if (id==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.REQUEST_CODE_CAMERA_PERMISSION: // camera permission
                // Only the first entry is checked because onViewClicked requests just CAMERA; an
                // empty result array or a denial falls through to the toast.
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // No uri: the cropper first lets the user pick from the camera or the gallery.
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    // A 3:3 ratio with a fixed aspect means the crop frame is always square.
                    options.fixAspectRatio = true;
                    options.aspectRatioX = 3;
                    options.aspectRatioY = 3;
                    // Compression quality on the 0–100 scale, so 50 trades image detail for a
                    // smaller stored image.
                    options.outputCompressQuality = 50;
                    options.outputRequestWidth = 600;
                    options.outputRequestHeight = 400;
                    // RESIZE_INSIDE scales the square crop down uniformly to fit within 600x400,
                    // so a 1000x1000 crop comes out 400x400 and a 300x300 crop is left as is.
                    options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
                    cropLauncher.launch(new CropImageContractOptions(null, options));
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
                // The cropper is opened only from onRequestPermissionsResult, so it never starts
                // unless this request is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_CAMERA_PERMISSION);
                break;
            case R.id.floatingab_store_detail_edit:
                // All six fields are read before validation so validateFields and saveStore see
                // the text as it is at the moment of the click.
                storeName = edtStoreName.getText().toString();
                storeTagline = edtStoreTagline.getText().toString();
                contactPerson = edtStoreContactpersion.getText().toString();
                phoneNo = edtStorePhoneno.getText().toString();
                emailId = edtStoreEmailid.getText().toString();
                storeAddress = edtStoreAddress.getText().toString();
                if (validateFields())
                    saveStore();
                break;
        }
    }

    /**
     * Stops at the first empty field in the order name, tagline, contact, phone, email, address,
     * and marks only that one; with a blank name and a blank phone, only the name shows an error.
     * Only the exact empty string fails, so text of only spaces passes.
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

    /**
     * Builds the model sent to SaveTask. The id comes from currentStore, so the save targets the
     * record that was loaded, or the placeholder's id if nothing was loaded.
     */
    private void saveStore() {
        editedStore = new StoreModel();
        editedStore.setStoreId(currentStore.getStoreId());
        editedStore.setStoreName(storeName);
        editedStore.setStoreTagLine(storeTagline);
        editedStore.setStoreContactPersonNm(contactPerson);
        editedStore.setStorePhNo(phoneNo);
        editedStore.setStoreEmailId(emailId);
        editedStore.setStoreAddress(storeAddress);
        try {
            if (imageUri != null) {
                // The cropped content is read back through the content resolver and converted to
                // bytes, so the stored image is the cropped, resized output.
                Bitmap bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                editedStore.setStoreImage(AppUtils.bitmapToPngBytes(bmp));
            } else
                editedStore.setStoreImage(currentStore.getStoreImage());
        } catch (IOException e) {
            // A failed read reports the error and falls back to the previous image, so the text
            // changes are still saved.
            DialogUtils.showDialog(context, "Image Insert", e.getMessage(), R.drawable.ic_exit, 0, "", (resultCode, message) -> {});
            editedStore.setStoreImage(currentStore.getStoreImage());
        }
        // SaveTask's outcome arrives in onSaved.
        new SaveTask(context, editedStore,this).execute();
    }

    /**
     * The cropper returned: the field changes only when cropping succeeds.
     */
    public void onCropResult(CropImageView.CropResult result) {
        // An unsuccessful result whose error is null changes nothing and shows nothing.
        if (result.isSuccessful()) {
            AppUtils.logMessage("CropedUrlFinal", result.getUriContent() + "");
            // The uri is only remembered here; the image is read from it later, in saveStore.
            imageUri = result.getUriContent();
            ivStoreImage.setImageURI(imageUri);
        } else if (result.getError() != null) {
            Throwable error = result.getError();
            DialogUtils.showDialog(this, getResources().getString(R.string.image_error_message), error.toString(), R.drawable.ic_exit, 0, "", (resultCode, message) -> {});
        }
    }

    @Override
    public void onShopLoaded(String message, StoreModel storeDetail) {
        // An empty message means the load succeeded; any other message is shown and the form stays
        // blank with the placeholder model.
        if (message.equals("")) {
            // A null record leaves the form blank and keeps the empty placeholder in currentStore.
            if (storeDetail != null) {
                currentStore = storeDetail;
                edtStoreName.setText(currentStore.getStoreName());
                edtStoreTagline.setText(currentStore.getStoreTagLine());
                edtStoreContactpersion.setText(currentStore.getStoreContactPersonNm());
                edtStorePhoneno.setText(currentStore.getStorePhNo());
                edtStoreEmailid.setText(currentStore.getStoreEmailId());
                edtStoreAddress.setText(currentStore.getStoreAddress());
                ivStoreImage.setImageBitmap(AppUtils.decodeBitmap(currentStore.getStoreImage()));
            }
        } else {
            UiHelper.showToast(context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @Override
    public void onSaved(String message) {
        // Only an empty message leaves the screen; on failure the form stays filled so the user
        // can try again.
        if (message.equals("")) {
            onBackPressed();
        } else {
            UiHelper.showToast(context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
