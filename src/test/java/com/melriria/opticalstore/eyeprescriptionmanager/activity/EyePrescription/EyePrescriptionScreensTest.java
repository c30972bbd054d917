/*
 * Drives the prescription activities with Robolectric against the app's database: the setup
 * inserts one customer, helpers insert prescriptions and read them back on worker threads, and
 * each test opens a screen through an intent extra, acts on its binding views, menus or dialogs,
 * and then checks toasts, started intents or the stored rows. Screens load and save
 * asynchronously, so the tests poll with waitFor, which pumps the main looper between checks, and
 * a timeout there fails the test.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.dao.OpticalStoreDao;
import app.holder.PrescriptionViewHolder;
import entity.CustomerModel;
import entity.EyePrescriptionModel;

/** The prescription screens as the customer list opens them: list, add, edit, view, share, delete. */
@RunWith(ProvidersRunner.class)
public class EyePrescriptionScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private long customerId;

    @Before
    public void freshDatabaseWithCustomer() throws Exception {
        // Constructing DatabaseManager sets the static database that dao() reads.
        new DatabaseManager(app);
        CustomerModel customer = new CustomerModel();
        customer.setName("Asha Rao");
        // The barcode and 4×4 image are what the view test expects on screen as the customer code
        // and barcode image.
        customer.setBarcode("C000123");
        customer.setImage(AppUtils.bitmapToPngBytes(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        customer.setCreatedDate(new Date());
        customer.setModified(true);
        // The generated customer id is kept for every intent extra and query below.
        customerId = onWorker(() -> dao().insertCustomer(customer));
    }

    private static OpticalStoreDao dao() {
        return DatabaseManager.database.opticalStoreDao();
    }

    /**
     * Runs the call on a new single-thread executor and blocks for its result, keeping database
     * work off the main looper that the screens use.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10 s; the final assert
     * turns a timeout into a test failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private List<EyePrescriptionModel> stored() throws Exception {
        return onWorker(() -> dao().getEyePrescriptionsByCustomerId(customerId));
    }

    /**
     * The fixed values set here are the ones the view and edit tests read back from the screen,
     * such as "-1.25", "31", a total of 1500 and 500 paid.
     */
    private long insert(String name, int daysAgo) throws Exception {
        EyePrescriptionModel p = new EyePrescriptionModel();
        p.setCustomerId(customerId);
        p.setName(name);
        p.setLabel("Son");
        p.setRightDistanceVision("-1.25");
        p.setLeftNearSphere("2.5");
        p.setRightPupillaryDistance("31");
        p.setCoating("Dr. Iyer");
        p.setTotalAmount(1500);
        p.setPaidAmount(500);
        Calendar date = Calendar.getInstance();
        // Dates the row daysAgo days back, so the list test can order "Older" (2 days) before
        // "Newer" (1 day).
        date.add(Calendar.DAY_OF_MONTH, -daysAgo);
        date.set(Calendar.MILLISECOND, 0);
        p.setDate(date.getTime());
        p.setActive(true);
        onWorker(() -> { dao().insertEyePrescription(p); return null; });
        // Returns the id of the first row the DAO lists for the customer; the tests that use the
        // returned id insert only one prescription.
        return stored().get(0).getEyePrescriptionId();
    }

    private <T extends Activity> T open(Class<T> screen, String key, long id) throws InterruptedException {
        // setup takes the activity through create, start and resume, with the id passed under the
        // given extra key.
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(key, id)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Filling the name from the customer shows the customer load has finished, so later typing is
     * not overwritten by it.
     */
    private EyePrescriptionAddEditActivity openAddForCustomer() throws InterruptedException {
        EyePrescriptionAddEditActivity add = open(EyePrescriptionAddEditActivity.class, Constants.PREF_CUSTOMER_ID, customerId);
        waitFor(() -> "Asha Rao".equals(add.binding.content.nameInput.getText().toString()));
        return add;
    }

    private EyePrescriptionViewActivity openView(long id) throws InterruptedException {
        EyePrescriptionViewActivity view = open(EyePrescriptionViewActivity.class, Constants.PREF_EYE_PRESCRIPTION_ID, id);
        // A non-empty name means the prescription has been loaded and bound to the panel.
        waitFor(() -> view.binding.panelSection.nameText.getText().length() > 0);
        return view;
    }

    @Test
    public void listShowsNewestFirstAndAddButtonOpensAddScreen() throws Exception {
        insert("Older", 2);
        insert("Newer", 1);
        EyePrescriptionListActivity list = open(EyePrescriptionListActivity.class, Constants.PREF_CUSTOMER_ID, customerId);
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("Newer", ((EyePrescriptionModel) list.prescriptions.get(0)).getName());
        // With the rows shown, the list's title text is expected hidden.
        assertEquals(View.GONE, list.binding.listSection.titleText.getVisibility());

        list.binding.fab.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EyePrescriptionAddEditActivity.class.getName(), next.getComponent().getClassName());
        // The default -1 makes a missing customer id extra fail the check.
        assertEquals(customerId, next.getLongExtra(Constants.PREF_CUSTOMER_ID, -1));
    }

    @Test
    public void addSavesANewPrescriptionForTheCustomer() throws Exception {
        EyePrescriptionAddEditActivity add = openAddForCustomer();
        // Only two fields are typed; the name comes from the customer, the relation defaults to
        // the R.string.in text, and the advance amount is saved as 0.
        add.binding.content.rightDistanceVisionInput.setText("-0.75");
        add.binding.content.totalAmountInput.setText("1200");
        add.binding.saveButton.performClick();
        waitFor(add::isFinishing);

        EyePrescriptionModel saved = stored().get(0);
        assertEquals("Asha Rao", saved.getPersonName());
        assertEquals(app.getString(R.string.in), saved.getPersonRelation());
        assertEquals("-0.75", saved.getEyeRightDvSphere());
        assertEquals(1200.0, saved.getEyePresTotalAmount(), 0.0);
        assertEquals(0.0, saved.getEyePresAdvanceAmount(), 0.0);
        assertEquals(app.getString(R.string.prescription_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameOrALaterDateIsRefused() throws Exception {
        EyePrescriptionAddEditActivity add = openAddForCustomer();
        add.binding.content.nameInput.setText("");
        add.binding.saveButton.performClick();
        // An empty name puts an error on the name field instead of saving.
        assertNotNull(add.binding.content.nameInput.getError());

        add.binding.content.nameInput.setText("Asha Rao");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based, the same convention onDateSet takes, so tomorrow passes
        // through unchanged.
        add.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        add.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wrong_date), ShadowToast.getTextOfLatestToast());
        // A refused date leaves the screen open and writes nothing.
        assertFalse(add.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void editFromViewUpdatesTheRowAndKeepsItsDate() throws Exception {
        long id = insert("Ravi", 3);
        Date storedDate = stored().get(0).getEyePresUpdateDate();
        EyePrescriptionViewActivity view = openView(id);
        // Editing from the view starts the editor through the application, so the started intent
        // is read from the application's shadow rather than the activity's.
        shadowOf(view).clickMenuItem(R.id.action_edit);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(id, next.getLongExtra(Constants.PREF_EYE_PRESCRIPTION_ID, -1));

        EyePrescriptionAddEditActivity edit = Robolectric.buildActivity(EyePrescriptionAddEditActivity.class, next).setup().get();
        waitFor(() -> "Ravi".equals(edit.binding.content.nameInput.getText().toString()));
        // The stored total of 1500 is shown as "1500.0", the double's string form.
        assertEquals("1500.0", edit.binding.content.totalAmountInput.getText().toString());
        edit.binding.content.remarkInput.setText("Re-check in 6 months");
        edit.binding.saveButton.performClick();
        waitFor(edit::isFinishing);

        List<EyePrescriptionModel> rows = stored();
        assertEquals(1, rows.size());
        assertEquals("Re-check in 6 months", rows.get(0).getEyePresRemarks());
        assertEquals("-1.25", rows.get(0).getEyeRightDvSphere());
        // Still one row, the untouched sphere value kept and the stored date unchanged, so an edit
        // updates the existing row in place.
        assertEquals(storedDate, rows.get(0).getEyePresUpdateDate());
        assertEquals(app.getString(R.string.prescription_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewShowsTheStoredValuesAndTheCustomerBarcode() throws Exception {
        EyePrescriptionViewActivity view = openView(insert("Ravi", 1));

        assertEquals("Son", view.binding.panelSection.labelText.getText().toString());
        assertEquals("-1.25", view.binding.panelSection.rightDistanceVisionText.getText().toString());
        assertEquals("2.5", view.binding.panelSection.leftNearSphereText.getText().toString());
        assertEquals("31", view.binding.panelSection.rightPupillaryDistanceText.getText().toString());
        assertEquals("Dr. Iyer", view.binding.panelSection.coatingText.getText().toString());
        // The paid amount of 500 is shown as "500.0".
        assertEquals("500.0", view.binding.panelSection.paidAmountText.getText().toString());
        assertEquals("C000123", view.binding.panelSection.customerCodeText.getText().toString());
        assertNotNull(view.binding.panelSection.barcodeImage.getDrawable());
    }

    @Test
    public void shareSendsTheViewAsAnImage() throws Exception {
        // On a phone the public Download folder lies under external storage, where the FileProvider looks.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        EyePrescriptionViewActivity view = openView(insert("Ravi", 1));
        view.binding.fab.performClick();

        // The activity starts a chooser whose EXTRA_INTENT holds the real ACTION_SEND intent.
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());
        // Maps the URI path's /optical_store/ segment to Download/Optical Store/ under external
        // storage to find the written image; a missing file has length 0, so this assert also
        // catches a file that was never written.
        File saved = new File(Environment.getExternalStorageDirectory(), image.getPath().replace("/optical_store/", "Download/Optical Store/"));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void deleteFromTheViewMenuHidesThePrescription() throws Exception {
        long id = insert("Ravi", 1);
        EyePrescriptionViewActivity view = openView(id);
        shadowOf(view).clickMenuItem(R.id.action_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming with the dialog's tvYes view starts the delete.
        confirm.findViewById(R.id.tvYes).performClick();

        // The screen closes once the delete is written.
        waitFor(view::isFinishing);
        waitFor(() -> {
            try {
                return onWorker(() -> dao().getEyePrescriptionById(id)) == null;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void deleteFromAListRowRemovesIt() throws Exception {
        insert("Ravi", 1);
        EyePrescriptionListActivity list = open(EyePrescriptionListActivity.class, Constants.PREF_CUSTOMER_ID, customerId);
        waitFor(() -> list.adapter.getItemCount() == 1);
        RecyclerView rows = list.binding.listSection.recyclerView;
        // A view holder exists only after the RecyclerView has laid out its row, so the delete
        // button is reached only once it is non-null.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ((PrescriptionViewHolder) rows.findViewHolderForAdapterPosition(0)).deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();

        // The row leaves the adapter, the deleted toast shows and the customer's stored list is
        // then empty.
        waitFor(() -> list.adapter.getItemCount() == 0);
        assertEquals(app.getString(R.string.msgPrescriptionDeleted), ShadowToast.getTextOfLatestToast());
        assertTrue(stored().isEmpty());
    }
}
