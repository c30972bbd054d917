/*
 * Lists customers page by page, filters them by search text or a scanned code, and exports them to
 * a spreadsheet. CustomerListTask loads rows in the background and reports through onLoaded; the
 * scroll listener requests the next page with the number of rows already shown as the offset, and
 * CustomerSearchListener clears the list and reloads when the query changes. An export runs the
 * same task with its export flag, gathers the rows in selectedItems and goes through
 * PurchaseManager.purchaseOrRun, with onExportFile writing the file.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.customer;

import adapters.CustomerAdapter;

import app.ui.binding.FabListBinding;

import app.dao.PurchaseCallback;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BarQrScannerActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.SpreadsheetExporter;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listener.LoadedListener;
import entity.CustomerModel;
import task.CustomerListTask;

public class CustomerListActivity extends BaseActivity implements LoadedListener, PurchaseCallback, View.OnClickListener {
    CustomerAdapter adapter;
    FabListBinding binding;
    /**
     * Rows shown by the adapter; they are cleared and appended in place, also by
     * CustomerSearchListener, and the adapter is notified after list loads.
     */
    ArrayList<CustomerModel> items = new ArrayList<>();
    /**
     * Current search text, sent as the first task argument; empty means the unfiltered list.
     */
    String query = "";
    /**
     * True once a list load reports isFinal, which stops the scroll listener from asking for more
     * pages; cleared when the query changes.
     */
    private boolean loading = false;
    /**
     * False from the moment a page request starts until onLoaded returns, so scrolling fires one
     * request at a time.
     */
    private boolean canLoadMore = true;
    CustomerListTask loadTask;
    PurchaseManager helper;
    /**
     * Rows for the export, cleared before each export run and filled by the export load.
     */
    ArrayList<CustomerModel> selectedItems = new ArrayList<>();
    SearchManager searchManager;
    SearchView searchView;
    ActivityResultLauncher<Intent> scanLauncher;

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * PurchaseCallback method; writes the rows gathered in selectedItems to the given file and
     * folder.
     */
    @Override
    public void onExportFile(File file, String folderName) {
        SpreadsheetExporter.exportCustomerList(context, selectedItems, file, folderName);
    }


    @Override
    public void onLoaded(String message, List records, boolean isFinal, boolean isExport) {
        if (message.equals("")) {
            // When isFinal is true, loading stays set and the scroll listener requests no further
            // pages. An export load leaves the list's paging as it was.
            if (!isExport) {
                this.loading = isFinal;
            }
            if (records != null) {
                // Export rows go to selectedItems and never into the visible list.
                if (isExport) {
                    selectedItems.addAll(records);
                    // The helper is created lazily and released in onStop, so a later export
                    // builds a new one.
                    if (helper == null) {
                        helper = new PurchaseManager(context);
                    }
                    helper.purchaseOrRun(Constants.XLS_CUSTOMER_FILE_PREFIX, this);
                } else {
                    items.addAll(records);
                }
            }

            // Empty results show a snackbar only when no query is active: with no rows at all it
            // reports an empty list, otherwise that there are no more records, as when a later
            // page returns nothing after 20 shown rows.
            if (records == null || records.size() == 0) {
                if (query.equals("")) {
                    if (items.size() == 0) {
                        AppUtils.showSnackbar(context, binding.contentLayout, getResources().getString(R.string.message_empty_customer_list));
                    } else {
                        AppUtils.showSnackbar(context, binding.contentLayout, getResources().getString(R.string.message_no_more_records));
                    }
                }
            }
            // An export load leaves the list untouched, so no refresh is needed.
            if (!isExport) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A failed load only shows a generic toast; canLoadMore is still reset below, so
            // scrolling can retry.
            UiHelper.showToast(context, getResources().getString(R.string.message_error_generic), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        canLoadMore = true;
    }

    @Override
    public void onClick(View v) {
        // The add screen opens through AdManager, and onResume reloads the unfiltered list on
        // return.
        AdManager.startActivityClassWithAd(context, CustomerAddEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = FabListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = AppUtils.setupToolbar(context, getResources().getString(R.string.title_cutomer_view), true, false);
        adapter = new CustomerAdapter(context, items);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerListActivity.this);
        binding.listSection.list.setLayoutManager(layoutManager);
        binding.listSection.list.setItemAnimator(new DefaultItemAnimator());
        binding.listSection.list.setAdapter(adapter);
        binding.listSection.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only downward scrolls can trigger a page load.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (canLoadMore && !loading) {
                        // Load the next page once the end of the list is reached
                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                            loadTask = new CustomerListTask(context, CustomerListActivity.this, false);
                            // The offset is the number of rows loaded: with 50 rows, the first
                            // visible at 40 and 10 on screen, 40 + 10 ≥ 50, so the next request
                            // starts at "50".
                            loadTask.execute(query, String.valueOf(totalItemCount));
                            canLoadMore = false;
                        }
                    }
                }
            }
        });
        // A scan result becomes the search text; setQuery with submit true also fires
        // onQueryTextChange, which reloads the list for it.
        scanLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // Missing result data or an empty result string leaves the search unchanged.
                if (data != null && !Objects.equals(data.getStringExtra("result"), "")) {
                    searchView.setIconified(false);
                    searchView.setQuery(data.getStringExtra("result"), true);
                }
            } else {
                UiHelper.showToast(CustomerListActivity.this, "Cancelled", true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
        binding.fab.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Created on the main thread and shared with CustomerSearchListener, which uses it to
        // delay and drop searches.
        Handler handler = new Handler();
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new CustomerSearchListener(this, handler));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Export loads from offset "0" with the current query. From Android 11 on it starts at
            // once; older versions first ask for storage permission and start the load from
            // onRequestPermissionsResult.
            case R.id.menu_export:
                selectedItems.clear();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    new CustomerListTask(context, CustomerListActivity.this, true).execute(query, "0");
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_qr_scan:
                Intent intent = new Intent(CustomerListActivity.this, BarQrScannerActivity.class);
                scanLauncher.launch(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case Constants.STORAGE_PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new CustomerListTask(context, CustomerListActivity.this, true).execute(query, "0");
                } else {
                    UiHelper.showToast(context, getResources().getString(R.string.message_storage_permission_denied), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
                break;
            }
            // Saves the image of the customer held in CustomerAdapter.pendingExport under a name
            // built as name_id, such as "Ann_12" for Ann with id 12.
            case Constants.DOWNLOAD_INTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
                AppUtils.saveBitmapToFile(context, AppUtils.decodeBitmap(CustomerAdapter.pendingExport.getImage()), CustomerAdapter.pendingExport.getName() + "_" + CustomerAdapter.pendingExport.getId());
                break;
            }

        }
    }

    /**
     * With no query active the list is rebuilt from the first page, picking up changes made on
     * other screens; with a query, the shown results stay as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (query.equals("")) {
            items.clear();
            adapter.notifyDataSetChanged();
            loadTask = new CustomerListTask(context, CustomerListActivity.this, false);
            loadTask.execute(query, "0");
        }
    }

    /**
     * Ends the billing connection and drops the helper; onLoaded creates a new one for the next
     * export.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (helper != null) {
            helper.endBillingConnection();
            helper = null;
        }
    }
}
