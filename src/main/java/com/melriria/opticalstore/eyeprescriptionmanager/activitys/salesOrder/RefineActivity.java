/*
 * Collects filters for the sales order list: a customer picked from live search suggestions, an
 * optional date range and a sort direction. It then reopens the list with those values as intent
 * extras. Typing runs a customer search task, and its callback refills the shared suggestion list
 * in place. The chosen customer id, from date and to date live in fields that survive rotation
 * through the instance-state bundle. The edit fields double as clear buttons: a tap on the
 * right-hand icon empties them instead of opening a picker.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.salesOrder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.customer.Customer;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import eyeapp.core.app.ui.adapter.CustomerSuggestionAdapter;
import eyeapp.core.app.ui.callback.customer.CustomerSearchCallback;
import eyeapp.core.app.ui.task.customer.CustomerSearchTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class RefineActivity extends BaseActivity implements CustomerSearchCallback, View.OnTouchListener {
    @BindView(R.id.autotv_customername_refine)
    AutoCompleteTextView autotvCustomernameRefine;
    @BindView(R.id.edt_fromdate_refine)
    EditText edtFromdateRefine;
    @BindView(R.id.edt_todate_refine)
    EditText edtTodateRefine;
    @BindView(R.id.spin_shorttype_refine)
    Spinner spinShorttypeRefine;
    @BindView(R.id.iv_dropdownimage2)
    ImageView ivDropdownimage2;
    @BindView(R.id.floatingab_refine)
    FloatingActionButton floatingabRefine;

    /**
     * The suggestion adapter holds this same list, so onCustomersLoaded must change it in place
     * rather than replace it.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    CustomerSuggestionAdapter customerAdapter;
    /**
     * Starts as the current moment and is replaced with midnight of the picked day. It is only
     * sent when the from field has text.
     */
    Calendar fromDate = Calendar.getInstance();
    Calendar toDate;
    String sortType;
    /**
     * Zero means no customer is chosen. applyFilter then leaves the customer extra out.
     */
    long customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine);
        ButterKnife.bind(this);
        // The fields' text comes back by itself after a rotation; the values behind it are kept here.
        if (savedInstanceState != null) {
            fromDate = (Calendar) savedInstanceState.getSerializable(AppConstants.EXTRA_FROM_DATE);
            toDate = (Calendar) savedInstanceState.getSerializable(AppConstants.EXTRA_TO_DATE);
            customerId = savedInstanceState.getLong(AppConstants.EXTRA_CUSTOMER_ID);
        }
        AppUtils.setupActionBar(context, getResources().getString(R.string.refine_search_title), true, false);
        // A threshold of 1 shows suggestions after the first typed character.
        autotvCustomernameRefine.setThreshold(1);
        customerAdapter = new CustomerSuggestionAdapter(this, R.layout.autocompletetv_customer_row, customers);
        autotvCustomernameRefine.setAdapter(customerAdapter);
        autotvCustomernameRefine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the text also drops the chosen customer, so a stale id is not sent with
                // a blank name.
                if (s.toString().equals("")) {
                    customerId = 0;
                }
                // A new search starts on every keystroke, including the one that empties the
                // field.
                new CustomerSearchTask(context, RefineActivity.this, false).execute(s.toString(), "0");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The id is read from the list at the tapped position, so it relies on the list order
        // matching the rows shown.
        autotvCustomernameRefine.setOnItemClickListener((parent, view, position, id) -> customerId = customers.get(position).getId());

        // Starting on position 1 fires the listener below, so sortType starts as "DESC".
        spinShorttypeRefine.setSelection(1);
        spinShorttypeRefine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                          @Override
                                                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                              // Only position 0 means ascending; any other
                                                              // position gives descending.
                                                              sortType = position == 0 ? "ASC" : "DESC";
                                                          }

                                                          @Override
                                                          public void onNothingSelected(AdapterView<?> parent) {
                                                          }
                                                      }
        );
        // The same listener handles all three fields; onTouch tells them apart by view id.
        autotvCustomernameRefine.setOnTouchListener(this);
        edtFromdateRefine.setOnTouchListener(this);
        edtTodateRefine.setOnTouchListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(AppConstants.EXTRA_FROM_DATE, fromDate);
        outState.putSerializable(AppConstants.EXTRA_TO_DATE, toDate);
        outState.putLong(AppConstants.EXTRA_CUSTOMER_ID, customerId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Items other than Home report as unhandled without going to the superclass.
        return false;
    }

    @OnClick({R.id.edt_fromdate_refine, R.id.edt_todate_refine, R.id.iv_dropdownimage2, R.id.floatingab_refine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_fromdate_refine:
            case R.id.edt_todate_refine:
                // Both date fields share one picker method, which uses the id to decide which date
                // and field to set.
                showDatePicker(view.getId());
                break;
            case R.id.iv_dropdownimage2:
                // The arrow image opens the sort spinner's dropdown, as if the spinner itself were
                // tapped.
                spinShorttypeRefine.performClick();
                break;
            case R.id.floatingab_refine:
                applyFilter();
                break;
        }
    }

    private void applyFilter() {
        String fromDate = edtFromdateRefine.getText().toString();
        String toDate = edtTodateRefine.getText().toString();
        // A range must be complete or absent. Both empty or both filled proceeds; only one filled
        // shows the date_select_refine message instead.
        if ((fromDate.equals("") && toDate.equals("")) || (!fromDate.equals("") && !toDate.equals(""))) {
            Intent intent = new Intent(this, SalesOrderListActivity.class);
            if (customerId != 0) intent.putExtra(AppConstants.EXTRA_CUSTOMER_ID, customerId);
            // The field text decides whether to send a date, but the value sent is the stored
            // Calendar converted to a Date.
            if (!fromDate.equals("")) intent.putExtra(AppConstants.EXTRA_FROM_DATE, this.fromDate.getTime());
            if (!toDate.equals("")) intent.putExtra(AppConstants.EXTRA_TO_DATE, this.toDate.getTime());
            intent.putExtra(AppConstants.EXTRA_SORT_ORDER, sortType);
            // The list is started again, and this screen finishes. With SINGLE_TOP, an instance
            // already on top would get the intent rather than a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.date_select_refine));
        }
    }

    public void showDatePicker(int viewId) {
        // The dialog opens on today's date in the device time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePicker = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            switch (viewId) {
                case R.id.edt_fromdate_refine:
                    // With no time given, the start date is midnight, the first moment of the
                    // chosen day.
                    fromDate = new GregorianCalendar(year, month, dayOfMonth);
                    edtFromdateRefine.setText(AppUtils.getDateFormat(context).format(fromDate.getTime()));
                    break;
                case R.id.edt_todate_refine:
                    // Set to the last millisecond of the chosen day (23:59:59.999) so the range
                    // covers the whole day.
                    toDate = new GregorianCalendar(year, month, dayOfMonth, 23, 59, 59);
                    toDate.set(Calendar.MILLISECOND, 999);
                    edtTodateRefine.setText(AppUtils.getDateFormat(context).format(toDate.getTime()));
                    break;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    @Override
    public void onCustomersLoaded(String exceptionMessage, List<Customer> customers, boolean isUpdate, boolean isExport) {
        if (exceptionMessage.equals("")) {
            // The old suggestions are replaced by the new result, then the adapter is told so the
            // dropdown redraws.
            this.customers.clear();
            this.customers.addAll(customers);
            customerAdapter.notifyDataSetChanged();
        } else {
            AppUtils.showErrorDialog(context, getResources().getString(R.string.data_base_error_message), exceptionMessage);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.autotv_customername_refine:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. A release within
                    // its width from the field's right edge counts as a tap on the clear icon.
                    if (event.getRawX() >= (autotvCustomernameRefine.getRight() - autotvCustomernameRefine.getCompoundDrawables()[2].getBounds().width())) {
                        autotvCustomernameRefine.getText().clear();
                        customerId = 0;
                        // Returning true consumes the touch, so no click follows and the date
                        // picker does not open when the field is cleared.
                        return true;
                    }
                }
                break;
            case R.id.edt_fromdate_refine:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (edtFromdateRefine.getRight() - edtFromdateRefine.getCompoundDrawables()[2].getBounds().width())) {
                        edtFromdateRefine.getText().clear();
                        return true;
                    }
                }
                break;
            case R.id.edt_todate_refine:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (edtTodateRefine.getRight() - edtTodateRefine.getCompoundDrawables()[2].getBounds().width())) {
                        edtTodateRefine.getText().clear();
                        return true;
                    }
                }
                break;
        }
        // Any other touch is left unconsumed, so normal clicks still reach onViewClicked.
        return false;
    }
}
