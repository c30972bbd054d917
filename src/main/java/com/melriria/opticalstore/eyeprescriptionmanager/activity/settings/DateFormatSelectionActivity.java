/*
 * Shows the date format strings from the date_formats resource array in a RecyclerView through
 * DateFormatAdapter. The up button closes the screen.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import app.ui.DateFormatAdapter;

import app.ui.binding.RecyclerFooterBinding;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.ArrayList;

public class DateFormatSelectionActivity extends BaseActivity
{
    RecyclerFooterBinding binding;
    RecyclerView recyclerView;

    DateFormatAdapter adapter;
    ArrayList formats = new ArrayList();

    private void setupList()
    {
        // The RecyclerView is found by id here, not through the binding.
        recyclerView = findViewById( R.id.recycler_view );
        adapter = new DateFormatAdapter( context, formats );
        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        recyclerView.setLayoutManager( layoutManager );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );
        recyclerView.setAdapter( adapter );
        // Copies each entry of the date_formats array into formats in array order. A single
        // notifyDataSetChanged after the loop then shows all of them.
        for ( int i = 0; i < getResources().getStringArray( R.array.date_formats ).length; i++ )
        {
            formats.add( context.getResources().getStringArray( R.array.date_formats )[ i ] );
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        EdgeToEdge.enable(this);
        binding = RecyclerFooterBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        AppUtils.setupToolbar( context, getResources().getString( R.string.title_date_format ), true, false );

        setupList();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        if ( item.getItemId() == android.R.id.home )
        {
            // Up closes the screen with finish, and the menu event is reported as handled.
            finish();
            return true;
        }

        return super.onOptionsItemSelected( item );
    }
}
