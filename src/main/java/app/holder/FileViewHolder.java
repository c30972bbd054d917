/*
 * Holds an ItemFileBinding whose root becomes this row's itemView.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFileBinding;

/**
 * Row of DriveFileAdapter, holding its ItemFileBinding.
 */
public class FileViewHolder extends RecyclerView.ViewHolder {
    public final ItemFileBinding binding;

    public FileViewHolder(ItemFileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
