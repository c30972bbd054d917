/*
 * Shows currencies loaded by CurrencyLoader and filters them with a search box in the toolbar.
 * Each text change cancels the running load and schedules a new one 100 ms later. A later change
 * within that time replaces the scheduled one, so only the last text is searched. Every result
 * reaches onCurrenciesLoaded, which replaces the whole list.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import app.ui.OptionAdapter;

import app.ui.binding.RecyclerPanelBinding;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import currency.CurrencyLoader;

import app.dao.CurrencyListener;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.ArrayList;

public class CurrencySelectionActivity extends BaseActivity implements CurrencyListener
{
    RecyclerPanelBinding binding;
    RecyclerView recyclerView;

    OptionAdapter adapter;
    ArrayList currencies = new ArrayList();

    CurrencyLoader searchTask;
    SearchManager searchManager;
    SearchView searchView;
    /**
     * Holds the current search text. The first load uses its starting value, and each text change
     * overwrites it before scheduling a load.
     */
    String query = "";

    private void setupList()
    {
        // The RecyclerView is found by id here, not through the binding.
        recyclerView = findViewById( R.id.recycler_view );
        adapter = new OptionAdapter( context, currencies );
        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );
        recyclerView.setAdapter( adapter );
        // This first load is kept in searchTask too, so a text change cancels it.
        searchTask = new CurrencyLoader( context, this );
        searchTask.execute( query );
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        EdgeToEdge.enable(this);
        binding = RecyclerPanelBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        AppUtils.setupToolbar( context, getResources().getString( R.string.currency_name ), true, false );

        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // The Handler is created on the thread running onCreateOptionsMenu, so the delayed
        // searches run on that same thread.
        final Handler handler = new Handler();

        MenuInflater inflater = getMenuInflater();
        inflater.inflate( R.menu.menu_currency_search, menu );

        searchManager = (SearchManager) getSystemService( Context.SEARCH_SERVICE );
        MenuItem menuItem = menu.findItem( R.id.search );
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo( searchManager.getSearchableInfo( getComponentName() ) );
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit( String query )
            {
                // Submitting does nothing extra because searching already happens on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange( String newText )
            {
                query = newText;

                if ( searchTask != null )
                {
                    // Cancelling the running load keeps an older, slower result from arriving
                    // after a newer one.
                    searchTask.cancelTask( true );
                    UiHelper.logMessage( "cancel", "cancel", Thread.currentThread().getStackTrace()[2].getLineNumber() );
                }

                // debounce the search while typing
                handler.removeCallbacksAndMessages( null );
                // The runnable reads the query field when it runs, not when it is posted. For
                // example, typing "e" and then "u" within 100 ms cancels the first post, and only
                // one load for "eu" runs.
                handler.postDelayed( () ->
                {
                    searchTask = new CurrencyLoader( context, CurrencySelectionActivity.this );
                    searchTask.execute( query );
                }, 100 );

                return true;
            }
        } );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        if ( item.getItemId() == android.R.id.home )
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onCurrenciesLoaded( String message, ArrayList temp )
    {
        // Each result replaces the list instead of adding to it, so results from different queries
        // never mix.
        currencies.clear();
        UiHelper.logMessage( "total", String.valueOf( temp.size() ), Thread.currentThread().getStackTrace()[ 2 ].getLineNumber() );
        currencies.addAll( temp );
        adapter.notifyDataSetChanged();
    }
}
