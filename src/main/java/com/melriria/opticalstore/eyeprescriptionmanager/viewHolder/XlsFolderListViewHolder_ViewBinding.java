/*
 * Sets the folder name text and container of an XlsFolderListViewHolder by looking each up by ID
 * in the row view; either one missing or of the wrong class throws.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class XlsFolderListViewHolder_ViewBinding implements Unbinder {
    public XlsFolderListViewHolder_ViewBinding(XlsFolderListViewHolder xlsFolderListViewHolder, View view) {
        // The ID ends in _row while the field does not; only the ID decides which view is found.
        xlsFolderListViewHolder.tv_folder_name = Utils.findRequiredViewAsType(view, R.id.tv_folder_name_row, "field 'tv_folder_name'", TextView.class);
        xlsFolderListViewHolder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
