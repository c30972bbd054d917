/*
 * Holds the name, date and amount texts, the card and the delete and edit buttons of one
 * prescription row. These are looked up once per inflated view.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Views of one R.layout.item_prescription row.
 */
public class PrescriptionViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText, dateText, amountText;
    public View cardLayout;
    public ImageView deleteButton, editButton;

    public PrescriptionViewHolder(View itemView) {
        super(itemView);
        // Lookups are unchecked, so a missing id leaves a null field.
        nameText = itemView.findViewById(R.id.nameText);
        dateText = itemView.findViewById(R.id.dateText);
        amountText = itemView.findViewById(R.id.amountText);
        cardLayout = itemView.findViewById(R.id.cardLayout);
        deleteButton = itemView.findViewById(R.id.deleteButton);
        editButton = itemView.findViewById(R.id.editButton);
    }
}
