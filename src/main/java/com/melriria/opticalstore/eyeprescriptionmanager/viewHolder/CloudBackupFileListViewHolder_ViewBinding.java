/*
 * Assigns each view field of a CloudBackupFileListViewHolder by finding the view with the matching
 * ID inside the row and casting it to the field's type. ButterKnife.bind in the holder's
 * constructor reaches this class by its name, so the two must keep the same package and naming.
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

public class CloudBackupFileListViewHolder_ViewBinding implements Unbinder {
    public CloudBackupFileListViewHolder_ViewBinding(CloudBackupFileListViewHolder cloudBackupFileListViewHolder, View view) {
        // Each lookup throws, with the quoted field text in the message, if the ID is absent or
        // the view has another class, so the row layout must define all five IDs with these view
        // types.
        cloudBackupFileListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        cloudBackupFileListViewHolder.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        cloudBackupFileListViewHolder.tv_file_name_row = Utils.findRequiredViewAsType(view, R.id.tv_file_name_row, "field 'tv_file_name_row'", TextView.class);
        cloudBackupFileListViewHolder.tv_updated_on_file_row = Utils.findRequiredViewAsType(view, R.id.tv_updated_on_file_row, "field 'tv_updated_on_file_row'", TextView.class);
        cloudBackupFileListViewHolder.iv_share_file_row = Utils.findRequiredViewAsType(view, R.id.iv_share_file_row, "field 'iv_share_file_row'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
