/*
 * Holds the views of one eye-record row: five texts, two containers and the delete and edit
 * buttons. These are looked up once when the row is inflated.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Views of one R.layout.item_eye_record row.
 */
public class EyeRecordViewHolder extends RecyclerView.ViewHolder {
    public TextView idText, nameText, detailsText, dateText, amountText;
    public View contentLayout, cardLayout;
    public ImageView deleteButton, editButton;

    public EyeRecordViewHolder(View itemView) {
        super(itemView);
        // There are no null checks, so a layout missing any of these ids fails only later, when a
        // field is used.
        idText = itemView.findViewById(R.id.idText);
        nameText = itemView.findViewById(R.id.nameText);
        detailsText = itemView.findViewById(R.id.detailsText);
        dateText = itemView.findViewById(R.id.dateText);
        amountText = itemView.findViewById(R.id.amountText);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        cardLayout = itemView.findViewById(R.id.cardLayout);
        deleteButton = itemView.findViewById(R.id.deleteButton);
        editButton = itemView.findViewById(R.id.editButton);
    }
}
