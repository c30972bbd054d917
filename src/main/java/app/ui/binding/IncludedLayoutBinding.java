package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

/**
 * Binds the included toolbar layout (R.layout.toolbar_layout): an AppBarLayout holding the Toolbar
 * R.id.toolbar with its title text R.id.txtTitle. The include's own id may be anything.
 */
public final class IncludedLayoutBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    private final AppBarLayout rootView;

    private IncludedLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle != null) {
                return new IncludedLayoutBinding((AppBarLayout) rootView, toolbar, txtTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
