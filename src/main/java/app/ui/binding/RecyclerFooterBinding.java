/*
 * Binds the R.layout.activity_date_format_selection layout, whose root must be a
 * CoordinatorLayout, to a RecyclerView and a footer section. inflate creates the layout and passes
 * it to bind. bind finds the RecyclerView by the recycler_view id and the footer view by the
 * footerSection id. It wraps the footer in IncludedLayoutBinding before building the binding. A
 * missing view stops bind with an exception that names the id it was looking for.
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

public final class RecyclerFooterBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludedLayoutBinding footerSection;

    @NonNull
    private final CoordinatorLayout rootView;

    private RecyclerFooterBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludedLayoutBinding footerSection) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.footerSection = footerSection;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and no container supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_date_format_selection, parent, false);
        // A true attachToParent requires a non-null parent; addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFooterBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // This id differs from the list id that the nested recycler sections use.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.footerSection;
            // Only views under rootView are searched, not rootView itself.
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // Any exception from IncludedLayoutBinding.bind comes out of this call unchanged.
            IncludedLayoutBinding binding_footerSection = IncludedLayoutBinding.bind(footerSection);

            return new RecyclerFooterBinding(
                    (CoordinatorLayout) rootView,
                    recyclerView,
                    binding_footerSection
            );
        }
        // Example: recycler_view found but footerSection absent: id is R.id.footerSection, and its
        // package:id/name string ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
