/*
 * Gives typed access to the RecyclerView and toolbar include of R.layout.activity_color_theme
 * under a CoordinatorLayout root. inflate creates that layout and passes the new view to bind;
 * bind finds both views, builds the nested binding and casts the root. A missing view ends in a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerScreenBinding {
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerView;

    public final IncludedLayoutBinding includedBinding;

    private RecyclerScreenBinding(CoordinatorLayout root, RecyclerView recyclerView, IncludedLayoutBinding includedBinding) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }
    /**
     * Looks up recycler_view first and toolbar_layout second. The nested binding is created only
     * when both are present, and the cast comes last.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        // id keeps the last looked-up view id, so the error names the first missing view
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.toolbar_layout;
                View includedView = ViewBindings.findChildViewById(rootView, id);
                if (includedView != null) {
                    IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                    return new RecyclerScreenBinding((CoordinatorLayout) rootView, recyclerView, includedBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. The view is attached on
        // the next line, so parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_color_theme, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    /**
     * Returns the object passed to bind, already typed as CoordinatorLayout by its cast.
     */
    public CoordinatorLayout getRoot() { return rootView; }
}
