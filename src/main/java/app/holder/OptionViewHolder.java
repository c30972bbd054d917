/*
 * Holds the label and the tappable container of one picker row.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Row of R.layout.item_option for OptionAdapter and DateFormatAdapter.
 */
public class OptionViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public View itemLayout;

    public OptionViewHolder(View view) {
        super(view);
        // Clicks go on itemLayout, not itemView, so the clickable area is whatever that view
        // covers.
        nameText = view.findViewById(R.id.nameText);
        itemLayout = view.findViewById(R.id.itemLayout);
    }
}
