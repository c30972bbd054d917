/*
 * Holds typed references to the views of the R.layout.activity_customer_view layout, whose root
 * must be a CoordinatorLayout. Either inflate builds that layout and passes it to bind, or a
 * caller runs bind on a view that was already inflated. bind finds the header, the floating action
 * button and the form section by id. It wraps the header and form sections in HeaderBinding and
 * CustomerFormBinding and stores all three in final fields. If a required view is absent, bind
 * throws an exception that names its id.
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

public final class FabFormBinding {

    @NonNull
    public final HeaderBinding headerSection;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final CustomerFormBinding formSection;

    @NonNull
    private final CoordinatorLayout rootView;

    private FabFormBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull HeaderBinding headerSection,
            @NonNull FloatingActionButton fab,
            @NonNull CustomerFormBinding formSection) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.fab = fab;
        this.formSection = formSection;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container to build layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_customer_view, parent, false);
        // The inflater itself never attaches the root. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabFormBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.headerSection;
            // findChildViewById searches the children of rootView and their subtrees, so an id set
            // on rootView itself is not found.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // This nested bind runs before the fab lookup, so anything HeaderBinding.bind throws
            // appears before a missing fab would be reported.
            HeaderBinding binding_headerSection = HeaderBinding.bind(headerSection);

            id = R.id.fabForm;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.contentSection;
            View formSection = ViewBindings.findChildViewById(rootView, id);
            if (formSection == null) {
                break missingId;
            }
            CustomerFormBinding binding_formSection = CustomerFormBinding.bind(formSection);

            // The cast requires the root to be a CoordinatorLayout; any other root type raises
            // ClassCastException here.
            return new FabFormBinding(
                    (CoordinatorLayout) rootView,
                    binding_headerSection,
                    fab,
                    binding_formSection
            );
        }
        // Example: if the header is found but fabForm is absent, id still holds R.id.fabForm, so
        // the message ends with that id's resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
