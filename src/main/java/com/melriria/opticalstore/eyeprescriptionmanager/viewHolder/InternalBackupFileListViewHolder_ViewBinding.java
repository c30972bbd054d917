/*
 * Sets the five view fields of an InternalBackupFileListViewHolder from the row view given to its
 * constructor, looking each view up by ID and casting it to the field's declared type.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class InternalBackupFileListViewHolder_ViewBinding implements Unbinder {
    public InternalBackupFileListViewHolder_ViewBinding(InternalBackupFileListViewHolder internalBackupFileListViewHolder, View view) {
        // A missing ID or a view of the wrong class throws here, naming the field in the message,
        // so the row layout must keep all five IDs with these view types.
        internalBackupFileListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        internalBackupFileListViewHolder.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        internalBackupFileListViewHolder.tv_file_name_row = Utils.findRequiredViewAsType(view, R.id.tv_file_name_row, "field 'tv_file_name_row'", TextView.class);
        internalBackupFileListViewHolder.tv_updated_on_file_row = Utils.findRequiredViewAsType(view, R.id.tv_updated_on_file_row, "field 'tv_updated_on_file_row'", TextView.class);
        internalBackupFileListViewHolder.iv_share_file_row = Utils.findRequiredViewAsType(view, R.id.iv_share_file_row, "field 'iv_share_file_row'", ImageView.class);
    }

    /**
     * Nothing is cleared here, so the holder's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
