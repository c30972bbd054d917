/*
 * Shows EyePrescriptionModel rows with name, date and amount. The card and edit button open the
 * view and edit screens through AdManager with the record id. The delete button opens a
 * confirmation dialog with the bound position. On confirmation, onDeleteResult sets the record's
 * status to 0 on a worker thread, then removes the row by index from the caller's list and
 * refreshes on the Handler's thread.
 */
package app.ui;

import app.dao.DeleteListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription.EyePrescriptionAddEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.EyePrescription.EyePrescriptionViewActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.holder.PrescriptionViewHolder;

import entity.EyePrescriptionModel;

import java.util.List;

/**
 * Shows eye prescriptions. It is also the DeleteListener for its own delete dialogs, so confirming
 * a delete calls onDeleteResult here.
 */
public class PrescriptionAdapter extends RecyclerView.Adapter implements DeleteListener {

    private final Context context;
    /**
     * The caller's list is held by reference, so removals in onDeleteResult also change the
     * caller's list.
     */
    private final List items;

    public PrescriptionAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The card and edit lambdas capture item, so they use the id shown at bind time. Delete
     * carries only currentPosition.
     */
    public void bindHolder(PrescriptionViewHolder holder, int currentPosition) {
        EyePrescriptionModel item = (EyePrescriptionModel) items.get(currentPosition);
        holder.nameText.setText(item.getName());
        holder.dateText.setText(AppUtils.getDateFormat(context).format(item.getDate()));
        holder.amountText.setText(AppUtils.formatCurrency(context, item.getAmount()));

        holder.cardLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, EyePrescriptionViewActivity.class);
            intent.putExtra(Constants.PREF_EYE_PRESCRIPTION_ID, item.getId());
            AdManager.startActivityIntentWithAd(context, intent);
        });

        holder.deleteButton.setOnClickListener(view -> {
            // The bound position is the index that onDeleteResult later receives.
            AppUtils.showDeleteDialog(context, context.getResources().getString(R.string.titleDeleteRecord), context.getResources().getString(R.string.msgDeletePrescription), R.drawable.ic_delete_36dp, currentPosition, this);
        });

        holder.editButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, EyePrescriptionAddEditActivity.class);
            intent.putExtra(Constants.PREF_EYE_PRESCRIPTION_ID, item.getId());
            AdManager.startActivityIntentWithAd(context, intent);
        });

        // Extra bottom padding on the last row only
        if (items.size() == currentPosition + 1) {
            holder.cardLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.cardLayout.setPadding(0, 0, 0, 0);
        }

    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription, parent, false);
        return new PrescriptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PrescriptionViewHolder) holder, position);
    }

    @Override
    public void onDeleteResult(boolean delete, int index) {
        // A no-argument Handler binds to the calling thread's looper. The posted list update runs
        // on whichever thread called onDeleteResult.
        Handler handler = new Handler();
        if (delete) {
            try {
                // Database update off the main thread, list update back on it
                new Thread(() -> {
                    // The row is looked up by index on the worker thread at run time. The record
                    // stays in the database; only its status is set to 0.
                    DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().updateEyePrescriptionStatus(((EyePrescriptionModel) items.get(index)).getId(), 0);
                    handler.post(() -> {
                        // Because index is an int, this is List.remove(int), which removes by
                        // position. notifyDataSetChanged then rebinds every row: after deleting
                        // row 1 of 4, the former row 2 becomes row 1 and its delete button carries
                        // 1.
                        items.remove(index);
                        notifyDataSetChanged();

                        UiHelper.showToast(context, context.getResources().getString(R.string.msgPrescriptionDeleted), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    });
                }).start();
            } catch (Exception ex) {
                // This catch covers only creating and starting the thread. Failures inside the
                // worker or the posted block are not caught here.
                UiHelper.showToast(context, ex.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }
}
