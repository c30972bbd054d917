/*
 * Wraps the R.layout.activity_eye_prescription_view layout, whose root must be a
 * CoordinatorLayout, in a binding with a header, a floating action button and a panel section.
 * inflate creates the layout and always passes it through bind. bind finds each view by id, then
 * builds HeaderBinding over the header view and PanelBinding over the contentSection view. It
 * stores the results in final fields that never change afterwards. A required view that is absent
 * stops bind with an exception naming the id it was looking for.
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

public final class FabPanelBinding {

    @NonNull
    public final HeaderBinding headerSection;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final PanelBinding panelSection;

    @NonNull
    private final CoordinatorLayout rootView;

    private FabPanelBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull HeaderBinding headerSection,
            @NonNull FloatingActionButton fab,
            @NonNull PanelBinding panelSection) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.fab = fab;
        this.panelSection = panelSection;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FabPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_eye_prescription_view, parent, false);
        // addView is called on parent directly, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabPanelBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.headerSection;
            // Only descendants of rootView are searched, not rootView itself.
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The header's own binding is built at once, so a problem inside it surfaces before
            // the fab and panel are checked.
            HeaderBinding binding_headerSection = HeaderBinding.bind(headerSection);

            // fabPanel is the button id specific to this layout; the shared fab field name hides
            // that difference.
            id = R.id.fabPanel;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.contentSection;
            View panelSection = ViewBindings.findChildViewById(rootView, id);
            if (panelSection == null) {
                break missingId;
            }
            // contentSection holds a PanelBinding here, although the same id holds other section
            // types in the sibling layouts.
            PanelBinding binding_panelSection = PanelBinding.bind(panelSection);

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FabPanelBinding(
                    (CoordinatorLayout) rootView,
                    binding_headerSection,
                    fab,
                    binding_panelSection
            );
        }
        // Example: header and fabPanel found, contentSection absent: id is R.id.contentSection,
        // and the message carries its package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
