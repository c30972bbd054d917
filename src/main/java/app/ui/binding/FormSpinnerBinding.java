/*
 * Collects the eight widgets of the R.layout.activity_currency_selection_main layout, whose root
 * must be a CoordinatorLayout: one button, three images, two spinners and two labels. Unlike the
 * section bindings, this binding has no nested bindings; each widget is found by id directly under
 * the root and stored in a final field. inflate creates the layout and hands it to bind, and bind
 * can also be called on its own with a view inflated elsewhere. Lookups run in a fixed order, and
 * the first missing widget ends bind with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FormSpinnerBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Returned by getRoot; set only by the constructor, which bind alone calls.
     */
    private final CoordinatorLayout rootView;

    private FormSpinnerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull ImageView leftImage,
            @NonNull ImageView centerImage,
            @NonNull ImageView rightImage,
            @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached, and layout_ attributes on it
        // get no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormSpinnerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // layout resource id
        View root = inflater.inflate(R.layout.activity_currency_selection_main, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly; the inflate call itself never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormSpinnerBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.actionButton;
            // findChildViewById looks through rootView's children and their subtrees, so the
            // root's own id would not match.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The three images are looked up as left, center, then right; only this order decides
            // which one is reported when several are absent.
            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.centerImage;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // Both spinners must exist before either label is checked, so a layout missing a
            // spinner and a label reports the spinner.
            id = R.id.firstSpinner;
            Spinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
            if (firstSpinner == null) {
                break missingId;
            }

            id = R.id.secondSpinner;
            Spinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondSpinner == null) {
                break missingId;
            }

            // The labels are plain TextViews, and each must be present just like the other
            // widgets.
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast then requires a
            // CoordinatorLayout root, otherwise ClassCastException.
            return new FormSpinnerBinding(
                    (CoordinatorLayout) rootView,
                    actionButton,
                    leftImage,
                    centerImage,
                    rightImage,
                    firstSpinner,
                    secondSpinner,
                    firstLabel,
                    secondLabel);
        }
        // Example: button and all three images found, firstSpinner absent: id holds
        // R.id.firstSpinner, and getResourceName gives its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
