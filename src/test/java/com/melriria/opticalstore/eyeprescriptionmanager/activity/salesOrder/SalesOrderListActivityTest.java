/*
 * Drives the sales-order list, its refine screen and its Excel export over the SalesData fixture,
 * checking the adapter count and the orders it holds. The list shows the newest orders first and
 * opens with 20 rows, so twentyFourOrders adds 21 January orders to make four more load at the
 * end. The refine screen is filled through its customer suggestions and two date dialogs. Its
 * action button then starts the list with an intent, and the assertion helper builds and checks
 * that list.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder;

import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;
import model.EyePrescriptionSummary;

/** The sales-order list, its filter screen and its Excel export, on three orders of two customers. */
@RunWith(ProvidersRunner.class)
public class SalesOrderListActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() throws Exception {
        SalesData.holdPurchase(false);
    }

    @Test
    public void listShowsAllOrdersNewestFirst() throws Exception {
        SalesData.threeOrders(app);
        SalesOrderListActivity list = Robolectric.buildActivity(SalesOrderListActivity.class).setup().get();
        // The count is filled asynchronously, so it is awaited before the assertion.
        waitFor(() -> list.adapter.getItemCount() == 3);
        assertEquals(3, list.adapter.getItemCount());
        // Newest first: the order of 20 April (250) comes before 15 March (40) and 10 March (100).
        assertEquals(250.0, ((EyePrescriptionSummary) list.orders.get(0)).getAmount(), 0);
    }

    @Test
    public void filterNarrowsTheListByCustomerAndDates() throws Exception {
        SalesData.threeOrders(app);
        RefineActivity refine = Robolectric.buildActivity(RefineActivity.class).setup().get();
        pickAnnInMarch(refine);
        refine.binding.fab.performClick();
        assertOnlyAnnsMarchOrder(refine);
    }

    @Test
    public void filterKeepsItsCustomerAndDatesWhenTheScreenTurns() throws Exception {
        SalesData.threeOrders(app);
        ActivityController<RefineActivity> screen = Robolectric.buildActivity(RefineActivity.class).setup();
        pickAnnInMarch(screen.get());
        // recreate() destroys and rebuilds the activity as on a rotation; the idle lets posted
        // restore work run before the filter is applied.
        RefineActivity turned = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        turned.binding.fab.performClick();
        assertOnlyAnnsMarchOrder(turned);
    }

    /** Ann picked from the suggestions, 1 to 31 March 2024 picked in the date dialogs. */
    private static void pickAnnInMarch(RefineActivity refine) throws InterruptedException {
        // "an" matches the first customer's name but not the second's, so exactly one suggestion
        // is awaited.
        refine.binding.includedForm.categoryInput.setText("an");
        waitFor(() -> refine.customerAdapter.getCount() == 1);
        // The autocomplete popup never opens here, so a ListView over the suggestion adapter is
        // handed to the click listener as its parent; position 0 is the only suggestion.
        ListView dropDown = new ListView(refine);
        dropDown.setAdapter(refine.customerAdapter);
        refine.binding.includedForm.categoryInput.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // 1 to 31 March keeps both March orders and drops the one of 20 April; the customer filter
        // then leaves only the order of 100.
        pickDate(refine.binding.includedForm.nameInput, 1);
        pickDate(refine.binding.includedForm.noteInput, 31);
    }

    private static void assertOnlyAnnsMarchOrder(RefineActivity refine) throws InterruptedException {
        // The list is built from the intent that the refine screen started, so it receives the
        // chosen customer and dates.
        SalesOrderListActivity list = Robolectric.buildActivity(SalesOrderListActivity.class, shadowOf(refine).getNextStartedActivity()).setup().get();
        // Waiting for any item and then asserting exactly one catches a filter that lets extra
        // orders through.
        waitFor(() -> list.adapter.getItemCount() > 0);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(100.0, ((EyePrescriptionSummary) list.orders.get(0)).getAmount(), 0);
    }

    /** A day of March 2024 picked in the field's date dialog. */
    private static void pickDate(EditText field, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March.
        dialog.updateDate(2024, 2, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the date-set callback that writes the date into the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Three orders and 21 older ones: the list opens with the first 20 of 24. */
    private void twentyFourOrders() throws Exception {
        SalesData.threeOrders(app);
        for (int day = 1; day <= 21; day++) {
            // Month 0 is January 2024, older than all three fixture orders, so these 21 orders of
            // 10 each form the end of the list.
            SalesData.order(app, SalesData.bob, 0, day, 10);
        }
    }

    @Test
    public void scrollingWhileTheListReloadsOnReturn() throws Exception {
        twentyFourOrders();
        ActivityController<SalesOrderListActivity> screen = Robolectric.buildActivity(SalesOrderListActivity.class).setup();
        SalesOrderListActivity list = screen.get();
        waitFor(() -> list.adapter.getItemCount() == 20);
        // The reload on return waits until the scroll is done.
        PausedExecutorService reload = new PausedExecutorService();
        // AsyncTasks now queue on this paused executor, so the reload that resume() starts stays
        // pending until runAll().
        ShadowPausedAsyncTask.overrideExecutor(reload);
        screen.pause().resume();
        // Scrolling far past the end asks for the next page while the reload is still queued.
        list.binding.includedFooter.list.scrollBy(0, 100000);
        reload.runAll();
        // Once the reload has run, the list must again hold the first 20 orders.
        waitFor(() -> list.adapter.getItemCount() == 20);
        assertEquals(20, list.adapter.getItemCount());
    }

    @Test
    public void paidExportWritesTheOrderSheet() throws Exception {
        twentyFourOrders();
        SalesData.holdPurchase(true);
        SalesOrderListActivity list = Robolectric.buildActivity(SalesOrderListActivity.class).setup().get();
        waitFor(() -> list.adapter.getItemCount() == 20);
        shadowOf(list).clickMenuItem(R.id.export);
        waitFor(() -> AppUtils.getPreferences(app).getBoolean(Constants.PREF_IS_IN_APP_PURCHASE, false));
        shadowOf(list).clickMenuItem(R.id.export);
        // The file-name dialog appears only after the export data loads, so its field is awaited
        // before it is used.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etFileName) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etFileName)).setText("orders");
        dialog.findViewById(R.id.tvSave).performClick();

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Optical Store/Xls Sales Order"), "orders.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // Three rows come before the 24 orders, which run newest first from row 3: the first
        // customer's order of 250 with the name in column 2, the second customer's order of 40
        // with the phone in column 3 and the city in column 6, then the order of 100 with the
        // amount in column 8 and the right-eye sphere in column 9.
        assertEquals(3 + 24, sheet.getRows());
        assertEquals("Ann", sheet.getCell(2, 3).getContents());
        assertEquals("Bob", sheet.getCell(2, 4).getContents());
        assertEquals("555-Bob", sheet.getCell(3, 4).getContents());
        assertEquals("City of Bob", sheet.getCell(6, 4).getContents());
        assertEquals(AppUtils.formatCurrency(app, 100.0), sheet.getCell(8, 5).getContents());
        assertEquals("-1.25", sheet.getCell(9, 5).getContents());

        // The export leaves the list's paging as it was: the last 4 load at the end of the list.
        list.binding.includedFooter.list.scrollBy(0, 100000);
        waitFor(() -> list.adapter.getItemCount() == 24);
        assertEquals(24, list.adapter.getItemCount());
    }
}
