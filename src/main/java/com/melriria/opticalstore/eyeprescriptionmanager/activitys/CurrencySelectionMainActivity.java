package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.ArrayList;

/**
 * First-run setup screen. Currency and date format are saved as spinner positions in preferences,
 * and the next button then moves on.
 */
public class CurrencySelectionMainActivity extends BaseActivity implements View.OnClickListener {
    ArrayList<String> currencyList = new ArrayList<>();
    ArrayAdapter<String> adapter;
    Spinner currencySpinner, dateFormatSpinner;
    ImageView currencyImageView, dateImageView;
    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_selection_main);

        initViews();
    }

    private void initViews() {
        currencySpinner = findViewById(R.id.spin_currencysellection_actvy);
        dateFormatSpinner = findViewById(R.id.spin_dateformatsellection_actvy);

        currencyImageView = findViewById(R.id.iv_selectcurrency_actvy);
        dateImageView = findViewById(R.id.iv_selectdate_actvy);

        nextButton = findViewById(R.id.btn_next_currencyacty);

        // Filled before the adapter is built, so the spinner shows every currency on first layout.
        populateCurrencies();

        adapter = new ArrayAdapter<String>(context, R.layout.simple_listview_white, currencyList);
        currencySpinner.setAdapter(adapter);

        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The saved value is the list position, not the name, so reordering currency_array
                // changes what old saved values mean. A spinner also fires this for its initial
                // selection, so position 0 is written without any user action.
                preferencesEditor.putInt(context.getResources().getString(R.string.pref_currency), position).commit();
                AppUtils.log("on Item Selected", "" + position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Also saved as a position, so the order of the date format entries must stay
                // stable.
                preferencesEditor.putInt(context.getResources().getString(R.string.pref_dateformat), position).commit();
                AppUtils.log("on Item Selected", "" + position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        nextButton.setOnClickListener(this);

        currencyImageView.setOnClickListener(this);
        dateImageView.setOnClickListener(this);
    }

    private void populateCurrencies() {
        // One entry per element of currency_array, with the same index passed to getCurrencyName.
        for (int i = 0; i < context.getResources().getStringArray(R.array.currency_array).length; i++) {

            currencyList.add(AppUtils.getCurrencyName(context, i));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_selectcurrency_actvy: {
                // The image views only open the matching spinner's dropdown.
                currencySpinner.performClick();
                break;
            }
            case R.id.iv_selectdate_actvy: {
                dateFormatSpinner.performClick();
                break;
            }
            case R.id.btn_next_currencyacty: {
                // The flag defaults to true when absent, so a fresh install goes to the
                // guidelines. Both paths clear the task, so back cannot return to this screen.
                if (preferences.getBoolean("pref_first_time_V2", true)) {
                    openUserGuidelines(false);
                } else {
                    openMainActivity(false);
                }
                break;
            }
            default:
                break;
        }
    }
}
