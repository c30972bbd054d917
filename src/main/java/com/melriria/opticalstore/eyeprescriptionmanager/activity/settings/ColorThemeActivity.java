/*
 * Shows the list of colour themes returned by AppUtils.getThemeList in a RecyclerView through
 * ThemeColorAdapter. The up button closes the screen.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import app.ui.ThemeColorAdapter;

import app.ui.binding.RecyclerScreenBinding;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.ArrayList;

public class ColorThemeActivity extends BaseActivity
{
    RecyclerScreenBinding binding;

    ThemeColorAdapter adapter;
    ArrayList themes = new ArrayList();

    /**
     * The adapter is given the themes list before it is filled. After the themes are added, one
     * notifyDataSetChanged shows them all.
     */
    private void loadThemes()
    {
        adapter = new ThemeColorAdapter( context, themes );
        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        binding.recyclerView.setLayoutManager( layoutManager );
        binding.recyclerView.setItemAnimator( new DefaultItemAnimator() );
        binding.recyclerView.setAdapter( adapter );
        themes.addAll( AppUtils.getThemeList( context ) );
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        EdgeToEdge.enable(this);
        binding = RecyclerScreenBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        AppUtils.setupToolbar( context, getResources().getString( R.string.color_theme ), true, false );

        loadThemes();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch ( item.getItemId() )
        {
            case android.R.id.home:
            {
                // Up closes this screen with finish instead of going through onBackPressed.
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected( item );
    }
}
