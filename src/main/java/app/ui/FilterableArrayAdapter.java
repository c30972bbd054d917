/*
 * Supplies customer suggestions for a filtering widget, with rows coming from a database search
 * rather than from ArrayAdapter's own storage. ItemFilter runs a LIKE query in performFiltering
 * and returns the list. publishResults installs that list through setItems and notifies the
 * widget. getItem, getCount and getView read only the items field, so the adapter is empty until a
 * non-empty constraint has been filtered.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import entity.CustomerModel;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterableArrayAdapter extends ArrayAdapter<CustomerModel> {
    Context context;
    private final ItemFilter itemFilter = new ItemFilter();
    private final LayoutInflater inflater;
    private final int resourceId;
    /**
     * This list is replaced as a whole on each publish. The superclass's internal list is never
     * filled, which is why getItem and getCount are overridden to read this field.
     */
    private List<CustomerModel> items;

    public FilterableArrayAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
        items = new ArrayList<>();
        this.resourceId = resourceId;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * setItems only swaps the reference and sends no notification, so every caller follows it with
     * a notify call.
     */
    static void setItems(FilterableArrayAdapter adapter, List<CustomerModel> newItems) {
        adapter.items = newItems;
    }

    @Override
    public CustomerModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; only a fresh row is inflated from resourceId,
        // without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(resourceId, null);
        }

        TextView label = convertView.findViewById(R.id.itemTextView);
        ImageView photo = convertView.findViewById(R.id.itemImageView);

        // requireNonNull throws NullPointerException if the entry at this position is null, before
        // its name or photo is read.
        Objects.requireNonNull(getItem(position));
        label.setText(getItem(position).getName());

        Objects.requireNonNull(getItem(position));
        // A customer with no photo gets a null drawable, so a recycled row does not keep another
        // customer's picture.
        if (getItem(position).getPhoto() != null) {
            Objects.requireNonNull(getItem(position));
            photo.setImageBitmap(AppUtils.decodeBitmap(getItem(position).getPhoto()));

        } else {
            photo.setImageDrawable(null);
        }

        return convertView;
    }

    public class ItemFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // For example, typing "Ann" is lowercased and sent as "%ann%" together with the second
            // argument 0. Whether the match ignores case is decided by the query, not here.
            if (constraint != null && constraint.length() != 0) {
                constraint = constraint.toString().toLowerCase();

                // Wildcards on both sides for a LIKE match
                List<CustomerModel> lstQueryResult = DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().searchCustomers("%" + constraint + "%", 0);
                filterResults.values = lstQueryResult;
                filterResults.count = lstQueryResult.size();
            } else {
                // A null or empty constraint yields an empty list with count 0, so clearing the
                // text clears the suggestions.
                synchronized (lock) {
                    filterResults.values = new ArrayList<>();
                    filterResults.count = 0;
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                setItems(FilterableArrayAdapter.this, (ArrayList<CustomerModel>) results.values);
            } else {
                setItems(FilterableArrayAdapter.this, null);
            }

            // A zero count calls notifyDataSetInvalidated, which tells the widget the data is no
            // longer valid. Any positive count calls notifyDataSetChanged so the rows are redrawn.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
