/*
 * Caches the icon, texts, card and action button of one app row so they are looked up once per
 * inflated view.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Row of R.layout.item_app_detail for AppListAdapter.
 */
public class AppViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView nameText;
    public TextView descriptionText;
    public View cardLayout;
    public View actionButton;

    public AppViewHolder(View view) {
        super(view);
        // findViewById returns null for an id not in the layout, and no field here is checked.
        iconImage = view.findViewById(R.id.iconImage);
        nameText = view.findViewById(R.id.nameText);
        descriptionText = view.findViewById(R.id.descriptionText);
        cardLayout = view.findViewById(R.id.cardLayout);
        actionButton = view.findViewById(R.id.actionButton);
    }
}
