/*
 * Shows EyePrescriptionSummary rows with id, name, details, date and amount. The view and edit
 * buttons open their screens through AdManager with the record id as an extra. The adapter is its
 * own DeleteListener: the delete button opens a confirmation dialog that carries the bound
 * position, and a confirmed result arrives in onDeleteResult. That method sets the record's status
 * to 0 on a worker thread, then removes the row from the shared list and refreshes on the
 * Handler's thread.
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

import model.EyePrescriptionSummary;

import app.holder.EyeRecordViewHolder;

import java.util.List;

public class EyeRecordAdapter extends RecyclerView.Adapter implements DeleteListener {

    private final Context context;
    private final List items;

    /**
     * The list is held by reference; onDeleteResult removes entries from the caller's list.
     */
    public EyeRecordAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The click lambdas capture item itself, so view and edit use the id of the record shown at
     * bind time even if the list shifts later. Delete passes only the position.
     */
    public void bindHolder(EyeRecordViewHolder holder, int currentPosition) {
        EyePrescriptionSummary item = (EyePrescriptionSummary) items.get(currentPosition);
        holder.idText.setText(String.valueOf(item.getId()));
        holder.nameText.setText(item.getName());
        holder.detailsText.setText(item.getDetails());
        // The date and amount use the app-wide formats from AppUtils, read through this adapter's
        // context on every bind.
        holder.dateText.setText(AppUtils.getDateFormat(context).format(item.getDate()));
        holder.amountText.setText(AppUtils.formatCurrency(context, item.getAmount()));

        holder.contentLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, EyePrescriptionViewActivity.class);
            intent.putExtra(Constants.PREF_EYE_PRESCRIPTION_ID, item.getId());
            AdManager.startActivityIntentWithAd(context, intent);
        });

        holder.deleteButton.setOnClickListener(view -> {
            // The bound position becomes the index passed back to onDeleteResult.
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
    public EyeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_eye_record, parent, false);
        return new EyeRecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((EyeRecordViewHolder) holder, position);
    }

    @Override
    public void onDeleteResult(boolean delete, int index) {
        // A no-argument Handler binds to the looper of the thread running onDeleteResult, so the
        // posted list removal and toast return to that thread. A thread without a looper makes
        // this constructor throw.
        Handler handler = new Handler();
        if (delete) {
            try {
                // Database update off the main thread, list update back on it
                // The row is taken here, on the main thread, and later removed as that object, so
                // a removal posted meanwhile cannot shift it.
                Object item = items.get(index);
                new Thread(() -> {
                    // The record stays in the database; the DAO only sets its status to 0.
                    DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().updateEyePrescriptionStatus(((EyePrescriptionSummary) item).getId(), 0);
                    handler.post(() -> {
                        // remove(Object) drops the first matching element. notifyDataSetChanged
                        // then rebinds every row, which moves the last-row padding and gives each
                        // delete button its new position.
                        items.remove(item);
                        notifyDataSetChanged();

                        UiHelper.showToast(context, context.getResources().getString(R.string.msgPrescriptionDeleted), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    });
                }).start();
            } catch (Exception ex) {
                // This catch covers only the list lookup and the thread start on the calling
                // thread. Exceptions thrown inside the worker thread or the posted block do not
                // reach it.
                UiHelper.showToast(context, ex.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }
}
