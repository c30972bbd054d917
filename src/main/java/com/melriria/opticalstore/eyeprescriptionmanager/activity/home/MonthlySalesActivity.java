/*
 * Shows a list of sales rows and their total for a year picked in a toolbar spinner, and exports
 * those rows to a spreadsheet. onCreate only sets up the list. onCreateOptionsMenu builds the
 * spinner and starts the years task, whose result arrives in onYearsLoaded. Choosing a year starts
 * a monthly sales task that answers in onSalesLoaded, which refills salesList and the total.
 * Export goes through a storage permission request below API 30 and then
 * PurchaseManager.purchaseOrRun, which hands a file to onExportFile.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crash.FirebaseCrash;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DialogUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.SpreadsheetExporter;

import app.dao.PurchaseCallback;
import app.model.SummaryItem;
import app.ui.ItemTotalAdapter;

import store.optical.app.core.callbacks.YearCallback;
import store.optical.app.core.callbacks.sales.SalesCallback;
import store.optical.app.core.tasks.sales.GenerateMonthlySalesAsync;
import store.optical.app.core.tasks.sales.GenerateYearsAsynTask;

import java.io.File;
import java.util.ArrayList;

/**
 * The three interfaces carry results of the sales task, the years task and the export flow back to
 * this activity.
 */
public class MonthlySalesActivity extends BaseActivity implements SalesCallback, YearCallback, PurchaseCallback {

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned.
     */
    ArrayList<SummaryItem> salesList = new ArrayList<>();
    ItemTotalAdapter salesAdapter;
    ArrayList<String> yearList = new ArrayList<>();
    /**
     * Created in onCreateOptionsMenu just before the years task starts, so it exists by the time
     * onYearsLoaded notifies it.
     */
    ArrayAdapter<String> yearAdapter;
    @BindView(R.id.recycle_view_monthlysaleslist)
    RecyclerView recycleViewMonthlysaleslist;
    /**
     * Holds an entry of yearList. It is parsed with Integer.parseInt, so each year string must be
     * a plain integer.
     */
    String selectedYear;
    @BindView(R.id.tv_total_monthlysaleslist)
    TextView tvTotalMonthlysaleslist;
    @BindView(R.id.const_total_monthlysaleslist)
    ConstraintLayout constTotalMonthlysaleslist;
    /**
     * Created on the first export, then ended and nulled in onStop, so at most one billing
     * connection is open while the screen is visible.
     */
    PurchaseManager excelExporter;
    double totalSales = 0;


    @Override
    public void onYearsLoaded(String db_error, ArrayList<String> yearList) {
        // An empty error string means success; a null one would throw here.
        if (db_error.equals("")) {
            this.yearList.clear();
            this.yearList.addAll(yearList);
            yearAdapter.notifyDataSetChanged();

        } else {
            // The dialog's result listener does nothing, so closing it leaves the year list as it
            // was.
            DialogUtils.showDialog(context, getResources().getString(R.string.data_base_error_message), db_error, R.drawable.ic_exit, 0, "", (resultCode, message) -> {});
            FirebaseCrash.report(new Exception("error in select year " + db_error));
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSalesLoaded(String error, ArrayList<SummaryItem> salesList, double totalSales) {
        if (!error.equals("")) {
            // A failed query leaves partial rows and total; the error is shown instead of them.
            DialogUtils.showDialog(context, getResources().getString(R.string.data_base_error_message), error, R.drawable.ic_exit, 0, "", (resultCode, message) -> {});
            // These clear the task's own list and the local total, not the fields, so the lines
            // below show an empty list and a total of 0.
            salesList.clear();
            totalSales = 0;
        }
        // The rows replace the list's. The year tasks run one after another, so with two years
        // picked quickly the last one picked is shown last.
        this.salesList.clear();
        this.salesList.addAll(salesList);
        salesAdapter.notifyDataSetChanged();
        this.totalSales = totalSales;
        tvTotalMonthlysaleslist.setText(AppUtils.formatCurrency(context, totalSales));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_sales);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.monthly_sales), true, false);
        salesAdapter = new ItemTotalAdapter(context, salesList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycleViewMonthlysaleslist.setLayoutManager(mLayoutManager);
        recycleViewMonthlysaleslist.setItemAnimator(new DefaultItemAnimator());
        recycleViewMonthlysaleslist.setAdapter(salesAdapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.monthlysalesmenu, menu);
        MenuItem menuItem = menu.findItem(R.id.monthlysales_year_menu);
        // The year spinner is the menu item's action view, so years and sales load only once the
        // options menu is built.
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(menuItem);
        yearAdapter = new ArrayAdapter<>(this,
                R.layout.monthly_sales_yearsmenu_spinnerrow, yearList);
        spinner.setAdapter(yearAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A Spinner reports its first item as selected once it has data, so after
                // onYearsLoaded the first year's sales load without a tap.
                selectedYear = yearList.get(position);
                // The rows are emptied before the task runs; the adapter is told only in
                // onSalesLoaded.
                salesList.clear();
                new GenerateMonthlySalesAsync(context, MonthlySalesActivity.this, Integer.parseInt(selectedYear)).execute();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Started only after yearAdapter is set, since onYearsLoaded notifies it; the empty string
        // is the task's single argument.
        GenerateYearsAsynTask generateYearsAsynTask = new GenerateYearsAsynTask(context, this);
        generateYearsAsynTask.execute("");


        // Returning true makes the menu, and with it the spinner, appear.
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.convert_excel_menu) {
            // Request code 2 must match the case in onRequestPermissionsResult; below API 30 the
            // export starts only from there. From API 30 the grant is never given, so it starts here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                exportYear();
            else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Only the storage request code is handled. A cancelled request gives empty arrays, which
     * grantResults.length > 0 catches before permissions[0] is read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Constants.STORAGE_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    exportYear();
                } else
                    Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                break;

        }
    }

    private void exportYear() {
        if (excelExporter == null)
            excelExporter = new PurchaseManager(context);

        // purchaseOrRun gets this activity as its callback. The export itself happens in
        // onExportFile, and the monthly-sales prefix is passed along.
        excelExporter.purchaseOrRun(Constants.XLS_MONTHLY_SALES_FILE_PREFIX, this);
    }

    @Override
    protected void onStop() {
        // Because the billing connection is released here, the next export after returning to the
        // screen builds a new PurchaseManager.
        super.onStop();
        if (excelExporter != null) {
            excelExporter.endBillingConnection();
            excelExporter = null;
        }
    }

    @Override
    public void onExportFile(File file, String folderName) {
        // Writes whatever salesList holds now, the selected year's rows; the folder prefix names
        // the sheet.
        SpreadsheetExporter.exportSalesOrderList(context, salesList, file, folderName);

    }
}
