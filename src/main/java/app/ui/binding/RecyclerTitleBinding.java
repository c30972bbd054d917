/*
 * Binds an inner section with a ConstraintLayout root that holds a RecyclerView, an included
 * footer and a title TextView. It offers bind only, and FabRecyclerBinding applies it to the
 * contentSection view of its layout. Lookups run as list, footer, then title, and the first one
 * that is absent is named in the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class RecyclerTitleBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final IncludedLayoutBinding footerSection;

    @NonNull
    public final TextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    private RecyclerTitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludedLayoutBinding footerSection,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.footerSection = footerSection;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerTitleBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.list;
            // The lookup uses the list id, even though the field is named recyclerView.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            // The footer's binding is built before the title is checked, so a footer failure hides
            // a missing title.
            IncludedLayoutBinding binding_footerSection = IncludedLayoutBinding.bind(footerSection);

            id = R.id.listTitle;
            // The title is required; a section without listTitle fails here even when the list and
            // footer bind.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // A section root that is not a ConstraintLayout raises ClassCastException at this
            // cast.
            return new RecyclerTitleBinding(
                    (ConstraintLayout) rootView,
                    recyclerView,
                    binding_footerSection,
                    titleText
            );
        }
        // Example: list and footer found but listTitle absent: id is R.id.listTitle, and its
        // package:id/name string is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
