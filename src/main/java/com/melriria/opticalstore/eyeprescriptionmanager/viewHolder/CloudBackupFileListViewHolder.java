/*
 * Holds the views of one cloud backup file row so an adapter can set the file name, update time
 * and share icon without repeated lookups; the constructor fills every public field from the row's
 * layout IDs.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class CloudBackupFileListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_file_name_row)
    public TextView tv_file_name_row;
    @BindView(R.id.tv_updated_on_file_row)
    public TextView tv_updated_on_file_row;
    @BindView(R.id.iv_share_file_row)
    public ImageView iv_share_file_row;

    public CloudBackupFileListViewHolder(View view) {
        super(view);
        // Until this call returns all five fields are null, so nothing may read them before
        // construction ends.
        ButterKnife.bind(this, view);
    }
}
