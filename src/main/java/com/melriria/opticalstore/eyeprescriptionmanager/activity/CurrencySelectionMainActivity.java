/*
 * Lets the user choose two currencies from spinners filled with labels from AppUtils, one label
 * for each entry of the currency_name array. Each spinner's position is written to preferences
 * whenever a selection is reported, and the saved positions are restored when the screen is built.
 * The two image views open the spinners. The action button moves on as a fresh task: to the user
 * guidelines while pref_first_time_V2 is true or unset, and to the main screen otherwise.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import app.ui.binding.FormSpinnerBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.EdgeToEdge;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.ArrayList;

public class CurrencySelectionMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw list holding one label per currency index. The adapter reads it, so loadCurrencyNames
     * has to fill it before the adapter is created.
     */
    ArrayList currencyNames = new ArrayList();
    ArrayAdapter currencyAdapter;
    FormSpinnerBinding binding;

    private void setupViews() {

        //load list with currency names from resource
        loadCurrencyNames();
        // currency adapter
        currencyAdapter = new ArrayAdapter(context, R.layout.spinner_item, currencyNames);
        //currency spinner
        binding.firstSpinner.setAdapter(currencyAdapter);
        // The saved positions are shown first, so the initial selection callbacks save them again
        // rather than position 0.
        binding.firstSpinner.setSelection(preferences.getInt(context.getResources().getString(R.string.pref_first_currency_position), 0));
        // Missing keys default to position 0, the first currency label.
        binding.secondSpinner.setSelection(preferences.getInt(context.getResources().getString(R.string.pref_second_currency_position), 0));

        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int firstPosition, long id) {
                //put currency position to preference every time user selects
                preferencesEditor.putInt(context.getResources().getString(R.string.pref_first_currency_position), firstPosition).commit();
                UiHelper.logMessage("on Item Selected", String.valueOf(firstPosition), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int secondPosition, long id) {

                //put currency position to preference every time user selects
                preferencesEditor.putInt(context.getResources().getString(R.string.pref_second_currency_position), secondPosition).commit();
                UiHelper.logMessage("on Item Selected", String.valueOf(secondPosition), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.actionButton.setOnClickListener(this);
        binding.centerImage.setOnClickListener(this);
        binding.rightImage.setOnClickListener(this);
    }

    // load currencyNames array from resource
    private void loadCurrencyNames() {
        // The loop bound is the length of currency_name, and index i goes to getCountryLabel, so
        // the label list always has exactly as many entries as that array.
        for (int i = 0; i < context.getResources().getStringArray(R.array.currency_name).length; i++) {
            currencyNames.add(AppUtils.getCountryLabel(context, i));
        }

    }


    /**
     * Resource ids are used as case labels, which lint flags when ids are not compile-time
     * constants; the annotation silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.actionButton:

                // pref_first_time_V2 defaults to true, so a first run with no stored key goes to
                // the guidelines. Nothing in this screen changes that key.
                if (preferences.getBoolean("pref_first_time_V2", true)) {
                    // false adds the task-clearing flags, so this screen is removed and back from
                    // the next one leaves the app.
                    openUserGuidelines(false);
                } else {
                    openMain(false);
                }
                break;

            // The right image opens the first spinner and the center image opens the second.
            case R.id.rightImage:
                binding.firstSpinner.performClick();
                break;
            case R.id.centerImage:
                binding.secondSpinner.performClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = FormSpinnerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupViews needs both the binding and the preferences field that BaseActivity sets, so
        // it has to run after super.onCreate and after inflation.
        setupViews();

    }
}
