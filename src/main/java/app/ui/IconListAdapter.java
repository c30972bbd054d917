/*
 * Shows a title and an icon for each IconItem in a RecyclerView. onCreateViewHolder inflates
 * item_icon through a LayoutInflater built once in the constructor. The inner IconViewHolder finds
 * both views once per inflated row, and onBindViewHolder casts to it and calls bindIcon.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import app.model.IconItem;

import java.util.Collections;
import java.util.List;

public class IconListAdapter extends RecyclerView.Adapter {
    SharedPreferences prefs;
    /**
     * The constructor replaces this empty default with the caller's list.
     */
    List items = Collections.EMPTY_LIST;
    private final Context context;
    private final LayoutInflater inflater;

    public IconListAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void bindIcon(IconViewHolder holder, int position) {
        IconItem item = (IconItem) items.get(position);
        holder.titleView.setText(item.getTitle());
        // The icon comes from this item's own icons collection, indexed by the row position, with
        // 0 as the fallback resource id. For example, row 3 reads entry 3 of the fourth item's
        // icons.
        holder.iconView.setImageResource(item.getIcons().getResourceId(position, 0));
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_icon, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindIcon((IconViewHolder) holder, position);
    }

    /**
     * Holds the title and icon views, looked up once when the row is inflated, so binding does not
     * search the layout again.
     */
    class IconViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public IconViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.titleTextView);
            iconView = view.findViewById(R.id.iconImageView);
        }
    }
}
