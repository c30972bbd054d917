/*
 * Holds the label and amount texts of one total row.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Views of one R.layout.item_item_total row: a label and its amount.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView labelText, amountText;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // A missing id yields a null field, with no error at this point.
        labelText = itemView.findViewById(R.id.labelText);
        amountText = itemView.findViewById(R.id.amountText);
    }
}
