/*
 * Shows label and amount pairs from SummaryItem rows in a RecyclerView. Each row is an
 * ItemViewHolder built from item_item_total. Each bind reads the row from items and writes its
 * label and its amount, which AppUtils.formatCurrency formats with this adapter's context.
 */
package app.ui;

import app.model.SummaryItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import app.holder.ItemViewHolder;

import java.util.ArrayList;

public class ItemTotalAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList items;

    public ItemTotalAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public void bindItem(ItemViewHolder holder, int position){
        // A single space is appended to every label, so "Frames" is displayed as "Frames ".
        holder.labelText.setText(((SummaryItem) items.get(position)).getLabel() + " ");
        holder.amountText.setText(AppUtils.formatCurrency(context, ((SummaryItem) items.get(position)).getAmount()));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_total, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }
}
