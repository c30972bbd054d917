/*
 * Exercises the customer screens with Robolectric: the paged and searchable list, barcode scanning
 * from an image file, adding and editing with a cropped photo, the detail view with its Code 128
 * barcode and shareable card, the full-screen photo dialog with its pinch gesture, and the paid
 * spreadsheet export. Each test first builds a DatabaseManager, seeds customers through the DAO on
 * a worker thread, opens screens with buildActivity and waits for their asynchronous loads by
 * pumping the main looper. Export is unlocked by buyThroughTheBillingStandIn, which holds a
 * purchase in BillingTestHook only for as long as it runs.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.canhub.cropper.CropImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BarQrScannerActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.dao.OpticalStoreDao;
import app.ui.FilterableArrayAdapter;
import entity.CustomerModel;
import jxl.Workbook;
import listener.LoadedListener;
import task.CustomerListTask;

/** The customer screens: list, search, scan, add, edit, view, photo and export. */
@RunWith(ProvidersRunner.class)
public class CustomerScreensTest {
    /**
     * The Robolectric application, used for resources, preferences, the content resolver and
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Runs before each test, ahead of any dao() call that reads DatabaseManager.database.
        new DatabaseManager(app);
        // As on a phone, the public Download folder lies under the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    private static OpticalStoreDao dao() {
        return DatabaseManager.database.opticalStoreDao();
    }

    /**
     * Blocks until the call finishes on a worker thread; its exception comes back wrapped in an
     * ExecutionException.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Up to 500 rounds of running due main-looper work with 10 ms sleeps, so at least five seconds
     * pass before the final assertion fails; the looper clock is not moved forward here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every customer inserted this way gets an 8×8 blank PNG as its photo and is marked modified;
     * the DAO's return value, used as the new id, is passed back.
     */
    private long insert(String name, String phone, String barcode) throws Exception {
        CustomerModel customer = new CustomerModel();
        customer.setName(name);
        customer.setPhone(phone);
        customer.setBarcode(barcode);
        customer.setImage(AppUtils.bitmapToPngBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        customer.setCreatedDate(new Date());
        customer.setModified(true);
        return onWorker(() -> dao().insertCustomer(customer));
    }

    private CustomerListActivity openList() throws InterruptedException {
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        // searchView is set once the menu exists, and a non-empty items list means the first page
        // has loaded.
        waitFor(() -> list.searchView != null && !list.items.isEmpty());
        return list;
    }

    private void search(CustomerListActivity list, String text, int expected) throws InterruptedException {
        // false fills the query without submitting it, as typing does.
        list.searchView.setQuery(text, false);
        // Moves the clock 500 ms so any delayed filtering can run before the size is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> list.items.size() == expected);
    }

    @Test
    public void listPagesByNameAndRowsOpenAndDelete() throws Exception {
        // Inserted in reverse, so seeing Customer 00 first shows that the list is ordered by name,
        // not by insertion.
        for (int i = 25; i >= 0; i--) {
            insert(String.format("Customer %02d", i), "9000" + i, "B" + i);
        }
        CustomerListActivity list = openList();
        // The first page holds 25 of the 26 customers.
        assertEquals(25, list.items.size());
        assertEquals("Customer 00", list.items.get(0).getName());

        RecyclerView rows = list.binding.listSection.list;
        // Scrolling far past the end loads the next page, which holds the 26th customer.
        rows.scrollBy(0, 100000);
        waitFor(() -> list.items.size() == 26);

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        first.itemView.performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerViewActivity.class.getName(), view.getComponent().getClassName());
        // The tapped row's id is passed to the view screen under PREF_CUSTOMER_ID.
        assertEquals(list.items.get(0).getId(), view.getLongExtra(Constants.PREF_CUSTOMER_ID, -1));

        // The id is read before the delete, because the items list changes afterwards.
        long deletedId = list.items.get(0).getId();
        first.itemView.findViewById(R.id.deleteButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // After the deletion 25 rows remain: the 25 left on the page from 26 customers.
        waitFor(() -> list.items.size() == 25);
        assertEquals(null, onWorker(() -> dao().getCustomerById(deletedId)));
    }

    @Test
    public void returningAndScrollingBeforeTheReloadKeepsTheList() throws Exception {
        for (int i = 0; i < 25; i++) {
            insert("Customer " + i, "9000" + i, "B" + i);
        }
        ActivityController<CustomerListActivity> controller = Robolectric.buildActivity(CustomerListActivity.class).setup();
        CustomerListActivity list = controller.get();
        waitFor(() -> list.items.size() == 25);
        // Pausing and resuming reloads the list; the scroll right after it must neither add rows
        // nor drop them.
        controller.pause().resume();
        list.binding.listSection.list.scrollBy(0, 100000);
        waitFor(() -> list.items.size() == 25);
    }

    @Test
    public void exportLeavesTheListPagingAsItWas() throws Exception {
        for (int i = 25; i >= 0; i--) {
            insert(String.format("Customer %02d", i), "9000" + i, "B" + i);
        }
        buyThroughTheBillingStandIn();
        CustomerListActivity list = openList();
        RecyclerView rows = list.binding.listSection.list;
        // Two rows deleted: 24 customers remain, 23 of them shown.
        for (int left = 24; left >= 23; left--) {
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
            // Copied into an effectively final local so the lambda can use it.
            int shown = left;
            waitFor(() -> list.items.size() == shown);
        }
        // Export loads every remaining customer, 24 of them, into selectedItems.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_export));
        waitFor(() -> list.selectedItems.size() == 24);
        // After the export, scrolling loads the last customer, so the list reaches 24 with no row
        // counted twice.
        rows.scrollBy(0, 100000);
        waitFor(() -> list.items.size() == 24);
    }

    @Test
    public void searchFindsByNameAndByPhoneAfterTyping() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        insert("Bala Krishnan", "98860 22222", "00000002");
        CustomerListActivity list = openList();

        // "sha" matches inside the name, and "22222" matches the end of the phone number.
        search(list, "sha", 1);
        assertEquals("Asha Rao", list.items.get(0).getName());
        search(list, "22222", 1);
        assertEquals("Bala Krishnan", list.items.get(0).getName());
    }

    @Test
    public void aSearchRowWithoutAPhotoShowsNoOtherCustomersPhoto() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        // A customer with no photo, to check that a reused row drops the previous photo.
        CustomerModel noPhoto = new CustomerModel();
        noPhoto.setName("Bala Krishnan");
        noPhoto.setCreatedDate(new Date());
        noPhoto.setModified(true);
        onWorker(() -> dao().insertCustomer(noPhoto));
        FilterableArrayAdapter adapter = new FilterableArrayAdapter(app, R.layout.item_customer_autocomplete);
        // Both names contain "a", so the filter returns two rows.
        adapter.getFilter().filter("a");
        waitFor(() -> adapter.getCount() == 2);
        FrameLayout parent = new FrameLayout(app);
        View row = adapter.getView(0, null, parent);
        assertNotNull(((ImageView) row.findViewById(R.id.itemImageView)).getDrawable());
        // The first row's view is passed back as the convert view; the row for the customer
        // without a photo must show no image.
        row = adapter.getView(1, row, parent);
        assertNull(((ImageView) row.findViewById(R.id.itemImageView)).getDrawable());
    }

    @Test
    public void scannedBarcodeImageFindsTheCustomer() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        insert("Bala Krishnan", "98860 22222", "00000002");
        File image = new File(app.getCacheDir(), "scan.png");
        // The code is rendered as a 400×120 Code 128 image, black where a module is set and white
        // elsewhere.
        BitMatrix code = new MultiFormatWriter().encode("00000002", BarcodeFormat.CODE_128, 400, 120);
        BufferedImage png = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                png.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(png, "png", image);
        // Points ProcessCameraProvider.FRAME_IMAGE_PROPERTY at this image, the frame the scanner
        // is expected to decode.
        System.setProperty(ProcessCameraProvider.FRAME_IMAGE_PROPERTY, image.getPath());
        CustomerListActivity list = openList();

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_qr_scan));
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        // Granted before the scanner is built, so it starts the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BarQrScannerActivity> scanning = Robolectric.buildActivity(BarQrScannerActivity.class, scan).setup();
        BarQrScannerActivity scanner = scanning.get();
        // The scanner finishes once it has decoded a code.
        waitFor(scanner::isFinishing);
        scanning.pause().stop().destroy();
        // Cleared after the scanner is destroyed, so no later test is handed this frame.
        System.clearProperty(ProcessCameraProvider.FRAME_IMAGE_PROPERTY);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanned text fills the search box, and after the delay only the matching customer is
        // listed.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("00000002", list.searchView.getQuery().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> list.items.size() == 1 && list.items.get(0).getName().equals("Bala Krishnan"));
    }

    @Test
    public void addWithPhotoThenEditKeepsIdBarcodeDateAndPhoto() throws Exception {
        CustomerAddEditActivity add = Robolectric.buildActivity(CustomerAddEditActivity.class).setup().get();
        add.binding.formSection.profileImage.performClick();
        // Request code 1 with the camera permission granted makes the add screen start the cropper
        // for a result.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("android.resource://" + app.getPackageName() + "/drawable/img_store_logo");
        // A crop result that points at a drawable in the app's own resources, with a 96×96 crop
        // rectangle.
        CropImage.ActivityResult cropped = new CropImage.ActivityResult(null, photo, null, new float[8], new Rect(0, 0, 96, 96), 0, new Rect(0, 0, 96, 96), 1);
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        assertEquals(photo, add.imageUri);
        add.binding.formSection.nameInput.setText("Asha Rao");
        add.binding.formSection.phoneInput.setText("98450 11111");
        add.binding.formSection.femaleRadio.setChecked(true);
        add.binding.saveButton.performClick();
        waitFor(add::isFinishing);
        assertEquals(app.getString(R.string.message_insert_successful), ShadowToast.getTextOfLatestToast());
        CustomerModel saved = onWorker(() -> (CustomerModel) dao().getAllCustomers().get(0));
        // No barcode was typed in, so the first customer gets 00000001; choosing female stores
        // gender 0.
        assertEquals("00000001", saved.getBarcode());
        assertEquals(0, saved.getGender());
        BufferedImage picked = ImageIO.read(app.getContentResolver().openInputStream(photo));
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(saved.getImage()));
        assertEquals(picked.getWidth(), stored.getWidth());
        assertEquals(picked.getHeight(), stored.getHeight());
        // The stored PNG keeps the source's size and its pixel at (48, 48).
        assertEquals(picked.getRGB(48, 48), stored.getRGB(48, 48));
        assertNotNull(saved.getCreatedDate());

        Intent editIntent = new Intent(app, CustomerAddEditActivity.class).putExtra(Constants.PREF_CUSTOMER_ID, saved.getId());
        CustomerAddEditActivity edit = Robolectric.buildActivity(CustomerAddEditActivity.class, editIntent).setup().get();
        // The edit form fills in asynchronously; waiting for the name means the customer has
        // loaded.
        waitFor(() -> edit.binding.formSection.nameInput.getText().toString().equals("Asha Rao"));
        edit.binding.formSection.phoneInput.setText("98450 99999");
        edit.binding.saveButton.performClick();
        waitFor(edit::isFinishing);
        CustomerModel edited = onWorker(() -> dao().getCustomerById(saved.getId()));
        assertEquals("98450 99999", edited.getPhone());
        // Editing the phone number leaves the barcode, the creation date and the photo size as
        // they were.
        assertEquals(saved.getBarcode(), edited.getBarcode());
        assertEquals(saved.getCreatedDate(), edited.getCreatedDate());
        assertEquals(saved.getImage().length, edited.getImage().length);
    }

    @Test
    public void emptyNameIsRefusedWithAnError() throws Exception {
        CustomerAddEditActivity add = Robolectric.buildActivity(CustomerAddEditActivity.class).setup().get();
        add.binding.formSection.phoneInput.setText("98450 11111");
        add.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty name sets an error on the name field, keeps the screen open and saves nothing.
        assertEquals(app.getString(R.string.message_error_name_required), add.binding.formSection.nameInput.getError().toString());
        assertFalse(add.isFinishing());
        assertTrue(onWorker(() -> dao().getAllCustomers()).isEmpty());
    }

    @Test
    public void viewShowsDetailsCode128BarcodeAndStoreHeader() throws Exception {
        long id = insert("Asha Rao", "98450 11111", "00000042");
        Intent intent = new Intent(app, CustomerViewActivity.class).putExtra(Constants.PREF_CUSTOMER_ID, id);
        CustomerViewActivity view = Robolectric.buildActivity(CustomerViewActivity.class, intent).setup().get();
        // The store header and the customer load separately, so the test waits for both.
        waitFor(() -> view.binding.formSection.avatarSection.text1.length() > 0 && view.customer != null);
        assertEquals("Asha Rao", view.binding.formSection.nameInput.getText().toString());
        // With no store details saved, the header shows the default Store Name.
        assertEquals("Store Name", view.binding.formSection.avatarSection.text1.getText().toString());

        Bitmap barcode = ((BitmapDrawable) view.binding.formSection.avatarSection.icon2.getDrawable()).getBitmap();
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        // The barcode bitmap is decoded with ZXing to check both its text and its Code 128 format.
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        assertEquals("00000042", new MultiFormatReader().decode(bits).getText());
        assertEquals(BarcodeFormat.CODE_128, new MultiFormatReader().decode(bits).getBarcodeFormat());

        // icon7 leads to the store details editor.
        view.binding.formSection.avatarSection.icon7.performClick();
        assertEquals(StoreDetailEditActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPermissionRequestsShowTheDenial() throws Exception {
        long id = insert("Asha Rao", "98450 11111", "00000042");
        Intent intent = new Intent(app, CustomerViewActivity.class).putExtra(Constants.PREF_CUSTOMER_ID, id);
        CustomerViewActivity view = Robolectric.buildActivity(CustomerViewActivity.class, intent).setup().get();
        // Empty arrays are what a cancelled permission request delivers; request code 3 belongs to
        // the view screen and 1 to the add screen.
        view.onRequestPermissionsResult(3, new String[0], new int[0]);
        assertEquals(app.getString(R.string.message_storage_permission_denied), ShadowToast.getTextOfLatestToast());

        CustomerAddEditActivity add = Robolectric.buildActivity(CustomerAddEditActivity.class).setup().get();
        add.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingACardOffersItsImageThroughTheFileProvider() throws Exception {
        long id = insert("Asha Rao", "98450 11111", "00000042");
        Intent intent = new Intent(app, CustomerViewActivity.class).putExtra(Constants.PREF_CUSTOMER_ID, id);
        CustomerViewActivity view = Robolectric.buildActivity(CustomerViewActivity.class, intent).setup().get();
        waitFor(() -> view.customer != null);
        view.binding.formSection.avatarSection.icon4.performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's FileProvider authority, and the read checks that
        // the stream has content.
        assertEquals("com.melriria.opticalstore.eyeprescriptionmanager.provider", image.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(image)) {
            assertTrue(in.read() >= 0);
        }

        // The save icon shares the whole customer card, barcode included.
        view.binding.formSection.saveIcon.performClick();
        chooser = shadowOf(view).getNextStartedActivity();
        image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        BufferedImage card = ImageIO.read(app.getContentResolver().openInputStream(image));
        int[] pixels = card.getRGB(0, 0, card.getWidth(), card.getHeight(), null, 0, card.getWidth());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels)));
        // TRY_HARDER because the barcode covers only part of the card image.
        assertEquals("00000042", new MultiFormatReader().decode(bits, Map.of(DecodeHintType.TRY_HARDER, true)).getText());
    }

    @Test
    public void photoOpensFullScreenAndSharesWithTheName() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        CustomerListActivity list = openList();
        RecyclerView rows = list.binding.listSection.list;
        // Tapping a row's photo opens the full-screen dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customerImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Asha Rao"));
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pinchScalesAndTurnsThePhotoByTheFingersSpreadAndTurn() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        CustomerListActivity list = openList();
        list.binding.listSection.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customerImage).performClick();
        View photo = ShadowDialog.getLatestDialog().findViewById(R.id.ivImage);
        // Two fingers 100 px apart and level, then held 150 px apart at atan(90/120) = 36.87 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 100));
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action's index bits: the
        // second finger touching down.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 100, 100));
        // Three identical moves must still give 1.5 and 36.87, so scale and angle are measured
        // from where the gesture started, not added up over events.
        for (int move = 0; move < 3; move++) {
            photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 220, 190, 100, 100));
        }
        assertEquals(1.5f, photo.getScaleX(), 0.01f);
        assertEquals(36.87f, photo.getRotation(), 0.01f);
    }

    /** One event with a pointer at each (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Pointer i takes xy[2i] and xy[2i + 1] and gets id i; with an odd count the last value is
        // dropped by the integer division.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all 0, with
        // precision 1 on both axes.
        return MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The export opens the subscription first; the billing stand-in, made paid here, unlocks it. */
    private void buyThroughTheBillingStandIn() throws Exception {
        // Held only for the length of the helper; the finally clause releases it even when an
        // assertion fails.
        BillingTestHook.holdPurchase(new Purchase("{\"productId\":\"subscription_12months\",\"purchaseState\":1}", ""));
        try {
            CustomerListActivity unpaid = openList();
            unpaid.onOptionsItemSelected(new RoboMenuItem(R.id.menu_export));
            // With the purchase held, the export's subscription flow completes and the unpaid list
            // finishes.
            waitFor(unpaid::isFinishing);
            assertTrue(AppUtils.getPreferences(app).getBoolean(Constants.PREF_IS_IN_APP_PURCHASE, false));
        } finally {
            BillingTestHook.holdPurchase(null);
        }
    }

    @Test
    public void paidExportWritesTheCustomerSheet() throws Exception {
        insert("Asha Rao", "98450 11111", "00000001");
        buyThroughTheBillingStandIn();

        CustomerListActivity list = openList();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_export));
        // The file-name dialog appears only once the export data has loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etFileName) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etFileName)).setText("customers");
        dialog.findViewById(R.id.tvSave).performClick();
        // The sheet is written to Downloads/APP_TITLE/XLS_CUSTOMER_FILE_PREFIX/customers.xls.
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                Constants.APP_TITLE + "/" + Constants.XLS_CUSTOMER_FILE_PREFIX + "/customers.xls");
        assertTrue(file.exists());
        // Cell (0, 1) is column 0 of row 1, the first row under the header.
        assertEquals("Asha Rao", Workbook.getWorkbook(file).getSheet(0).getCell(0, 1).getContents());
    }

    @Test
    public void listTaskAddsTheWildcardsAndEndsAfterTheLastPage() throws Exception {
        for (int i = 0; i < 26; i++) {
            insert("Customer " + i, "9000" + i, "B" + i);
        }
        List<Object[]> pages = new ArrayList<>();
        // Records each page's message, row count and final flag.
        LoadedListener listener = (message, records, isFinal, isExport) -> pages.add(new Object[]{message, records.size(), isFinal});
        // "ustomer 1" at offset 0 gets a wildcard on each side, so it matches Customer 1 and
        // Customer 10 through 19: 11 rows.
        new CustomerListTask(app, listener, false).execute("ustomer 1", "0");
        waitFor(() -> pages.size() == 1);
        assertEquals(11, pages.get(0)[1]);
        // An empty query at offset 25 returns the one remaining customer, marks the page final and
        // carries an empty message.
        new CustomerListTask(app, listener, false).execute("", "25");
        waitFor(() -> pages.size() == 2);
        assertEquals("", pages.get(1)[0]);
        assertEquals(1, pages.get(1)[1]);
        assertEquals(true, pages.get(1)[2]);
    }
}
