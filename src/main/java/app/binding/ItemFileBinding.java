/*
 * Binds the views of one backup-file row and fails fast when the layout lacks any of them. inflate
 * creates the row, and bind checks the three children one after another. The layout's root must be
 * a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Binds R.layout.item_file: a Drive backup's name, its date and size, and the restore button.
 */
public final class ItemFileBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView fileNameText;

    public final TextView fileDetailsText;

    public final ImageView restoreButton;

    private ItemFileBinding(LinearLayout rootView, TextView fileNameText, TextView fileDetailsText, ImageView restoreButton) {
        this.rootView = rootView;
        this.fileNameText = fileNameText;
        this.fileDetailsText = fileDetailsText;
        this.restoreButton = restoreButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view manually. A null parent with attachToParent
        // set to true therefore throws.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFileBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup, so on failure the message names the first
        // missing view.
        int id = R.id.fileNameText;
        TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
        if (fileNameText != null) {
            id = R.id.fileDetailsText;
            TextView fileDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (fileDetailsText != null) {
                id = R.id.restoreButton;
                ImageView restoreButton = ViewBindings.findChildViewById(rootView, id);
                if (restoreButton != null) {
                    // Throws ClassCastException if the root is not a LinearLayout, even when all
                    // three children exist.
                    return new ItemFileBinding((LinearLayout) rootView, fileNameText, fileDetailsText, restoreButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
