/*
 * Binds a list of AppDetailModel rows into app cards for a RecyclerView. onCreateViewHolder
 * inflates item_app_detail into an AppViewHolder, and onBindViewHolder casts the holder and hands
 * it to bindApp. bindApp loads the icon through Picasso, fills in the name and description, and
 * wires the card to open that app's store listing under the other-apps analytics page name.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.model.App.AppDetailModel;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AnalyticsHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.squareup.picasso.Picasso;

import app.holder.AppViewHolder;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList items;

    public AppListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The row is read from items again at each use instead of being cached. The click lambda
     * captures position, so a tap opens whatever entry sits at that index when it is tapped.
     */
    public void bindApp(AppViewHolder holder, int position) {
        try {
            Picasso.get().load(((AppDetailModel) items.get(position)).getApp_icon()).into(holder.iconImage);
        } catch (Exception ex) {
            AppUtils.logMessage("App List", ex.getMessage());
        }
        holder.nameText.setText(((AppDetailModel) items.get(position)).getApp_name());
        holder.descriptionText.setText(((AppDetailModel) items.get(position)).getApp_description());

        holder.cardLayout.setOnClickListener(view -> {
            AppUtils.openAppListing(context, ((AppDetailModel) items.get(position)).getApp_package(), true, AnalyticsHelper.otherAppsPageName);
        });

        // The action button replays the card's click, so both targets open the same listing.
        holder.actionButton.setOnClickListener(view -> {
            holder.cardLayout.callOnClick();
        });
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_detail, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindApp((AppViewHolder) holder, position);
    }
}
