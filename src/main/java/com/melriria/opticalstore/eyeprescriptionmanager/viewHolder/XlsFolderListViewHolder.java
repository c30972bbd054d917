/*
 * Holds the two views of a folder row, the container and the folder name text, filled by
 * ButterKnife when the holder is built.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class XlsFolderListViewHolder extends RecyclerView.ViewHolder {
    /**
     * The field name differs from its ID, tv_folder_name_row; the lookup goes by the ID.
     */
    @BindView(R.id.tv_folder_name_row)
    public TextView tv_folder_name;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;

    public XlsFolderListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
