/*
 * Shows one customer passed in through the launching Intent, filling the form fields and a
 * printable card with their details and rendering their barcode as a CODE_128 image. onCreate
 * binds the views and populates the customer before anything else; onResume starts
 * LoadStoreDetailTask, whose callback onStoreDetailLoaded writes the store fields of the smart
 * card. Each download or share button only asks for the storage write permission with its own
 * request code, and onRequestPermissionsResult maps that code to the layout to render and whether
 * to share it. The customer field set during population is shared with the permission callback,
 * which passes its id to AppUtils.saveViewAsImage.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.Customer;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.StoreDetail;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import store.core.app.common.data.task.LoadStoreDetailTask;
import store.core.app.common.ui.listener.StoreDetailListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements StoreDetailListener so that LoadStoreDetailTask, started in onResume with this
 * activity as its listener, can hand the loaded store back to this screen.
 */
public class CustomerViewActivity extends BaseActivity implements StoreDetailListener {

    /**
     * Deserialized from the Intent in populateCustomerDetails and read again in
     * onRequestPermissionsResult, so it is set in onCreate before any button tap can lead to a
     * permission result.
     */
    Customer customer;

    @BindView(R.id.iv_customer_image)
    CircleImageView ivCustomerImage;
    @BindView(R.id.edt_customer_name)
    EditText edtCustomerName;
    @BindView(R.id.edt_customer_ph_no)
    EditText edtCustomerPhNo;
    @BindView(R.id.edt_customer_emailid)
    EditText edtCustomerEmailid;
    @BindView(R.id.edt_customer_age)
    EditText edtCustomerAge;
    @BindView(R.id.gen)
    TextView gen;
    @BindView(R.id.rbtn_female)
    RadioButton rbtnFemale;
    @BindView(R.id.rbtn_male)
    RadioButton rbtnMale;
    @BindView(R.id.radio_gender)
    RadioGroup radioGender;
    @BindView(R.id.edt_customer_address)
    EditText edtCustomerAddress;
    @BindView(R.id.floatingab_customer_detail_view)
    FloatingActionButton floatingabCustomerDetailView;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    /**
     * Card layout rendered to an image for request code 3, which comes from the floating action
     * button.
     */
    @BindView(R.id.constraintLayout_new)
    ConstraintLayout constraintLayoutNew;
    /**
     * Holds the barcode image and its text; rendered for request codes 1 and 2.
     */
    @BindView(R.id.constraintlayout_barcode)
    ConstraintLayout constraintlayoutBarcode;
    @BindView(R.id.tv_joining_date)
    TextView tvJoiningDate;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.iv_download_smart_card)
    ImageView ivDownloadSmartCard;
    @BindView(R.id.iv_share_smart_card)
    ImageView ivShareSmartCard;
    @BindView(R.id.iv_whatsapp_smart_card)
    ImageView ivWhatsappSmartCard;
    @BindView(R.id.iv_logo_smart_card)
    ImageView ivLogoSmartCard;
    @BindView(R.id.tv_storenm_smart_card)
    TextView tvStorenmSmartCard;
    @BindView(R.id.tv_storetag_smart_card)
    TextView tvStoretagSmartCard;
    @BindView(R.id.tv_mobileno_smart_card)
    TextView tvMobilenoSmartCard;
    @BindView(R.id.tv_emailid_smart_card)
    TextView tvEmailidSmartCard;
    @BindView(R.id.tv_address_smart_card)
    TextView tvAddressSmartCard;
    /**
     * Store smart card rendered for request codes 4 and 5; its store fields are filled in
     * onStoreDetailLoaded.
     */
    @BindView(R.id.constraint_smart_card)
    ConstraintLayout constraintSmartCard;
    @BindView(R.id.iv_download_barcode)
    ImageView ivDownloadBarcode;
    @BindView(R.id.iv_share_barcode)
    ImageView ivShareBarcode;
    @BindView(R.id.iv_edit_smart_card)
    ImageView ivEditSmartCard;
    /**
     * Shown or hidden together with tvPurchaseNote in onResume, according to
     * AppConstants.HIDE_APP_DETAILS.
     */
    @BindView(R.id.constraint_app_detail_smart_card)
    ConstraintLayout constraintAppDetailSmartCard;
    @BindView(R.id.tv_purchase_note)
    TextView tvPurchaseNote;


    /**
     * Reads the Customer stored under AppConstants.CUSTOMER_EXTRA_KEY and copies its fields into
     * the bound views, so it has to run after ButterKnife.bind.
     */
    private void populateCustomerDetails() {
        customer = (Customer) getIntent().getSerializableExtra(AppConstants.CUSTOMER_EXTRA_KEY);

        // The image is decoded only when bytes are present; otherwise the layout's default image
        // stays.
        if (customer.getImage()!=null){
            ivCustomerImage.setImageBitmap(AppUtils.byteArrayToBitmap(customer.getImage()));
        }

        edtCustomerName.setText(customer.getName());
        edtCustomerPhNo.setText(customer.getPhoneNo());
        edtCustomerAddress.setText(customer.getAddress());
        edtCustomerAge.setText(customer.getAge());
        edtCustomerEmailid.setText(customer.getEmailId());

        // Gender is stored as a number: 1 checks male, 0 checks female, and any other value leaves
        // both buttons unchecked.
        rbtnMale.setChecked(customer.getGender()==1);
        rbtnFemale.setChecked(customer.getGender()==0);

        tvJoiningDate.setText(AppUtils.getDateFormat(context).format(customer.getJoiningDate()));
        tvCustomerName.setText(customer.getName());
        tvBarcode.setText(customer.getBarcode());


        // Encodes the barcode string as CODE_128 into a 580 by 230 pixel bit matrix;
        // BarcodeEncoder then turns the matrix into a Bitmap for ivBarcode, while tvBarcode shows
        // the same string as text.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(customer.getBarcode(), BarcodeFormat.CODE_128, 580, 230);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ivBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            AppUtils.showToast(context, ""+e.getMessage());
        }

    }


    /**
     * Callback from LoadStoreDetailTask. An empty errorMessage means success; any other text is
     * toasted and leaves the card as it was. A success with a null StoreDetail also leaves the
     * card untouched.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onStoreDetailLoaded(String errorMessage , StoreDetail storeDetail) {
        if (errorMessage.equals("")){
            if (storeDetail!=null) {
                tvStorenmSmartCard.setText(storeDetail.getStoreName());
                tvStoretagSmartCard.setText(storeDetail.getStoreTag());
                // Both numbers share one TextView, primary on the first line and alternate on the
                // second; for example, 12345 and 67890 display as two lines. The SetTextI18n
                // suppression covers this concatenation.
                tvMobilenoSmartCard.setText(storeDetail.getPhoneNo() + "\n" + storeDetail.getAlternatePhoneNo());
                tvEmailidSmartCard.setText(storeDetail.getEmailId());
                tvAddressSmartCard.setText(storeDetail.getStoreAddress());
                ivLogoSmartCard.setImageBitmap(AppUtils.byteArrayToBitmap(storeDetail.getStoreLogo()));
            }
        }else {
            AppUtils.showToast(context, errorMessage);
        }

    }

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind can find the views,
     * and populateCustomerDetails writes to the bound fields, so it comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_view);
        ButterKnife.bind(this);
        ActivityUtils.setupStatusBar(context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.customer_detail),true,true);
        populateCustomerDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item, the toolbar's up button, is handled as back; every other item goes to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Request codes: 1/2 download/share barcode, 3 share customer card, 4/5 download/share smart card
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first permission and result are checked, which matches the single-permission
        // arrays sent from onViewClicked. Arrays can arrive empty when the request is interrupted,
        // and that case, like a denial, falls to the toast below.
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Download cases (1 and 4) pass false with a success message and a matching icon;
            // share cases (2, 3 and 5) pass true with an empty message and the app logo. The
            // customer id becomes a String through concatenation.
            switch (requestCode) {
                case 1:
                    AppUtils.saveViewAsImage(context,constraintlayoutBarcode,""+customer.getCustomerId(),
                            AppConstants.BARCODE_FILE_NAME,
                            false,
                            context.getResources().getString(R.string.barcod_down_successfully),
                            R.drawable.ic_barcode_scanner_white);
                    break;
                case 2:
                    AppUtils.saveViewAsImage(context,constraintlayoutBarcode,""+customer.getCustomerId(),
                            AppConstants.BARCODE_FILE_NAME,
                            true,
                            "",R.drawable.app_logo);
                    break;
                case 3:
                    AppUtils.saveViewAsImage(context,constraintLayoutNew,""+customer.getCustomerId(),
                            AppConstants.NEW_SMART_CARD_FILE_NAME,
                            true,
                            "",R.drawable.app_logo);
                    break;
                case 4:
                    AppUtils.saveViewAsImage(context, constraintSmartCard, "" + customer.getCustomerId(),
                            AppConstants.SMART_CARD_FILE_NAME,
                            false,
                            context.getResources().getString(R.string.smart_card_download_successfully),
                            R.drawable.ic_smart_card);
                    break;
                case 5:
                    AppUtils.saveViewAsImage(context, constraintSmartCard, "" + customer.getCustomerId(),
                            AppConstants.SMART_CARD_FILE_NAME,
                            true,
                            "",R.drawable.app_logo);
                    break;
            }
        } else {
            // Reached on denial or on empty result arrays; nothing is saved or shared.
            Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on every return to the foreground, so the store card is loaded again after the edit
     * screen opened from iv_edit_smart_card closes, not only on first display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new LoadStoreDetailTask(context,this).execute();
        // GONE is used rather than INVISIBLE, so the hidden app detail block and purchase note
        // also give up their layout space.
        constraintAppDetailSmartCard.setVisibility(AppConstants.HIDE_APP_DETAILS ? View.GONE : View.VISIBLE);
        tvPurchaseNote.setVisibility(AppConstants.HIDE_APP_DETAILS ? View.GONE : View.VISIBLE);
    }

    /**
     * Every button except the edit icon only requests WRITE_EXTERNAL_STORAGE with a request code;
     * the actual save or share happens later in onRequestPermissionsResult, keyed on that code.
     */
    @OnClick({R.id.floatingab_customer_detail_view,R.id.iv_download_smart_card,R.id.iv_share_smart_card,
            R.id.iv_whatsapp_smart_card, R.id.iv_download_barcode, R.id.iv_share_barcode,R.id.iv_edit_smart_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.floatingab_customer_detail_view:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                break;
            case R.id.iv_download_smart_card:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                break;
            case R.id.iv_share_smart_card:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                break;
            case R.id.iv_whatsapp_smart_card:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
                break;
            case R.id.iv_download_barcode:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
            case R.id.iv_share_barcode:
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                break;
            case R.id.iv_edit_smart_card:
                startActivity(new Intent(context, StoreDetailEditActivity.class));
                break;
        }
    }
}
