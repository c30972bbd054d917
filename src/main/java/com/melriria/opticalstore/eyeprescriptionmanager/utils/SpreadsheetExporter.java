/*
 * Writes three kinds of list to a jxl spreadsheet file: customers, sales summaries and eye
 * prescriptions, each on one sheet named by the caller's title. Each export builds its cell
 * formats, creates the workbook with fixed en-IN settings, writes the header rows and then one row
 * per list element, and autosizes the used columns. It then posts a notification for the file, and
 * only after that writes and closes the workbook. List elements are cast to CustomerModel,
 * SummaryItem or EyePrescriptionSummary, so a list of another type throws ClassCastException at
 * the first row and escapes to the caller. Write and I/O errors are caught and reported through
 * logging or toasts rather than thrown.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import app.model.SummaryItem;
import entity.CustomerModel;
import model.EyePrescriptionSummary;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Writes lists to spreadsheet files. The first number of each new Label is the column and the second
 * is the row, so header cells sit at row 0.
 */
public abstract class SpreadsheetExporter {

    static final String TAG = "N";


    /**
     * The header goes in row 0 and customer i in row i + 1, so an empty list produces a
     * header-only sheet. Errors here only go to the log, while the other two exports show them as
     * toasts.
     */
    public static void exportCustomerList(Context context, List customerList, File file , String strTitle) {

        WritableCellFormat headerLabelCellFormat = createHeaderFormat();
        WritableCellFormat dataCellFormat = createPlainFormat();

        try {
            // Create a workbook and add a sheet
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            WritableSheet sheet = workbook.createSheet(strTitle, 0);

            // Freezing one row keeps the single header row visible while scrolling.
            sheet.getSettings().setVerticalFreeze(1);


            try {
                // Header Row

                sheet.addCell(new Label(0, 0,context.getResources().getString(R.string.LabelName),headerLabelCellFormat));
                sheet.addCell(new Label(1, 0, context.getResources().getString(R.string.LabelPhNo),headerLabelCellFormat));
                sheet.addCell(new Label(2, 0, context.getResources().getString(R.string.LabelSecondPhone),headerLabelCellFormat));
                sheet.addCell(new Label(3, 0, context.getResources().getString(R.string.LabelEmail),headerLabelCellFormat));
                sheet.addCell(new Label(4, 0, context.getResources().getString(R.string.LabelCity),headerLabelCellFormat));
                sheet.addCell(new Label(5, 0, context.getResources().getString(R.string.LabelGender),headerLabelCellFormat));
                sheet.addCell(new Label(6, 0, context.getResources().getString(R.string.LabelAge),headerLabelCellFormat));
                sheet.addCell(new Label(7, 0, context.getResources().getString(R.string.LabelAddress),headerLabelCellFormat));
                sheet.addCell(new Label(8, 0, context.getResources().getString(R.string.labelAnniversary),headerLabelCellFormat));

                // Customer Entries
                for (int i = 0; i < customerList.size(); i++) {
                    CustomerModel customer = (CustomerModel) customerList.get(i);
                    // The string concatenation turns a null name into the text null instead of
                    // passing null into the Label.
                    sheet.addCell(new Label(0, (i + 1), "" + customer.getName(), dataCellFormat));
                    sheet.addCell(new Label(1, (i + 1), customer.getPhoneNo(), dataCellFormat));
                    sheet.addCell(new Label(2, (i + 1), customer.getSecondPhoneNo(), dataCellFormat));
                    sheet.addCell(new Label(3, (i + 1), customer.getEmail(), dataCellFormat));
                    sheet.addCell(new Label(4, (i + 1), customer.getCity(), dataCellFormat));
                    // Only gender code 1 is written as Male. Every other value, including 0 or an
                    // unexpected code, becomes Female.
                    sheet.addCell(new Label(5, (i + 1), customer.getGender() == 1 ? "Male" : "Female", dataCellFormat));
                    sheet.addCell(new Label(6, (i + 1), customer.getAge(), dataCellFormat));
                    sheet.addCell(new Label(7, (i + 1), customer.getAddress(), dataCellFormat));
                    // The anniversary uses AppUtils' date-time format, while the prescription
                    // export formats its date with the date-only format.
                    sheet.addCell(new Label(8, (i + 1), AppUtils.getDateTimeFormat(context).format(customer.getAnniversaryDate()), dataCellFormat));
                }

                // Auto-size columns
                autoSizeColumns(sheet, 9);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (WriteException e) {
                // Cells added before the failure stay in the sheet, and the workbook is still
                // written and closed below.
                AppUtils.logMessage(TAG, e.getMessage());
            }

            // Finalize the workbook
            workbook.write();
            // A WriteException from close is logged here. An IOException from write or close goes
            // to the outer catch instead.
            try {
                workbook.close();
            } catch (WriteException e) {
                AppUtils.logMessage(TAG, e.getMessage());
            }
        } catch (IOException e) {
            AppUtils.logMessage(TAG, e.getMessage());
        }
    }

    /**
     * Produces two columns, the item label and the formatted amount, with item i on row i + 1.
     * Toast texts start with 1 for a cell error, 2 for a close WriteException, and 3 for an
     * IOException from creating, writing or closing the file.
     */
    public static void exportSalesOrderList(Context context, List salesList, File file, String strTitle) {

        WritableCellFormat headerLabelCellFormat = createHeaderFormat();
        WritableCellFormat dataCellFormat = createPlainFormat();
        // Right alignment makes the amount texts line up on their right edge.
        WritableCellFormat cashAmountCellFormat = createBodyFormat();

        try {
            // Create a workbook and add a sheet
            WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
            WritableSheet sheet = workbook.createSheet(strTitle, 0);

            sheet.getSettings().setVerticalFreeze(1);


            try {
                // Header Row

                sheet.addCell(new Label(0, 0,context.getResources().getString(R.string.LabelDate),headerLabelCellFormat));
                sheet.addCell(new Label(1, 0, context.getResources().getString(R.string.LabelTotalSales),headerLabelCellFormat));

                // Sales Entries
                for (int i = 0; i < salesList.size(); i++) {
                    SummaryItem item = (SummaryItem) salesList.get(i);
                    sheet.addCell(new Label(0, (i + 1), "" + item.getLabel(), dataCellFormat));
                    // The amount is stored as text from formatCurrency rather than as a number
                    // cell, so the sheet cannot total it without conversion.
                    sheet.addCell(new Label(1, (i + 1), AppUtils.formatCurrency(context,item.getAmount()), cashAmountCellFormat));
                }

                // Auto-size columns
                autoSizeColumns(sheet, 2);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (WriteException e) {
                UiHelper.showToast(context,"1" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // Finalize the workbook
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                UiHelper.showToast(context,"2" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } catch (IOException e) {
            UiHelper.showToast(context,"3" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }



    /**
     * Uses three header rows (group, measure, sub-label) over 31 columns, 0 to 30, with data
     * starting at row 3. The toast prefixes mean the same as in the sales export, except that 2
     * now covers a WriteException from either write or close.
     */
    public static void exportEyePrescriptionList(Context context, List eyePrescriptionList, File file, String strTitle) {

        WritableCellFormat headerLabelCellFormat = createHeaderFormat();
        WritableCellFormat dataCellFormat = createPlainFormat();
        WritableCellFormat amountCellFormat = createBodyFormat();

        try {
                // Create a workbook and add a sheet
                WritableWorkbook workbook = Workbook.createWorkbook(file, createWorkbookSettings(context));
                WritableSheet sheet = workbook.createSheet(strTitle, 0);

                // Three frozen rows match the three header rows, so all of them stay visible while
                // scrolling.
                sheet.getSettings().setVerticalFreeze(3);

            try {
                // Header Row

                sheet.addCell(new Label(0, 0,context.getResources().getString(R.string.LabelOrderId),headerLabelCellFormat));
                // mergeCells takes column, row, column, row, so (0,0,0,2) stretches this header
                // down rows 0 to 2 of column 0. Columns 0 to 8 are all merged this way because
                // they have no sub-headers.
                sheet.mergeCells(0,0,0,2);
                sheet.addCell(new Label(1, 0, context.getResources().getString(R.string.LabelPresDate),headerLabelCellFormat));
                sheet.mergeCells(1,0,1,2);
                sheet.addCell(new Label(2, 0, context.getResources().getString(R.string.LabelCustomerName),headerLabelCellFormat));
                sheet.mergeCells(2,0,2,2);
                sheet.addCell(new Label(3, 0, context.getResources().getString(R.string.LabelPhoneNo),headerLabelCellFormat));
                sheet.mergeCells(3,0,3,2);
                sheet.addCell(new Label(4, 0, context.getResources().getString(R.string.LabelAlternatePhone),headerLabelCellFormat));
                sheet.mergeCells(4,0,4,2);
                sheet.addCell(new Label(5, 0, context.getResources().getString(R.string.LabelEmailId),headerLabelCellFormat));
                sheet.mergeCells(5,0,5,2);
                sheet.addCell(new Label(6, 0, context.getResources().getString(R.string.LabelCustomerCity),headerLabelCellFormat));
                sheet.mergeCells(6,0,6,2);
                sheet.addCell(new Label(7, 0, context.getResources().getString(R.string.LabelCustomerGender),headerLabelCellFormat));
                sheet.mergeCells(7,0,7,2);
                sheet.addCell(new Label(8, 0, context.getResources().getString(R.string.LabelTotalAmount),headerLabelCellFormat));
                sheet.mergeCells(8,0,8,2);

                sheet.addCell(new Label(9, 0, context.getResources().getString(R.string.labelRightEyeOldPres),headerLabelCellFormat));
                // The right-eye group spans columns 9 to 17 of row 0: four two-column measures (9
                // to 16) and one single column at 17.
                sheet.mergeCells(9,0,17,0);

                // The left-eye group repeats the same nine-column layout, shifted to columns 18 to
                // 26.
                sheet.addCell(new Label(18, 0, context.getResources().getString(R.string.LabelLeftEyeOldPres),headerLabelCellFormat));
                sheet.mergeCells(18,0,26,0);

                // The last group covers columns 27 to 30: two measures in row 1, each split into
                // two sub-labels in row 2.
                sheet.addCell(new Label(27, 0, context.getResources().getString(R.string.LabelPD),headerLabelCellFormat));
                sheet.mergeCells(27,0,30,0);


                // In row 1 each eye group is split into two-column measures. Each pair gets its
                // own two labels in row 2, for example Distance at 9 to 10 over labels at 9 and
                // 10.
                sheet.addCell(new Label(9, 1, context.getResources().getString(R.string.LabelDistance),headerLabelCellFormat));
                sheet.mergeCells(9,1,10,1);

                sheet.addCell(new Label(11, 1, context.getResources().getString(R.string.LabelAxis),headerLabelCellFormat));
                sheet.mergeCells(11,1,12,1);

                sheet.addCell(new Label(13, 1, context.getResources().getString(R.string.LabelCyl),headerLabelCellFormat));
                sheet.mergeCells(13,1,14,1);

                sheet.addCell(new Label(15, 1, context.getResources().getString(R.string.LabelPrism),headerLabelCellFormat));
                sheet.mergeCells(15,1,16,1);

                sheet.addCell(new Label(17, 1, context.getResources().getString(R.string.LabelIPD),headerLabelCellFormat));
                // The closing column of the right-eye group merges rows 1 and 2 because nothing
                // sits beneath it in row 2. Column 26 does the same for the left eye.
                sheet.mergeCells(17,1,17,2);

                sheet.addCell(new Label(18, 1, context.getResources().getString(R.string.LabelDistance),headerLabelCellFormat));
                sheet.mergeCells(18,1,19,1);

                sheet.addCell(new Label(20, 1, context.getResources().getString(R.string.LabelAxis),headerLabelCellFormat));
                sheet.mergeCells(20,1,21,1);

                sheet.addCell(new Label(22, 1, context.getResources().getString(R.string.LabelCyl),headerLabelCellFormat));
                sheet.mergeCells(22,1,23,1);

                sheet.addCell(new Label(24, 1, context.getResources().getString(R.string.LabelPrism),headerLabelCellFormat));
                sheet.mergeCells(24,1,25,1);

                sheet.addCell(new Label(26, 1, context.getResources().getString(R.string.LabelIPD),headerLabelCellFormat));
                sheet.mergeCells(26,1,26,2);

                sheet.addCell(new Label(27, 1, context.getResources().getString(R.string.LabelNear),headerLabelCellFormat));
                sheet.mergeCells(27,1,28,1);

                sheet.addCell(new Label(29, 1, context.getResources().getString(R.string.LabelOther),headerLabelCellFormat));
                sheet.mergeCells(29,1,30,1);


                sheet.addCell(new Label(9, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(10, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));
                sheet.addCell(new Label(11, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(12, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(13, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(14, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(15, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(16, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(18, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(19, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(20, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(21, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(22, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(23, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(24, 2, context.getResources().getString(R.string.LabelRight),headerLabelCellFormat));
                sheet.addCell(new Label(25, 2, context.getResources().getString(R.string.LabelLeft),headerLabelCellFormat));

                sheet.addCell(new Label(27, 2, context.getResources().getString(R.string.LabelVN),headerLabelCellFormat));
                sheet.addCell(new Label(28, 2, context.getResources().getString(R.string.LabelADD),headerLabelCellFormat));
                sheet.addCell(new Label(29, 2, context.getResources().getString(R.string.LabelVN),headerLabelCellFormat));
                sheet.addCell(new Label(30, 2, context.getResources().getString(R.string.LabelADD),headerLabelCellFormat));


                // Eye List
                for (int i = 0; i < eyePrescriptionList.size(); i++) {
                    EyePrescriptionSummary eyePres = (EyePrescriptionSummary) eyePrescriptionList.get(i);
                    // Data rows start at i + 3, below the three header rows, so element 0 lands on
                    // row 3 and element 4 on row 7.
                    sheet.addCell(new Label(0, i + 3, "" + eyePres.getId(), dataCellFormat));
                    sheet.addCell(new Label(1, i + 3, AppUtils.getDateFormat(context).format(eyePres.getDate()), dataCellFormat));
                    sheet.addCell(new Label(2, i + 3, eyePres.getCustomerName(), dataCellFormat));
                    sheet.addCell(new Label(3, i + 3, eyePres.getPhoneNo(), dataCellFormat));
                    sheet.addCell(new Label(4, i + 3, eyePres.getSecondPhoneNo(), dataCellFormat));
                    sheet.addCell(new Label(5, i + 3, eyePres.getEmail(), dataCellFormat));
                    sheet.addCell(new Label(6, i + 3, eyePres.getCity(), dataCellFormat));
                    sheet.addCell(new Label(7, i + 3, eyePres.getGender() == 1 ? "Male" : "Female", dataCellFormat));
                    // Amount is written as formatted text in the right-aligned format, like the
                    // sales export.
                    sheet.addCell(new Label(8, i + 3, AppUtils.formatCurrency(context, eyePres.getAmount()), amountCellFormat));

                    // The order must match the headers: for each measure the distance value (DV)
                    // comes before the near one (NV), then Add closes each eye's group.
                    sheet.addCell(new Label(9, i + 3, eyePres.getEyeRightDvSphere(), dataCellFormat));
                    sheet.addCell(new Label(10, i + 3, eyePres.getEyeRightNvSphere(), dataCellFormat));
                    sheet.addCell(new Label(11, i + 3, eyePres.getEyeRightDvAxis(), dataCellFormat));
                    sheet.addCell(new Label(12, i + 3, eyePres.getEyeRightNvAxis(), dataCellFormat));
                    sheet.addCell(new Label(13, i + 3, eyePres.getEyeRightDvCylinder(), dataCellFormat));
                    sheet.addCell(new Label(14, i + 3, eyePres.getEyeRightNvCylinder(), dataCellFormat));
                    sheet.addCell(new Label(15, i + 3, eyePres.getEyeRightDvPrism(), dataCellFormat));
                    sheet.addCell(new Label(16, i + 3, eyePres.getEyeRightNvPrism(), dataCellFormat));
                    sheet.addCell(new Label(17, i + 3, eyePres.getEyeRightAdd(), dataCellFormat));

                    sheet.addCell(new Label(18, i + 3, eyePres.getEyeLeftDvSphere(), dataCellFormat));
                    sheet.addCell(new Label(19, i + 3, eyePres.getEyeLeftNvSphere(), dataCellFormat));
                    sheet.addCell(new Label(20, i + 3, eyePres.getEyeLeftDvAxis(), dataCellFormat));
                    sheet.addCell(new Label(21, i + 3, eyePres.getEyeLeftNvAxis(), dataCellFormat));
                    sheet.addCell(new Label(22, i + 3, eyePres.getEyeLeftDvCylinder(), dataCellFormat));
                    sheet.addCell(new Label(23, i + 3, eyePres.getEyeLeftNvCylinder(), dataCellFormat));
                    sheet.addCell(new Label(24, i + 3, eyePres.getEyeLeftDvPrism(), dataCellFormat));
                    sheet.addCell(new Label(25, i + 3, eyePres.getEyeLeftNvPrism(), dataCellFormat));
                    sheet.addCell(new Label(26, i + 3, eyePres.getEyeLeftAdd(), dataCellFormat));

                    // The last four columns take the near values first (27 right, 28 left), then
                    // the distance values (29 right, 30 left).
                    sheet.addCell(new Label(27, i + 3, eyePres.getPdRightNear(), dataCellFormat));
                    sheet.addCell(new Label(28, i + 3, eyePres.getPdLeftNear(), dataCellFormat));
                    sheet.addCell(new Label(29, i + 3, eyePres.getPdRightDistance(), dataCellFormat));
                    sheet.addCell(new Label(30, i + 3, eyePres.getPdLeftDistance(), dataCellFormat));

                }

                // Autosize columns
                autoSizeColumns(sheet, 31);

                // Display notification
                NotificationHelper.showExcelNotification(context, file);
            } catch (WriteException e) {
                UiHelper.showToast(context,"1" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // Both finalizing calls share one try, so close is not reached if write throws.
            try {
                workbook.write();
                workbook.close();
            } catch (WriteException e) {
                UiHelper.showToast(context,"2" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } catch (IOException e) {
            UiHelper.showToast(context,"3" + e.getMessage()  ,true,Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    // Set workbook settings
    private static WorkbookSettings createWorkbookSettings(Context context) {
        // Builds fresh settings on each call, so every export gets its own WorkbookSettings
        // object.
        WorkbookSettings workbookSettings = new WorkbookSettings();
        AppUtils.getPreferences(context);

        // The locale is fixed at en-IN for every export, whatever the device locale is.
        workbookSettings.setLocale(new Locale("en", "IN"));

        return workbookSettings;
    }

    // Auto-size columns
    private static void autoSizeColumns(WritableSheet sheet, int columns) {
        // Marks columns 0 through columns minus 1 for autosizing. Callers pass the number of
        // columns they filled: 9, 2 and 31.
        for (int i = 0; i < columns; i++) {
            CellView cellView = sheet.getColumnView(i);
            cellView.setAutosize(true);
            // The changed view has to be passed back through setColumnView for the autosize flag
            // to apply to the sheet.
            sheet.setColumnView(i, cellView);
        }
    }

    // Amount cell format
    private static WritableCellFormat createBodyFormat() {
        // Regular, non-bold Courier 10; it differs from the plain format only in the value passed
        // to setAlignment.
        WritableFont font = new WritableFont(WritableFont.COURIER, 10,
                WritableFont.NO_BOLD, false);
        WritableCellFormat cellFormat = new WritableCellFormat(font);

        try {
            // If setting the alignment fails, the format is still returned with just the Courier
            // font.
            cellFormat.setAlignment(Alignment.RIGHT);
        }
        catch (WriteException ex) {
            UiHelper.logMessage(TAG,ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }

    // Header cell format
    private static WritableCellFormat createHeaderFormat() {
        // Bold Courier 10, unlike the plain and amount formats, which use the same font without
        // bold.
        WritableFont boldFont = new WritableFont(WritableFont.COURIER, 10,
                WritableFont.BOLD, false);
        WritableCellFormat cellFormat = new WritableCellFormat(boldFont);
        // If one step fails, the steps before it stay applied and the rest are skipped. The format
        // is returned either way.
        try {
            cellFormat.setAlignment(Alignment.CENTRE);
            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
            cellFormat.setBorder(Border.BOTTOM, BorderLineStyle.THICK);
            cellFormat.setBorder(Border.LEFT, BorderLineStyle.THICK);
            cellFormat.setBorder(Border.RIGHT, BorderLineStyle.THICK);
            cellFormat.setBorder(Border.TOP, BorderLineStyle.THICK);
        }
        catch (WriteException ex) {
            UiHelper.logMessage(TAG, ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }

    // Plain cell format
    private static WritableCellFormat createPlainFormat() {
        // Centred both ways like the header format, but without bold or borders, so data cells
        // stay visually lighter than the headers.
        WritableFont font = new WritableFont(WritableFont.COURIER, 10,
                WritableFont.NO_BOLD, false);
        WritableCellFormat cellFormat = new WritableCellFormat(font);
        try {
            cellFormat.setAlignment(Alignment.CENTRE);

            cellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
        }
        catch (WriteException ex) {
            UiHelper.logMessage(TAG,ex.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return cellFormat;
    }
}
