/*
 * Holds the views of one internal backup file row, with the same five fields as the cloud backup
 * holder, so the adapter can set the name, update time and share icon directly. The constructor
 * fills them through ButterKnife.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class InternalBackupFileListViewHolder extends RecyclerView.ViewHolder {
    /**
     * Silences the lint check that flags resource IDs used in annotations, since R fields may not
     * stay compile-time constants; the same applies to each field below.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_file_name_row)
    public TextView tv_file_name_row;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_updated_on_file_row)
    public TextView tv_updated_on_file_row;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_share_file_row)
    public ImageView iv_share_file_row;

    public InternalBackupFileListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
