/*
 * Exercises database backup and restore from the settings screen: to a Downloads folder, to a
 * document the user picks, and through a Google Drive server run locally. It also checks restores
 * that fail and must leave the database as it was. Each test starts with one customer inserted by
 * oneCustomer(), deletes it where needed, and reads its name back through the DAO to see what a
 * restore did. Database calls run on worker threads, and results come back as toasts or callbacks
 * that waitFor pumps the looper for. The backup entries need a purchase, which paidSettings()
 * completes before it builds the screen the test uses.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.preference.Preference;

import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.dao.OpticalStoreDao;
import app.data.DatabaseBackup;
import app.data.GoogleDriveManager;
import app.holder.FileViewHolder;
import app.ui.settings.SettingsFragment;
import entity.CustomerModel;
import server.DriveServer;

/** Database backup and restore: to and from a local file, and through Google Drive. */
@RunWith(ProvidersRunner.class)
public class BackupRestoreTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Id of the customer inserted before each test; customerName and deleteCustomer both work on
     * it.
     */
    private long customerId;

    private static OpticalStoreDao dao() {
        // Reads the static database field, so DatabaseManager must already be constructed, as
        // oneCustomer and the restore tests do.
        return DatabaseManager.database.opticalStoreDao();
    }

    private static <T> T onWorker(Callable<T> call) throws Exception {
        // Each call gets a new executor; get() blocks until the call ends and rethrows its
        // failure.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Unlike SalesData.waitFor, a timeout after about 1000 rounds of 10 ms fails the test
        // here.
        assertTrue(done.getAsBoolean());
    }

    private void waitForToast(int message) throws InterruptedException {
        // Only the latest toast is compared, so a later toast with different text hides an earlier
        // match.
        waitFor(() -> app.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Preference pref(Activity settings, int key) {
        // The preference fragment lives in R.id.container, and each preference is found by its key
        // string resource.
        SettingsFragment fragment = (SettingsFragment) ((SettingsPreferenceActivity) settings).getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.findPreference(settings.getString(key));
    }

    private String customerName() throws Exception {
        CustomerModel customer = onWorker(() -> dao().getCustomerById(customerId));
        // A missing row gives null, which is how the deletion and the restore are told apart.
        return customer == null ? null : customer.getName();
    }

    private void deleteCustomer() throws Exception {
        onWorker(() -> {
            dao().deleteCustomer(customerId);
            return null;
        });
        // Confirming the deletion here means a later match of the name can only come from the
        // restore.
        assertNull(customerName());
    }

    @Before
    public void oneCustomer() throws Exception {
        // Must run before dao() is used, because dao() reads DatabaseManager.database.
        new DatabaseManager(app);
        CustomerModel customer = new CustomerModel();
        customer.setName("Asha Rao");
        customer.setPhone("98450 11111");
        customer.setStatus(true);
        customerId = onWorker(() -> dao().insertCustomer(customer));
    }

    /** The backup entries open the subscription first; the billing stand-in, made paid here, unlocks them. */
    private ActivityController<SettingsPreferenceActivity> paidSettings() throws Exception {
        BillingTestHook.holdPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"1_month_subscription\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", ""));
        try {
            SettingsPreferenceActivity unpaid = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup().get();
            // On the unpaid screen this click starts the purchase, and the screen finishes once
            // the purchase completes.
            pref(unpaid, R.string.export_data_in_db).performClick();
            waitFor(unpaid::isFinishing);
        } finally {
            // Released in finally so that a failed wait does not leave the purchase held for later
            // tests.
            BillingTestHook.holdPurchase(null);
        }
        // The purchase flag must be saved before the screen below is built.
        assertTrue(AppUtils.getPreferences(app).getBoolean(Constants.PREF_IS_IN_APP_PURCHASE, false));
        return Robolectric.buildActivity(SettingsPreferenceActivity.class).setup();
    }

    /** Answers the Drive sign-in the settings screen started, through the sign-in stand-in. */
    private static void signIn(Activity settings) {
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Robolectric also records a for-result start among plain started activities; taking it
        // off here lets later getNextStartedActivity calls return what comes next, such as the
        // restore screen.
        shadowOf(settings).getNextStartedActivity();
        Activity account = Robolectric.buildActivity(SignInHubActivity.class, request).setup().get();
        // The sign-in activity's result code and intent are handed back as if it had finished.
        shadowOf(settings).receiveResult(request, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
    }

    @Test
    public void localBackupThenRestoreBringsBackADeletedCustomer() throws Exception {
        SettingsPreferenceActivity settings = paidSettings().get();
        pref(settings, R.string.export_data_in_db).performClick();
        waitForToast(R.string.upload_success);
        // Exactly one backup is expected in Downloads/Optical Store/DataBase, and that file is
        // restored below.
        File[] backups = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Optical Store/DataBase").listFiles();
        assertEquals(1, backups.length);

        deleteCustomer();

        pref(settings, R.string.import_data_from_db).performClick();
        // The restore asks for confirmation before it opens the document picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Returning a file Uri as the picked document makes the restore read the backup written
        // above.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backups[0])));
        waitForToast(R.string.database_download_success);
        assertEquals("Asha Rao", customerName());
    }

    @Test
    public void exportToAChosenDocumentCopiesTheDatabaseAndNamesItInTheSummary() throws Exception {
        ActivityController<SettingsPreferenceActivity> controller = paidSettings();
        SettingsPreferenceActivity settings = controller.get();
        pref(settings, R.string.export_database).performClick();
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File document = new File(app.getCacheDir(), "export.db");
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        waitForToast(R.string.upload_success);
        // SQLite database files start with the 15 characters "SQLite format 3", so this shows that
        // a database was copied and not an empty file.
        assertEquals("SQLite format 3", new String(Files.readAllBytes(document.toPath()), 0, 15, StandardCharsets.US_ASCII));
        // Pausing and resuming makes the screen refresh its summaries, which must now name the
        // exported path.
        controller.pause().resume();
        assertEquals("Database exported to \"" + document.getPath() + "\"", pref(settings, R.string.export_database).getSummary().toString());
    }

    @Test
    public void restoringAFileThatFailsTheIntegrityCheckRollsBack() throws Exception {
        SettingsPreferenceActivity settings = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup().get();
        File notADatabase = new File(app.getCacheDir(), "backup.db");
        // 300 repeats of a 15-character text give 4500 bytes that are not a database.
        Files.write(notADatabase.toPath(), "not a database ".repeat(300).getBytes(StandardCharsets.UTF_8));
        String[] result = {null};
        new DatabaseBackup.BackupRestoreTask(settings, notADatabase.getPath(), message -> result[0] = message).execute();
        // The task reports only through its callback, so the test waits for the array slot to be
        // filled.
        waitFor(() -> result[0] != null);

        assertEquals(app.getString(R.string.error_while_retriving_database), result[0]);
        // The customer still being present shows that the failed restore kept the original data.
        assertEquals("Asha Rao", customerName());
    }

    @Test
    public void restoringWhenTheSnapshotCannotBeWrittenKeepsTheDatabase() throws Exception {
        SettingsPreferenceActivity settings = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup().get();
        // A folder under the snapshot's name: the copy to it fails.
        assertTrue(DatabaseBackup.getTempFile(app).mkdirs());
        String[] result = {null};
        new DatabaseBackup.BackupRestoreTask(settings, new File(app.getCacheDir(), "backup.db").getPath(), message -> result[0] = message).execute();
        waitFor(() -> result[0] != null);

        // The database is reopened before reading, so the check sees what is on disk.
        new DatabaseManager(app);
        assertEquals("Asha Rao", customerName());

        // A Drive restore takes the same snapshot first, and rolls back on its own thread.
        DatabaseBackup.getTempFile(app).mkdirs();
        ShadowToast.reset();
        // The download targets the live database file, so the failed snapshot must keep it from
        // being overwritten.
        new GoogleDriveManager(settings).downloadFile(settings, DatabaseBackup.getDatabaseFile(app), "backup", 0);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The rollback ends on another thread after the toast, and nothing signals it, so a fixed
        // second passes before the database is reopened.
        Thread.sleep(1000);
        new DatabaseManager(app);
        assertEquals("Asha Rao", customerName());
    }

    @Test
    public void driveBackupThenRestoreBringsBackADeletedCustomer() throws Exception {
        // drive.root.url points the app at this server's root; the property is cleared and the
        // server stopped in finally, so later tests do not reach it.
        DriveServer drive = new DriveServer(Files.createTempDirectory("drive"), 0);
        System.setProperty("drive.root.url", drive.rootUrl());
        try {
            ActivityController<SettingsPreferenceActivity> controller = paidSettings();
            SettingsPreferenceActivity settings = controller.get();
            pref(settings, R.string.backup_database).performClick();
            signIn(settings);
            waitForToast(R.string.upload_success);
            // The backup arrives on the server as a single file.
            assertEquals(1, drive.fileIds().size());
            controller.pause().resume();
            // After the resume, the summary names the signed-in account that DriveServer reports.
            assertEquals("owner@localhost (Google Drive)", pref(settings, R.string.backup_database).getSummary().toString());

            deleteCustomer();

            pref(settings, R.string.restore_database).performClick();
            signIn(settings);
            // The idle lets the sign-in result reach the code that starts the restore screen.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(RestoreCloudDatabaseActivity.class.getName(), next.getComponent().getClassName());
            RestoreCloudDatabaseActivity backups = Robolectric.buildActivity(RestoreCloudDatabaseActivity.class, next).setup().get();
            // The restore screen lists Drive files asynchronously, and exactly one backup exists.
            waitFor(() -> backups.files.size() == 1);
            // A further idle lays out the RecyclerView so that position 0 has a view holder to
            // click.
            shadowOf(Looper.getMainLooper()).idle();
            ((FileViewHolder) backups.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.restoreButton.performClick();
            // Confirming the dialog starts the download and restore, which ends with the success
            // toast.
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
            waitForToast(R.string.database_download_success);
            assertEquals("Asha Rao", customerName());
        } finally {
            System.clearProperty("drive.root.url");
            drive.stop();
        }
    }
}
