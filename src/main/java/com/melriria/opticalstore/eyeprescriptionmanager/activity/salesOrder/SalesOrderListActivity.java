/*
 * Shows sales orders from SalesOrderLoader in a list that loads further pages as the user scrolls,
 * and exports orders to a spreadsheet. Every load reports back through onOrdersLoaded, and its
 * isExport flag chooses where the rows go. List rows are added to orders, which feeds the adapter.
 * Export rows are added to selectedOrders, and PurchaseManager.purchaseOrRun then leads to
 * onExportFile, which writes them. canLoadMore and lastPage stop a second page load from starting
 * while one is running, or once the last page has been reached.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder;

import app.ui.EyeRecordAdapter;

import app.dao.PurchaseCallback;

import callbacks.OrdersLoadedListener;
import sales.SalesOrderLoader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailBinding;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.SpreadsheetExporter;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SalesOrderListActivity extends BaseActivity implements OrdersLoadedListener, PurchaseCallback, View.OnClickListener
{
    DetailBinding binding;

    EyeRecordAdapter adapter;
    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List orders = new ArrayList();

    SalesOrderLoader loadTask;

    /**
     * Set to false when a scroll starts a page load, and set back to true in onOrdersLoaded,
     * whether the load succeeded or failed.
     */
    private boolean canLoadMore = true;
    private boolean lastPage = false;

    /**
     * Created when the first export rows arrive. onStop closes its billing connection and drops
     * it.
     */
    PurchaseManager exporter;
    List selectedOrders = new ArrayList();

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        EdgeToEdge.enable(this);
        binding = DetailBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        AdManager.loadBannerAd( context, null );

        AppUtils.setupToolbar( context, getResources().getString( R.string.sales_order_list ), true, false );

        adapter = new EyeRecordAdapter( context, orders );
        final LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        binding.includedFooter.list.setLayoutManager( layoutManager );
        binding.includedFooter.list.setItemAnimator( new DefaultItemAnimator() );
        binding.includedFooter.list.setAdapter( adapter );
        binding.includedFooter.list.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            int visibleCount, totalCount, firstVisible;

            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy )
            {
                // Only a downward scroll can start a load.
                if ( dy > 0 )
                {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisible = layoutManager.findFirstVisibleItemPosition();

                    if ( canLoadMore && !lastPage )
                    {
                        // A new page loads once the last item is visible, and the current item
                        // count is used as the offset. For example, with 10 visible items starting
                        // at 40 out of 50, 10 + 40 >= 50, so the load starts from offset "50".
                        if ( ( visibleCount + firstVisible ) >= totalCount )
                        {
                            loadTask = new SalesOrderLoader( context, SalesOrderListActivity.this, false );
                            loadTask.execute( String.valueOf( totalCount ) );
                            canLoadMore = false;
                        }
                    }
                }
            }
        } );

        binding.includedFooter.header.icon1.setImageResource( R.drawable.ic_sales_order_grey );
        binding.includedFooter.header.icon2.setImageResource( R.drawable.ic_export );
        binding.includedFooter.header.icon3.setImageResource( R.drawable.ic_add );
        binding.fab.setOnClickListener( this );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate( R.menu.menu_sales_order, menu );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch ( item.getItemId() )
        {
            case android.R.id.home:
            {
                onBackPressed();
                return true;
            }
            case R.id.export:
            {
                // Each export starts from an empty buffer, so rows from an earlier export are not
                // written again.
                selectedOrders.clear();

                // From Android 11 (R) the export loads straight away. Older versions first ask for
                // the storage write permission, and the export then starts from
                // onRequestPermissionsResult.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R )
                {
                    loadTask = new SalesOrderLoader( context, this, true );
                    loadTask.execute( "0" );
                }
                else
                {
                    ActivityCompat.requestPermissions( (Activity) context, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, Constants.STORAGE_PERMISSION_REQUEST_CODE );
                }

                return true;
            }
        }

        return super.onOptionsItemSelected( item );
    }

    @SuppressLint( "NonConstantResourceId" )
    @Override
    public void onClick( View view )
    {
        switch ( view.getId() )
        {
            case R.id.detail_fab:
            {
                // RefineActivity starts a new list with the chosen filters, so this one finishes.
                startActivity( new Intent( context, RefineActivity.class ) );
                finish();
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        switch ( requestCode )
        {
            case Constants.STORAGE_PERMISSION_REQUEST_CODE:
            {
                // the arrays are empty when the request was interrupted
                if ( permissions.length > 0 && grantResults.length > 0 && permissions[ 0 ].equals( Manifest.permission.WRITE_EXTERNAL_STORAGE ) && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED )
                {
                    // The permission was granted, so the export load starts as it would on newer
                    // Android versions.
                    loadTask = new SalesOrderLoader( context, this, true );
                    loadTask.execute( "0" );
                }
                else
                {
                    UiHelper.showToast( context, getResources().getString( R.string.permission_storage_hint ), true, Thread.currentThread().getStackTrace()[2].getLineNumber() );
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The list is rebuilt from offset "0" on every resume, so returning to this screen shows
        // fresh data.
        orders.clear();
        adapter.notifyDataSetChanged();
        loadTask = new SalesOrderLoader( context, this, false );
        loadTask.execute( "0" );
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // The billing connection is ended and the reference cleared, so the next export creates a
        // new PurchaseManager.
        if ( exporter != null )
        {
            exporter.endBillingConnection();
            exporter = null;
        }
    }

    @Override
    public void onOrdersLoaded( String message, List rows, boolean lastPage, boolean isExport )
    {
        // An empty message means success. Any other message is shown as a toast, and no rows are
        // added.
        if ( message.equals( "" ) )
        {
            // An export load leaves the list's paging as it was.
            if ( !isExport )
            {
                this.lastPage = lastPage;
            }

            if ( rows != null )
            {
                if ( isExport )
                {
                    // Export rows pile up in selectedOrders. purchaseOrRun then leads to
                    // onExportFile, which writes them.
                    selectedOrders.addAll( rows );

                    if ( exporter == null )
                    {
                        exporter = new PurchaseManager( context );
                    }

                    exporter.purchaseOrRun( Constants.XLS_SALES_ORDER_FILE_PREFIX, this );
                }
                else
                {
                    orders.addAll( rows );
                }
            }

            // No rows: if the list is still empty, the empty view is shown; otherwise a "no more"
            // snackbar appears.
            if ( rows.size() <= 0 )
            {
                if ( orders.size() <= 0 )
                {
                    binding.titleView.setVisibility( View.VISIBLE );
                }
                else
                {
                    binding.titleView.setVisibility( View.GONE );
                    AppUtils.showSnackbar( context, binding.layout, getResources().getString( R.string.no_more ) );
                }
            }
            else
            {
                binding.titleView.setVisibility( View.GONE );
            }

            // Export loads leave the displayed list alone, so it is not refreshed for them.
            if ( !isExport )
            {
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            UiHelper.showToast( context, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber() );
        }

        // Reset on success and on failure alike, so a later scroll can try again.
        canLoadMore = true;
    }

    @Override
    public void onExportFile( File file, String folderName )
    {
        // Writes the rows gathered by the export loads to the file given by the purchase flow.
        SpreadsheetExporter.exportEyePrescriptionList( context, selectedOrders, file, folderName );
    }
}
