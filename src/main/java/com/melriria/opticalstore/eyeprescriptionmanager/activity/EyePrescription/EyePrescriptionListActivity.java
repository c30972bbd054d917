/*
 * Shows the prescriptions of one customer in a list and opens the add screen for that customer
 * from the floating button. Each time the screen resumes it clears the list and loads the customer
 * by the id in the intent. It then loads that customer's prescriptions into the same list the
 * adapter holds. An empty result shows the title text in place of rows.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.PrescriptionAdapter;
import app.ui.binding.FabRecyclerBinding;

import entity.CustomerModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import customertask.CustomerLoader;
import prescriptiontask.PrescriptionListLoader;
import listener.PrescriptionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EyePrescriptionListActivity extends BaseActivity implements PrescriptionsListener, View.OnClickListener {
    PrescriptionAdapter adapter;
    FabRecyclerBinding binding;
    /**
     * The same list instance is handed to the adapter, so rows change by clearing or filling this
     * list and then calling notifyDataSetChanged.
     */
    List prescriptions = new ArrayList<>();
    /**
     * Replaced by the loaded customer in onResume; until then the button sends the placeholder's
     * id.
     */
    CustomerModel patient;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fabRecycler:
                // The new prescription screen gets only the customer id, which puts it into add
                // mode.
                Intent intent = new Intent(context, EyePrescriptionAddEditActivity.class);
                intent.putExtra(Constants.PREF_CUSTOMER_ID, patient.getId());
                context.startActivity(intent);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = FabRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdManager.loadBannerAd(context, null);
        AppUtils.setupToolbar(context, getResources().getString(R.string.prescription), true, false);
        patient = new CustomerModel();
        adapter = new PrescriptionAdapter(context, prescriptions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.listSection.recyclerView.setLayoutManager(layoutManager);
        binding.listSection.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.listSection.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume appends a full reload, so clearing first keeps each prescription from
        // appearing twice after returning from the add screen.
        prescriptions.clear();
        adapter.notifyDataSetChanged();
        new CustomerLoader(context, Objects.requireNonNull(getIntent().getExtras()).getLong(Constants.PREF_CUSTOMER_ID), (error, customer, validId) -> {
            patient = customer;
            (new PrescriptionListLoader(context, patient.getId(), this)).execute();
        }).execute();
    }

    @Override
    public void onPrescriptionsLoaded(String error, List itemList) {
        // On error only a toast is shown; the list stays empty and the title visibility is left as
        // it was.
        if (error.equals("")) {
            prescriptions.addAll(itemList);
            adapter.notifyDataSetChanged();
            if (prescriptions.size() >= 1) {
                binding.listSection.titleText.setVisibility(View.GONE);
            } else {
                binding.listSection.titleText.setVisibility(View.VISIBLE);
            }
        } else {
            UiHelper.showToast(context, error, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
