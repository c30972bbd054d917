package com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import app.ui.AppListAdapter;
import callback.AppListCallback;

/**
 * Grid of popular apps. The adapter wraps Constants.selectedItems itself, so this screen only
 * triggers the load and refreshes the grid when the loader reports back.
 */
public class PopularAppsActivity extends BaseActivity implements AppListCallback {

    AppListAdapter adapter;
    RecyclerView appList;
    ConstraintLayout constraintLayout;

    @Override
    public void onAppListLoaded(String exceptionMessage) {
        // An empty message means the load succeeded. Any other text is replaced by a generic
        // snackbar, so the actual message is not shown.
        if (exceptionMessage.equals("")) {
            adapter.notifyDataSetChanged();
        } else {
            AppUtils.showSnackbar(context, constraintLayout, getResources().getString(R.string.somethingwentwrong_please_trygain));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_apps);
        AppUtils.logMessage("App List", "" + Constants.selectedItems.size());
        AppUtils.setupToolbar(context, getResources().getString(R.string.popular_apps), true, false);
        appList = findViewById(R.id.rv_applist);
        constraintLayout = findViewById(R.id.constraintlayout);
        // Shares the Constants.selectedItems list. onAppListLoaded only notifies, so new rows
        // must land in this same list to appear.
        adapter = new AppListAdapter(context, Constants.selectedItems);

        // Two columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        appList.setLayoutManager(layoutManager);
        appList.setItemAnimator(new DefaultItemAnimator());
        appList.setAdapter(adapter);
        // Started last so that adapter and constraintLayout are already set when onAppListLoaded
        // uses them.
        AppUtils.fetchAppList(context, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
