/*
 * Binds an inner section holding a RecyclerView with id list and an included footer, with a
 * ConstraintLayout at its root. It offers bind only, with no inflate, so it works on a view that
 * another binding has already found, as FabListBinding does with its contentSection view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerSectionBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final IncludedLayoutBinding footerSection;

    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list,
            @NonNull IncludedLayoutBinding footerSection) {
        this.rootView = rootView;
        this.list = list;
        this.footerSection = footerSection;
    }

    @NonNull
    public static RecyclerSectionBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.list;
            // The search runs over the section's own children, so a list view outside this section
            // is not found.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The footer gets its own nested binding; anything it throws surfaces from this call.
            IncludedLayoutBinding binding_footerSection = IncludedLayoutBinding.bind(footerSection);

            // The section root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RecyclerSectionBinding(
                    (ConstraintLayout) rootView,
                    list,
                    binding_footerSection
            );
        }
        // Example: list present but footerSection absent: id holds R.id.footerSection for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
