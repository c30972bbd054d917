/*
 * Lets the user pick filters for the sales order list: an optional customer, a date range and a
 * sort direction. Listeners fill shared fields: the autocomplete sets selectedCustomerId, the
 * spinner sets sortOrder, and the date pickers set fromDate and toDate. applyFilters reads those
 * fields together with the text of the two date fields. It then starts SalesOrderListActivity with
 * the filters as extras and finishes this screen. The date and customer values are saved in
 * onSaveInstanceState and read back in onCreate so they survive a rotation.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder;

import app.ui.binding.FabLayoutBinding;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.EdgeToEdge;

import app.ui.FilterableArrayAdapter;
import entity.CustomerModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class RefineActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener
{
    FabLayoutBinding binding;

    FilterableArrayAdapter customerAdapter;
    /**
     * Zero means no customer is chosen, and applyFilters leaves out the customer extra in that
     * case. An autocomplete pick sets this, and tapping the clear icon of the customer field
     * resets it to zero.
     */
    long selectedCustomerId;
    /**
     * Only the spinner listener sets this: position 0 gives "ASC" and any other position gives
     * "DESC". applyFilters always sends it, whatever its value.
     */
    String sortOrder;

    /**
     * fromDate starts as the current time and toDate starts as null. applyFilters reads each one
     * only when its date field has text, and in this screen only the date picker writes that text.
     */
    Calendar fromDate = Calendar.getInstance(), toDate;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        EdgeToEdge.enable(this);
        binding = FabLayoutBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRoot() );

        // The fields' text comes back by itself after a rotation; the values behind it are kept here.
        if ( savedInstanceState != null )
        {
            // These keys must match the ones written in onSaveInstanceState.
            fromDate = (Calendar) savedInstanceState.getSerializable( Constants.PREF_FROM_DATE );
            toDate = (Calendar) savedInstanceState.getSerializable( Constants.PREF_TO_DATE );
            selectedCustomerId = savedInstanceState.getLong( Constants.PREF_CUSTOMER_ID );
        }

        AppUtils.setupToolbar( context, getResources().getString( R.string.filter_options ), true, false );

        // setup auto complete text view for customer input
        customerAdapter = new FilterableArrayAdapter( this, R.layout.item_customer_autocomplete );
        binding.includedForm.categoryInput.setAdapter( customerAdapter );
        binding.includedForm.categoryInput.setThreshold( 1 ); // query from 1 character
        binding.includedForm.categoryInput.setOnItemClickListener( ( parent, view, position, id ) ->
        {
            // The adapter's items are CustomerModel objects. The id is kept for the filter, and
            // the field shows the customer's name.
            CustomerModel model = (CustomerModel) parent.getItemAtPosition( position );
            selectedCustomerId = model.getId();
            binding.includedForm.categoryInput.setText( model.getName() );
        } );

        // Position 1 is preselected, which the listener below maps to "DESC".
        binding.includedForm.spinner.setSelection( 1 );
        binding.includedForm.spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected( AdapterView<?> adapterView, View view, int position, long id )
            {
                if ( position == 0 )
                {
                    sortOrder = "ASC";
                }
                else
                {
                    sortOrder = "DESC";
                }
            }

            @Override
            public void onNothingSelected( AdapterView<?> adapterView )
            {
            }
        } );

        // The touch listener handles the clear icon at the end of each field. The click listener
        // opens the date pickers and the sort spinner.
        binding.includedForm.categoryInput.setOnTouchListener( this );
        binding.includedForm.nameInput.setOnTouchListener( this );
        binding.includedForm.noteInput.setOnTouchListener( this );

        binding.includedForm.nameInput.setOnClickListener( this );
        binding.includedForm.noteInput.setOnClickListener( this );
        binding.includedForm.imageView.setOnClickListener( this );

        binding.fab.setOnClickListener( this );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState( outState );
        outState.putSerializable( Constants.PREF_FROM_DATE, fromDate );
        outState.putSerializable( Constants.PREF_TO_DATE, toDate );
        outState.putLong( Constants.PREF_CUSTOMER_ID, selectedCustomerId );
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
        }

        return false;
    }

    /**
     * Treats a finger lift over the end compound drawable (index 2 of getCompoundDrawables) as a
     * tap on a clear icon. For example, with getRight() at 1000 and a 48-wide icon, any raw x of
     * 952 or more clears the field. Returning true consumes the event, so the click listener does
     * not also open a date picker. Returning false lets a tap elsewhere in the field reach
     * onClick.
     */
    @Override
    public boolean onTouch( View view, MotionEvent event )
    {
        switch ( view.getId() )
        {
            case R.id.category_input:
            {
                if ( event.getAction() == MotionEvent.ACTION_UP )
                {
                    if ( ( event.getRawX() >= ( binding.includedForm.categoryInput.getRight() - binding.includedForm.categoryInput.getCompoundDrawables()[2].getBounds().width() ) ) )
                    {
                        binding.includedForm.categoryInput.getText().clear();
                        // The id must be reset along with the text, or a cleared customer would
                        // still be sent as a filter.
                        selectedCustomerId = 0;
                        return true;
                    }
                }
                break;
            }
            case R.id.name_input:
            {
                if ( event.getAction() == MotionEvent.ACTION_UP )
                {
                    if ( ( event.getRawX() >= ( binding.includedForm.nameInput.getRight() - binding.includedForm.nameInput.getCompoundDrawables()[2].getBounds().width() ) ) )
                    {
                        binding.includedForm.nameInput.getText().clear();
                        return true;
                    }
                }
                break;
            }
            case R.id.note_input:
            {
                if ( event.getAction() == MotionEvent.ACTION_UP )
                {
                    if ( ( event.getRawX() >= ( binding.includedForm.noteInput.getRight() - binding.includedForm.noteInput.getCompoundDrawables()[2].getBounds().width() ) ) )
                    {
                        binding.includedForm.noteInput.getText().clear();
                        return true;
                    }
                }
                break;
            }
        }

        return false;
    }

    /**
     * Opens a date picker for the field whose view id is passed in. The id decides whether the
     * picked date becomes fromDate or toDate, and which text field shows it.
     */
    public void showDatePicker( int id )
    {
        final Calendar calendar = Calendar.getInstance( TimeZone.getDefault() );
        DatePickerDialog.OnDateSetListener listener = ( view, year, monthOfYear, dayOfMonth ) ->
        {
            switch ( id )
            {
                case R.id.name_input:
                {
                    // From is set to the start of the day (00:00) and To to the last millisecond
                    // of its day, so that whole day is included. Picking 5 March for both gives
                    // 5 March 00:00 to 23:59:59.999. monthOfYear is zero-based, the same as Calendar.
                    fromDate = new GregorianCalendar( year, monthOfYear, dayOfMonth );
                    binding.includedForm.nameInput.setText( AppUtils.getDateFormat( context ).format( fromDate.getTime() ) );
                    break;
                }
                case R.id.note_input:
                {
                    toDate = new GregorianCalendar( year, monthOfYear, dayOfMonth, 23, 59, 59 );
                    toDate.set( Calendar.MILLISECOND, 999 );
                    binding.includedForm.noteInput.setText( AppUtils.getDateFormat( context ).format( toDate.getTime() ) );
                    break;
                }
            }
        };

        // The dialog opens on today's date in the default time zone.
        new DatePickerDialog( this, listener, calendar.get( Calendar.YEAR ), calendar.get( Calendar.MONTH ), calendar.get( Calendar.DAY_OF_MONTH ) ).show();
    }

    @SuppressLint( "NonConstantResourceId" )
    @Override
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
            case R.id.form_image:
            {
                // Tapping the image opens the sort spinner's dropdown.
                binding.includedForm.spinner.performClick();
                break;
            }
            case R.id.name_input:
            case R.id.note_input:
            {
                showDatePicker( v.getId() );
                break;
            }
            case R.id.fab:
            {
                applyFilters();
                break;
            }
        }
    }

    /**
     * Filters are accepted only when both date fields are filled or both are empty. For example, a
     * filled From with an empty To shows a toast and starts nothing. Each extra is added only when
     * its value is set, except the sort order, which is always added.
     */
    private void applyFilters()
    {
        String fromDateString = binding.includedForm.nameInput.getText().toString();
        String toDateString = binding.includedForm.noteInput.getText().toString();

        if ( ( fromDateString.equals( "" ) && toDateString.equals( "" ) ) || ( !fromDateString.equals( "" ) && !toDateString.equals( "" ) ) )
        {
            Intent intent = new Intent( this, SalesOrderListActivity.class );

            if ( selectedCustomerId != 0 )
            {
                intent.putExtra( Constants.PREF_CUSTOMER_ID, selectedCustomerId );
            }

            if ( !fromDateString.equals( "" ) )
            {
                // The extra is the Date taken from the Calendar, not the Calendar itself.
                intent.putExtra( Constants.PREF_FROM_DATE, fromDate.getTime() );
            }

            if ( !toDateString.equals( "" ) )
            {
                intent.putExtra( Constants.PREF_TO_DATE, toDate.getTime() );
            }

            intent.putExtra( Constants.PREF_SORTING_TYPE, sortOrder );

            // SINGLE_TOP reuses an instance of the list activity that is already at the top of the
            // stack instead of creating a new one.
            intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
            startActivity( intent );
            finish();
        }
        else
        {
            UiHelper.showToast( this, getResources().getString( R.string.select_from_date_to_date ), true, Thread.currentThread().getStackTrace()[2].getLineNumber() );
        }
    }
}
