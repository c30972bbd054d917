/*
 * Gives typed access to the R.layout.activity_eye_prescription_list layout, whose root must be a
 * CoordinatorLayout. inflate builds the layout, and bind, whether reached from inflate or called
 * directly, finds the header, a floating action button and the contentSection view by id. The
 * header is wrapped in HeaderBinding and the content section in RecyclerTitleBinding, which looks
 * up a list, a footer and a title inside it. All references are final and set once. Whichever
 * required view is found missing first is named in the exception bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public final class FabRecyclerBinding {

    @NonNull
    public final HeaderBinding headerSection;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerTitleBinding listSection;

    @NonNull
    private final CoordinatorLayout rootView;

    private FabRecyclerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull HeaderBinding headerSection,
            @NonNull FloatingActionButton fab,
            @NonNull RecyclerTitleBinding listSection) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.fab = fab;
        this.listSection = listSection;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays detached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_eye_prescription_list, parent, false);
        // parent is dereferenced without a check here, so callers passing true must also pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabRecyclerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.headerSection;
            // The search covers rootView's children and their subtrees, never rootView itself.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Bound before the fab is looked up, so any exception from HeaderBinding.bind is the
            // one the caller sees.
            HeaderBinding binding_headerSection = HeaderBinding.bind(headerSection);

            // fabRecycler is this layout's button id, stored under the common fab field name.
            id = R.id.fabRecycler;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.contentSection;
            View listSection = ViewBindings.findChildViewById(rootView, id);
            if (listSection == null) {
                break missingId;
            }
            // RecyclerTitleBinding requires the contentSection view to be a ConstraintLayout
            // containing list, footerSection and listTitle ids.
            RecyclerTitleBinding binding_listSection = RecyclerTitleBinding.bind(listSection);

            // A root of any type other than CoordinatorLayout raises ClassCastException at this
            // cast.
            return new FabRecyclerBinding(
                    (CoordinatorLayout) rootView,
                    binding_headerSection,
                    fab,
                    binding_listSection
            );
        }
        // Example: with the header bound but fabRecycler absent, id is R.id.fabRecycler, so the
        // exception text ends with that id's package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
