/*
 * Checks the monthly sales screen against the three orders that SalesData writes. The screen fills
 * salesList with twelve month entries for the selected year and shows their sum, and its Excel
 * menu writes one sheet row per month. Each test goes through open(), which seeds the database
 * before the activity is built and then pumps the main looper until the months are loaded. Export
 * needs a purchase, so unpaid() releases any held purchase after each test.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.home;

import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.EditText;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

/** Monthly sales of 2024 (March 140, April 250) and their export. */
@RunWith(ProvidersRunner.class)
public class MonthlySalesActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() throws Exception {
        SalesData.holdPurchase(false);
    }

    private MonthlySalesActivity open() throws Exception {
        SalesData.threeOrders(app);
        MonthlySalesActivity sales = Robolectric.buildActivity(MonthlySalesActivity.class).setup().get();
        // Loading runs in the background, so the count is awaited; waitFor gives up quietly after
        // about a thousand rounds, leaving a slow load to fail the assertions below.
        waitFor(() -> sales.salesList.size() == 12);
        return sales;
    }

    @Test
    public void showsEachMonthsTotalAndTheYears() throws Exception {
        MonthlySalesActivity sales = open();
        assertEquals("2024", sales.selectedYear);
        // Months are indexed from zero: index 1 is February with no orders, index 2 is March with
        // 100 + 40 = 140, index 3 is April with 250, and the total shown is 140 + 250 = 390.
        assertEquals(0.0, sales.salesList.get(1).getAmount(), 0);
        assertEquals(140.0, sales.salesList.get(2).getAmount(), 0);
        assertEquals(250.0, sales.salesList.get(3).getAmount(), 0);
        assertEquals(AppUtils.formatCurrency(app, 390.0), sales.tvTotalMonthlysaleslist.getText().toString());
    }

    @Test
    public void paidExportWritesTheYearSheet() throws Exception {
        SalesData.holdPurchase(true);
        MonthlySalesActivity sales = open();
        // While unpaid, the first click runs the purchase; waiting for the saved purchase flag
        // makes the second click open the file-name dialog instead.
        shadowOf(sales).clickMenuItem(R.id.convert_excel_menu);
        waitFor(() -> AppUtils.getPreferences(app).getBoolean(Constants.PREF_IS_IN_APP_PURCHASE, false));
        shadowOf(sales).clickMenuItem(R.id.convert_excel_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etFileName)).setText("year");
        dialog.findViewById(R.id.tvSave).performClick();

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/Optical Store/Xls Monthly Sales"), "year.xls");
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // One header row sits above twelve month rows, so month index i is in row i + 1: March
        // (index 2) in row 3 and April in row 4, with labels in column 0 and formatted amounts in
        // column 1.
        assertEquals(1 + 12, sheet.getRows());
        assertEquals(sales.salesList.get(2).getLabel(), sheet.getCell(0, 3).getContents());
        assertEquals(AppUtils.formatCurrency(app, 140.0), sheet.getCell(1, 3).getContents());
        assertEquals(AppUtils.formatCurrency(app, 250.0), sheet.getCell(1, 4).getContents());
    }
}
