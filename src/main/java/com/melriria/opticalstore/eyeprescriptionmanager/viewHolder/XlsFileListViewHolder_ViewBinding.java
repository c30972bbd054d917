/*
 * Fills the five view fields of an XlsFileListViewHolder by ID lookup in the row view, casting
 * each to its field's type.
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

public class XlsFileListViewHolder_ViewBinding implements Unbinder {
    public XlsFileListViewHolder_ViewBinding(XlsFileListViewHolder xlsFileListViewHolder, View view) {
        // The quoted text appears only in the exception raised when the ID is missing or the view
        // has another class; it does not affect which view is found.
        xlsFileListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        xlsFileListViewHolder.frameLayout = Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        xlsFileListViewHolder.tv_file_name_row = Utils.findRequiredViewAsType(view, R.id.tv_file_name_row, "field 'tv_file_name_row'", TextView.class);
        xlsFileListViewHolder.tv_updated_on_file_row = Utils.findRequiredViewAsType(view, R.id.tv_updated_on_file_row, "field 'tv_updated_on_file_row'", TextView.class);
        xlsFileListViewHolder.iv_share_file_row = Utils.findRequiredViewAsType(view, R.id.iv_share_file_row, "field 'iv_share_file_row'", ImageView.class);
    }

    /**
     * Releases nothing, leaving the fields set.
     */
    @Override
    public void unbind() {
    }
}
