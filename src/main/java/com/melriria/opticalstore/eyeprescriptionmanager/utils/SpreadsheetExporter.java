package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import p2.c_2;

import r2.d_2;
import r2.h_2;
import r2.i_2;
import r2.j_2;
import r2.k_2;
import r2.l_2;

import customer.CustomerModel;
import report.SummaryItem;
import report.EyePrescriptionSummary;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Writes lists to spreadsheet files. The first number of each new d_2 is the column and the second
 * is the row, so header cells sit at row 0.
 */
public abstract class SpreadsheetExporter {

    static final String TAG = "N";


    public static void exportCustomerList(Context context, List customerList, File file , String strTitle) {

        h_2 headerLabelCellFormat = createHeaderFormat();
        h_2 dataCellFormat = createPlainFormat();

        try {
            // Create a workbook and add a sheet
            k_2 workbook = j2.k_2.a(file, createWorkbookSettings(context));
            j_2 sheet = workbook.f(strTitle, 0);

            // The value matches the number of header rows: 1 here and 3 in the prescription
            // export. Keep them equal if header rows change.
            sheet.c().U(1);


            try {
                // Header Row

                sheet.e(new d_2(0, 0,context.getResources().getString(R.string.LabelName),headerLabelCellFormat));
                sheet.e(new d_2(1, 0, context.getResources().getString(R.string.LabelPhNo),headerLabelCellFormat));
                sheet.e(new d_2(2, 0, context.getResources().getString(R.string.LabelSecondPhone),headerLabelCellFormat));
                sheet.e(new d_2(3, 0, context.getResources().getString(R.string.LabelEmail),headerLabelCellFormat));
                sheet.e(new d_2(4, 0, context.getResources().getString(R.string.LabelCity),headerLabelCellFormat));
                sheet.e(new d_2(5, 0, context.getResources().getString(R.string.LabelGender),headerLabelCellFormat));
                sheet.e(new d_2(6, 0, context.getResources().getString(R.string.LabelAge),headerLabelCellFormat));
                sheet.e(new d_2(7, 0, context.getResources().getString(R.string.LabelAddress),headerLabelCellFormat));
                sheet.e(new d_2(8, 0, context.getResources().getString(R.string.labelAnniversary),headerLabelCellFormat));

                // Customer Entries
                for (int i = 0; i < customerList.size(); i++) {
                    CustomerModel customer = (CustomerModel) customerList.get(i);
                    // Concatenating with "" writes a null name as the text "null".
                    sheet.e(new d_2(0, (i + 1), "" + customer.getName(), dataCellFormat));
                    sheet.e(new d_2(1, (i + 1), customer.getPhoneNo(), dataCellFormat));
                    sheet.e(new d_2(2, (i + 1), customer.getSecondPhoneNo(), dataCellFormat));
                    sheet.e(new d_2(3, (i + 1), customer.getEmail(), dataCellFormat));
                    sheet.e(new d_2(4, (i + 1), customer.getCity(), dataCellFormat));
                    // Only 1 is exported as "Male"; every other value, including 0, becomes
                    // "Female".
                    sheet.e(new d_2(5, (i + 1), customer.getGender() == 1 ? "Male" : "Female", dataCellFormat));
                    sheet.e(new d_2(6, (i + 1), customer.getAge(), dataCellFormat));
                    sheet.e(new d_2(7, (i + 1), customer.getAddress(), dataCellFormat));
                    sheet.e(new d_2(8, (i + 1), AppUtils.getDateTimeFormat(context).format(customer.getAnniversaryDate()), dataCellFormat));
                }

                // Auto-size columns
                autoSizeColumns(sheet, 9);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (l_2 e) {
                // An error while writing cells skips the remaining rows and the notification. The
                // workbook is still finalized below, so a partly filled file is left on disk.
                AppUtils.logMessage(TAG, e.getMessage());
            }

            // Finalize the workbook
            workbook.g();
            try {
                workbook.e();
            } catch (l_2 e) {
                AppUtils.logMessage(TAG, e.getMessage());
            }
        } catch (IOException e) {
            // Failure to create the file is only logged here; the other two exports show a toast
            // instead.
            AppUtils.logMessage(TAG, e.getMessage());
        }
    }

    /**
     * Two columns, date and total sales, with one row per SummaryItem below the single header row.
     */
    public static void exportSalesOrderList(Context context, List salesList, File file, String strTitle) {

        h_2 headerLabelCellFormat = createHeaderFormat();
        h_2 dataCellFormat = createPlainFormat();
        h_2 cashAmountCellFormat = createBodyFormat();

        try {
            // Create a workbook and add a sheet
            k_2 workbook = j2.k_2.a(file, createWorkbookSettings(context));
            j_2 sheet = workbook.f(strTitle, 0);

            sheet.c().U(1);


            try {
                // Header Row

                sheet.e(new d_2(0, 0,context.getResources().getString(R.string.LabelDate),headerLabelCellFormat));
                sheet.e(new d_2(1, 0, context.getResources().getString(R.string.LabelTotalSales),headerLabelCellFormat));

                // Sales Entries
                for (int i = 0; i < salesList.size(); i++) {
                    SummaryItem item = (SummaryItem) salesList.get(i);
                    sheet.e(new d_2(0, (i + 1), "" + item.getDate(), dataCellFormat));
                    // Amounts use the body format from createBodyFormat rather than the plain data
                    // format.
                    sheet.e(new d_2(1, (i + 1), AppUtils.formatCurrency(context,item.getTotalSales()), cashAmountCellFormat));
                }

                // Auto-size columns
                autoSizeColumns(sheet, 2);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (l_2 e) {
                // The "1", "2" and "3" prefixes tell which stage failed: writing cells, finalizing
                // the workbook, or creating the file.
                UiHelper.showToast(context,"1" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // Finalize the workbook
            workbook.g();
            try {
                workbook.e();
            } catch (l_2 e) {
                UiHelper.showToast(context,"2" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } catch (IOException e) {
            UiHelper.showToast(context,"3" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }



    /**
     * 31 columns, indices 0–30. Columns 0–8 hold order and customer details, 9–17 the right eye,
     * 18–26 the left eye, and 27–30 the PD values. 9 + 9 + 9 + 4 = 31.
     */
    public static void exportEyePrescriptionList(Context context, List eyePrescriptionList, File file, String strTitle) {

        h_2 headerLabelCellFormat = createHeaderFormat();
        h_2 dataCellFormat = createPlainFormat();
        h_2 amountCellFormat = createBodyFormat();

        try {
                // Create a workbook and add a sheet
                k_2 workbook = j2.k_2.a(file, createWorkbookSettings(context));
                j_2 sheet = workbook.f(strTitle, 0);

                // Three header rows here (group title, sub-title, Right/Left), so the value is 3.
                sheet.c().U(3);

            try {
                // Header Row

                sheet.e(new d_2(0, 0,context.getResources().getString(R.string.LabelOrderId),headerLabelCellFormat));
                // Columns 0–8 have no sub-headers, so each label's block runs from row 0 down to
                // row 2.
                sheet.h(0,0,0,2);
                sheet.e(new d_2(1, 0, context.getResources().getString(R.string.LabelPresDate),headerLabelCellFormat));
                sheet.h(1,0,1,2);
                sheet.e(new d_2(2, 0, context.getResources().getString(R.string.LabelCustomerName),headerLabelCellFormat));
                sheet.h(2,0,2,2);
                sheet.e(new d_2(3, 0, context.getResources().getString(R.string.LabelPhoneNo),headerLabelCellFormat));
                sheet.h(3,0,3,2);
                sheet.e(new d_2(4, 0, context.getResources().getString(R.string.LabelAlternatePhone),headerLabelCellFormat));
                sheet.h(4,0,4,2);
                sheet.e(new d_2(5, 0, context.getResources().getString(R.string.LabelEmailId),headerLabelCellFormat));
                sheet.h(5,0,5,2);
                sheet.e(new d_2(6, 0, context.getResources().getString(R.string.LabelCustomerCity),headerLabelCellFormat));
                sheet.h(6,0,6,2);
                sheet.e(new d_2(7, 0, context.getResources().getString(R.string.LabelCustomerGender),headerLabelCellFormat));
                sheet.h(7,0,7,2);
                sheet.e(new d_2(8, 0, context.getResources().getString(R.string.LabelTotalAmount),headerLabelCellFormat));
                sheet.h(8,0,8,2);

                sheet.e(new d_2(9, 0, context.getResources().getString(R.string.labelRightEyeOldPres),headerLabelCellFormat));
                // Group titles cover their whole range in row 0: right eye 9–17, left eye 18–26
                // and PD 27–30. Shifting one group means shifting every index after it.
                sheet.h(9,0,17,0);

                sheet.e(new d_2(18, 0, context.getResources().getString(R.string.LabelLeftEyeOldPres),headerLabelCellFormat));
                sheet.h(18,0,26,0);

                sheet.e(new d_2(27, 0, context.getResources().getString(R.string.LabelPD),headerLabelCellFormat));
                sheet.h(27,0,30,0);


                // Each measure title in row 1 covers a Right/Left pair of columns, for example
                // Distance over 9–10.
                sheet.e(new d_2(9, 1, context.getResources().getString(R.string.LabelDistance),headerLabelCellFormat));
                sheet.h(9,1,10,1);

                sheet.e(new d_2(11, 1, context.getResources().getString(R.string.LabelAxis),headerLabelCellFormat));
                sheet.h(11,1,12,1);

                sheet.e(new d_2(13, 1, context.getResources().getString(R.string.LabelCyl),headerLabelCellFormat));
                sheet.h(13,1,14,1);

                sheet.e(new d_2(15, 1, context.getResources().getString(R.string.LabelPrism),headerLabelCellFormat));
                sheet.h(15,1,16,1);

                sheet.e(new d_2(17, 1, context.getResources().getString(R.string.LabelIPD),headerLabelCellFormat));
                // IPD has no Right/Left pair, so its single column (17, and 26 for the left eye)
                // runs down to row 2 instead.
                sheet.h(17,1,17,2);

                sheet.e(new d_2(18, 1, context.getResources().getString(R.string.LabelDistance),headerLabelCellFormat));
                sheet.h(18,1,19,1);

                sheet.e(new d_2(20, 1, context.getResources().getString(R.string.LabelAxis),headerLabelCellFormat));
                sheet.h(20,1,21,1);

                sheet.e(new d_2(22, 1, context.getResources().getString(R.string.LabelCyl),headerLabelCellFormat));
                sheet.h(22,1,23,1);

                sheet.e(new d_2(24, 1, context.getResources().getString(R.string.LabelPrism),headerLabelCellFormat));
                sheet.h(24,1,25,1);

                sheet.e(new d_2(26, 1, context.getResources().getString(R.string.LabelIPD),headerLabelCellFormat));
                sheet.h(26,1,26,2);

                sheet.e(new d_2(27, 1, context.getResources().getString(R.string.LabelNear),headerLabelCellFormat));
                sheet.h(27,1,28,1);

                sheet.e(new d_2(29, 1, context.getResources().getString(R.string.LabelOther),headerLabelCellFormat));
                sheet.h(29,1,30,1);


                // Row 2 labels alternate Right then Left. Columns 17 and 26 are skipped because
                // the IPD blocks already cover them.
                sheet.e(new d_2(9, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(10, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));
                sheet.e(new d_2(11, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(12, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(13, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(14, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(15, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(16, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(18, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(19, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(20, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(21, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(22, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(23, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.e(new d_2(24, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.e(new d_2(25, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                // Under PD, Near covers 27–28 and Other covers 29–30, each split into VN and ADD.
                sheet.e(new d_2(27, 2, context.getResources().getString(R.string.LabelVN),headerLabelCellFormat));
                sheet.e(new d_2(28, 2, context.getResources().getString(R.string.LabelADD),headerLabelCellFormat));
                sheet.e(new d_2(29, 2, context.getResources().getString(R.string.LabelVN),headerLabelCellFormat));
                sheet.e(new d_2(30, 2, context.getResources().getString(R.string.LabelADD),headerLabelCellFormat));


                // Eye List
                for (int i = 0; i < eyePrescriptionList.size(); i++) {
                    EyePrescriptionSummary eyePres = (EyePrescriptionSummary) eyePrescriptionList.get(i);
                    // Data starts at row 3, below the three header rows, so item i = 0 lands in
                    // row 3.
                    sheet.e(new d_2(0, i + 3, "" + eyePres.getOrderId(), dataCellFormat));
                    sheet.e(new d_2(1, i + 3, AppUtils.getDateFormat(context).format(eyePres.getPresDate()), dataCellFormat));
                    sheet.e(new d_2(2, i + 3, eyePres.getCustomerName(), dataCellFormat));
                    sheet.e(new d_2(3, i + 3, eyePres.getPhoneNo(), dataCellFormat));
                    sheet.e(new d_2(4, i + 3, eyePres.getSecondPhoneNo(), dataCellFormat));
                    sheet.e(new d_2(5, i + 3, eyePres.getEmail(), dataCellFormat));
                    sheet.e(new d_2(6, i + 3, eyePres.getCity(), dataCellFormat));
                    sheet.e(new d_2(7, i + 3, eyePres.getGender(), dataCellFormat));
                    sheet.e(new d_2(8, i + 3, AppUtils.formatCurrency(context, eyePres.getTotalAmount()), amountCellFormat));

                    // The order must match the headers: for each measure Right comes before Left,
                    // then IPD closes each eye's group.
                    sheet.e(new d_2(9, i + 3, eyePres.getRightEyeDistanceRight(), dataCellFormat));
                    sheet.e(new d_2(10, i + 3, eyePres.getRightEyeDistanceLeft(), dataCellFormat));
                    sheet.e(new d_2(11, i + 3, eyePres.getRightEyeAxisRight(), dataCellFormat));
                    sheet.e(new d_2(12, i + 3, eyePres.getRightEyeAxisLeft(), dataCellFormat));
                    sheet.e(new d_2(13, i + 3, eyePres.getRightEyeCylRight(), dataCellFormat));
                    sheet.e(new d_2(14, i + 3, eyePres.getRightEyeCylLeft(), dataCellFormat));
                    sheet.e(new d_2(15, i + 3, eyePres.getRightEyePrismRight(), dataCellFormat));
                    sheet.e(new d_2(16, i + 3, eyePres.getRightEyePrismLeft(), dataCellFormat));
                    sheet.e(new d_2(17, i + 3, eyePres.getRightEyeIpd(), dataCellFormat));

                    sheet.e(new d_2(18, i + 3, eyePres.getLeftEyeDistanceRight(), dataCellFormat));
                    sheet.e(new d_2(19, i + 3, eyePres.getLeftEyeDistanceLeft(), dataCellFormat));
                    sheet.e(new d_2(20, i + 3, eyePres.getLeftEyeAxisRight(), dataCellFormat));
                    sheet.e(new d_2(21, i + 3, eyePres.getLeftEyeAxisLeft(), dataCellFormat));
                    sheet.e(new d_2(22, i + 3, eyePres.getLeftEyeCylRight(), dataCellFormat));
                    sheet.e(new d_2(23, i + 3, eyePres.getLeftEyeCylLeft(), dataCellFormat));
                    sheet.e(new d_2(24, i + 3, eyePres.getLeftEyePrismRight(), dataCellFormat));
                    sheet.e(new d_2(25, i + 3, eyePres.getLeftEyePrismLeft(), dataCellFormat));
                    sheet.e(new d_2(26, i + 3, eyePres.getLeftEyeIpd(), dataCellFormat));

                    sheet.e(new d_2(27, i + 3, eyePres.getNearVn(), dataCellFormat));
                    sheet.e(new d_2(28, i + 3, eyePres.getNearAdd(), dataCellFormat));
                    sheet.e(new d_2(29, i + 3, eyePres.getOtherVn(), dataCellFormat));
                    sheet.e(new d_2(30, i + 3, eyePres.getOtherAdd(), dataCellFormat));

                }

                // Autosize columns
                autoSizeColumns(sheet, 31);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (l_2 e) {
                UiHelper.showToast(context,"1" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // Both finalizing calls share one try, so e is not reached if g throws.
            try {
                workbook.g();
                workbook.e();
            } catch (l_2 e) {
                UiHelper.showToast(context,"2" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } catch (IOException e) {
            UiHelper.showToast(context,"3" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    // Set workbook settings
    private static j2.l_2 createWorkbookSettings(Context context) {
        j2.l_2 workbookSettings = new j2.l_2();
        // Locale is fixed to English (India) whatever the device setting is.
        AppUtils.getPreferences(context);

        workbookSettings.s(new Locale("en", "IN"));

        return workbookSettings;
    }

    // Auto-size columns
    private static void autoSizeColumns(j_2 sheet, int columns) {
        // columns is a count, so indices 0 to columns − 1 are auto-sized.
        for (int i = 0; i < columns; i++) {
            j2.e_2 cellView = sheet.f(i);
            cellView.g(true);
            sheet.a(i, cellView);
        }
    }

    // Amount cell format
    private static h_2 createBodyFormat() {
        // Regular, non-bold Courier 10; it differs from the plain format only in the value passed
        // to U.
        i_2 boldFont = new i_2(i_2.COURIER, 10,
                i_2.NO_BOLD, false);
        h_2 cellFormat = new h_2(boldFont);

        // Format errors are only logged. The format is returned with whatever was applied before
        // the failure.
        try {
            cellFormat.U(p2.a_2.g);
        }
        catch (l_2 ex) {
            UiHelper.logMessage(TAG,ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }

    // Header cell format
    private static h_2 createHeaderFormat() {
        // Bold Courier 10 with thick borders on all four sides, so header blocks stand out from
        // data cells.
        i_2 boldFont = new i_2(i_2.COURIER, 10,
                i_2.BOLD, false);
        h_2 cellFormat = new h_2(boldFont);
        try {
            cellFormat.U(p2.a_2.f);
            cellFormat.W(p2.p_2.e);
            cellFormat.X(p2.b_2.BOTTOM, c_2.THICK);
            cellFormat.X(p2.b_2.LEFT, c_2.THICK);
            cellFormat.X(p2.b_2.RIGHT, c_2.THICK);
            cellFormat.X(p2.b_2.TOP, c_2.THICK);
        }
        catch (l_2 ex) {
            UiHelper.logMessage(TAG, ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }

    // Plain cell format
    private static h_2 createPlainFormat() {
        i_2 boldFont = new i_2(i_2.COURIER, 10,
                i_2.NO_BOLD, false);
        h_2 cellFormat = new h_2(boldFont);
        try {
            cellFormat.U(p2.a_2.f);

            cellFormat.W(p2.p_2.e);
        }
        catch (l_2 ex) {
            UiHelper.logMessage(TAG,ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }
}
