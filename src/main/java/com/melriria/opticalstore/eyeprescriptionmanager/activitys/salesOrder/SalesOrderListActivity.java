/*
 * Shows sales orders in a paged list, loading a fresh first page on every resume and further pages
 * as the user scrolls down. The same load task, flagged for export, feeds a separate list that is
 * written to a spreadsheet after the storage permission is granted. One callback serves both
 * paths. It appends to either the display list or the export list, updates the empty-state text,
 * and re-arms paging. The exporter is created on demand and released when the screen stops.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.salesOrder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.SalesOrder;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ExcelExporter;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ExportUtils;

import eyeapp.core.app.ui.adapter.SalesOrderAdapter;
import eyeapp.core.app.ui.callback.ExportCallback;
import eyeapp.core.app.ui.callback.salesorder.SalesOrderCallback;
import eyeapp.core.app.ui.task.salesorder.SalesOrderLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SalesOrderListActivity extends BaseActivity implements SalesOrderCallback, ExportCallback {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.floatingab_filter_sales_order_list)
    FloatingActionButton floatingabFilterSalesOrderList;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btnViewSaleslistRow)
    ImageButton btnViewSaleslistRow;
    @BindView(R.id.btnEditSaleslistRow)
    ImageButton btnEditSaleslistRow;
    @BindView(R.id.btnDeleteSaleslistRow)
    ImageButton btnDeleteSaleslistRow;

    SalesOrderLoadTask loadTask;
    SalesOrderAdapter salesOrderAdapter;
    /**
     * The adapter holds this same list, so rows are added to it in place.
     */
    List<SalesOrder> salesOrders = new ArrayList<>();
    /**
     * This list is kept apart from the displayed list, so an export does not change what is on
     * screen.
     */
    List<SalesOrder> exportOrders = new ArrayList<>();
    /**
     * Cleared when a page request starts and set again at the end of every callback, so only one
     * scroll-driven load runs at a time.
     */
    private boolean canLoadMore = true;
    /**
     * Holds the isUpdate flag from the last callback, and scrolling loads nothing while it is
     * true.
     */
    private boolean isLoading = false;
    ExcelExporter excelExportTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_list);
        ButterKnife.bind(this);
        ActivityUtils.setup(context, null);
        AppUtils.setupActionBar(context, getResources().getString(R.string.eye_prescription_list), true, false);
        salesOrderAdapter = new SalesOrderAdapter(context, salesOrders);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(salesOrderAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleItemCount, totalItemCount, firstVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // This fires when the last row is in view. For example, 8 visible children
                    // from position 12 with 20 items gives 8 + 12 >= 20, so the next page is
                    // requested at offset 20.
                    if (canLoadMore && !isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        loadTask = new SalesOrderLoadTask(context, SalesOrderListActivity.this, false);
                        // The current item count is passed as the start offset of the next page.
                        loadTask.execute(totalItemCount + "");
                        canLoadMore = false;
                    }
                }
            }
        });
        btnViewSaleslistRow.setImageResource(R.drawable.ic_sales_list_view);
        btnEditSaleslistRow.setImageResource(R.drawable.ic_edit_sales_list_view);
        btnDeleteSaleslistRow.setImageResource(R.drawable.ic_delete_sales_list_view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.salesordermenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.convert_excel_menu:
                exportOrders.clear();
                // Request code 2 links this request to the check in onRequestPermissionsResult;
                // the export starts only from there.
                androidx.core.app.ActivityCompat.requestPermissions(SalesOrderListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Only a grant of the storage permission starts the export load from offset 0;
            // anything else shows a denial toast.
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadTask = new SalesOrderLoadTask(context, this, true);
                loadTask.execute("0");
            } else {
                Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied and redrawn before the first page is loaded again, so returning to
        // this screen never shows duplicate rows.
        salesOrders.clear();
        salesOrderAdapter.notifyDataSetChanged();
        loadTask = new SalesOrderLoadTask(context, this, false);
        loadTask.execute("0");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (excelExportTask != null) {
            // The exporter is dropped on stop, and the next export callback creates a new one.
            excelExportTask.release();
            excelExportTask = null;
        }
    }

    @OnClick(R.id.floatingab_filter_sales_order_list)
    public void onViewClicked() {
        startActivity(new Intent(context, RefineActivity.class));
        // This screen is finished, so the refine screen's SINGLE_TOP intent starts a fresh list
        // rather than returning here.
        finish();
    }

    @Override
    public void onOrdersLoaded(String exceptionMessage, List<SalesOrder> salesOrders, boolean isUpdate, boolean isExport) {
        if (exceptionMessage.equals("")) {
            isLoading = isUpdate;
            if (salesOrders != null) {
                if (isExport) {
                    // Export results go only to exportOrders, and each call runs the exporter,
                    // which reports back through onExportReady.
                    exportOrders.addAll(salesOrders);
                    if (excelExportTask == null) excelExportTask = new ExcelExporter(context);
                    excelExportTask.export(AppConstants.EXPORT_FILE_NAME, this);
                } else {
                    this.salesOrders.addAll(salesOrders);
                }
            }
            // requireNonNull throws NullPointerException if the task delivers a null list, even
            // though the append step above skips null.
            if (Objects.requireNonNull(salesOrders).size() > 0) {
                this.tvInformation.setVisibility(View.GONE);
            } else {
                // An empty page on top of rows already shown means the end was reached. The hint
                // stays hidden and a snackbar says there are no more; with no rows at all, the
                // empty-state text appears.
                if (this.salesOrders.size() > 0) {
                    this.tvInformation.setVisibility(View.GONE);
                    AppUtils.showSnackbar(context, constraintLayout, getResources().getString(R.string.no_more_customer_found));
                } else {
                    this.tvInformation.setVisibility(View.VISIBLE);
                }
            }

            // Export loads leave the visible list unchanged, so only display loads redraw it.
            if (isExport == false) {
                salesOrderAdapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showMessage(context, exceptionMessage);
        }
        // Paging is re-armed on success and on error, so a failed load does not stop later scroll
        // loads.
        canLoadMore = true;
    }

    @Override
    public void onExportReady(File file, String exceptionMessage) {
        // The collected export rows, the file and any error text are handed on together.
        ExportUtils.exportSalesOrders(context, exportOrders, file, exceptionMessage);
    }
}
