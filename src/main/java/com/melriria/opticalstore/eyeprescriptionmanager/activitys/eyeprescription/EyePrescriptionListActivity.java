/*
 * Shows all eye prescriptions of one customer in a list and opens the add screen for a new one.
 * The customer comes from the intent. On every onResume the list is emptied and reloaded by
 * EyePrescriptionListLoadAsynctask, whose result arrives in onPrescriptionListLoaded, so returning
 * from the add or edit screen shows current data.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.eyeprescription;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.Customer;
import com.melriria.opticalstore.eyeprescriptionmanager.model.entity.EyePrescription;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import core.adapter.EyePrescriptionListAdapter;
import core.asynctask.eyeprescription.EyePrescriptionListLoadAsynctask;
import core.listener.eyeprescription.EyePrescriptionListLoadListener;

import java.util.ArrayList;
import java.util.List;

public class EyePrescriptionListActivity extends BaseActivity implements EyePrescriptionListLoadListener {
    /**
     * Only onPrescriptionListLoaded fills this list and only onResume empties it. The adapter gets
     * it at construction and is told of each change.
     */
    List<EyePrescription> prescriptions = new ArrayList<>();
    EyePrescriptionListAdapter adapter;
    Customer customer = new Customer();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.floatingab_add_eye_prescription)
    FloatingActionButton floatingabAddEyePrescription;
    @BindView(R.id.tv_information)
    TextView tvInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_priscription);
        ButterKnife.bind(this);
        ActivityUtils.initialize(context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.eye_prescription_list), true, false);
        // The intent must carry EXTRA_CUSTOMER. Its id scopes the load, and the customer is passed
        // on to the adapter and the add screen.
        customer = (Customer) getIntent().getSerializableExtra(AppConstants.EXTRA_CUSTOMER);

        adapter = new EyePrescriptionListAdapter(context, prescriptions, customer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        rvList.setItemAnimator(itemAnimator);
        rvList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying before the load starts keeps old rows from showing, or being
        // doubled by addAll, while the new list loads. onResume also runs right after onCreate, so
        // this is the first load as well.
        prescriptions.clear();
        adapter.notifyDataSetChanged();
        EyePrescriptionListLoadAsynctask eyePrescriptionListLoadAsynctask = new EyePrescriptionListLoadAsynctask(context, customer.getId(), this);
        eyePrescriptionListLoadAsynctask.execute();
    }

    @OnClick(R.id.floatingab_add_eye_prescription)
    public void onViewClicked() {
        Intent intent = new Intent(context, EyePrescriptionAddEditActivity.class);
        // Only the customer is passed, with no prescription extra, so the add screen opens in add
        // mode.
        intent.putExtra(AppConstants.EXTRA_CUSTOMER, customer);
        context.startActivity(intent);
    }

    @Override
    public void onPrescriptionListLoaded(String errorMsg, List<EyePrescription> list) {
        // An empty message means success. The hint text is hidden when there is at least one
        // prescription and shown for an empty result. On error the list stays empty and only the
        // message is shown.
        if (errorMsg.equals("")) {
            prescriptions.addAll(list);
            adapter.notifyDataSetChanged();
            tvInformation.setVisibility(prescriptions.size() >= 1 ? View.GONE : View.VISIBLE);
        } else {
            AppUtils.showMessage(context, errorMsg);
        }
    }
}
