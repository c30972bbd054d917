/*
 * Binds the R.layout.activity_customer_list layout, whose root must be a CoordinatorLayout, to
 * three final fields. Both inflate overloads end in bind, and bind can also be used alone on an
 * inflated view. contentLayout is a plain ConstraintLayout that is stored as found. The view with
 * id contentSection is handed to RecyclerSectionBinding.bind, which then looks up its own list and
 * footer inside that view. Lookups run in a fixed order, and the first one that fails decides
 * which id the thrown exception names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public final class FabListBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerSectionBinding listSection;

    @NonNull
    private final CoordinatorLayout rootView;

    private FabListBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FloatingActionButton fab,
            @NonNull RecyclerSectionBinding listSection) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fab = fab;
        this.listSection = listSection;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it without a
        // check; the inflate call above never attaches the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.contentLayout;
            // No nested binding here: the ConstraintLayout is kept as is, while contentSection
            // below gets its own binding.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // This layout uses the plain fab id, unlike the fabForm, fabPanel and fabRecycler ids
            // in the sibling bindings.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.contentSection;
            View listSection = ViewBindings.findChildViewById(rootView, id);
            if (listSection == null) {
                break missingId;
            }
            // RecyclerSectionBinding casts this view to ConstraintLayout and requires list and
            // footerSection ids inside it.
            RecyclerSectionBinding binding_listSection = RecyclerSectionBinding.bind(listSection);

            // A root that is not a CoordinatorLayout fails at this cast with ClassCastException.
            return new FabListBinding(
                    (CoordinatorLayout) rootView,
                    contentLayout,
                    fab,
                    binding_listSection
            );
        }
        // Example: if contentLayout and fab are found but contentSection is not, id holds
        // R.id.contentSection, and getResourceName turns it into its package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
