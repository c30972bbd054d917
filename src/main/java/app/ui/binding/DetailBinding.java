/*
 * Holds typed references to the views of the detail layout so callers skip repeated lookups.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order, wraps the two included layouts in their own binding classes, and builds the
 * holder. The first lookup that returns null ends the chain and raises a NullPointerException that
 * names that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import androidx.viewbinding.ViewBindings;

public final class DetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the view found under R.id.included_header, bound through HeaderBinding.bind.
   */
  @NonNull
  public final HeaderBinding includedPanel;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Wraps the view found under R.id.included_form, bound through ListBinding.bind.
   */
  @NonNull
  public final ListBinding includedFooter;

  @NonNull
  public final TextView titleView;

  private DetailBinding(@NonNull CoordinatorLayout rootView, @NonNull HeaderBinding includedPanel,
      @NonNull ConstraintLayout layout, @NonNull FloatingActionButton fab,
      @NonNull ListBinding includedFooter, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.includedPanel = includedPanel;
    this.layout = layout;
    this.fab = fab;
    this.includedFooter = includedFooter;
    this.titleView = titleView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and the root is then added here. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by its resource name.
    int id;
    // Each break skips the constructor and jumps to the error path below, with id still holding
    // the failed lookup; a missing detail_fab, for example, leaves id equal to R.id.detail_fab,
    // and included_form and detail_title are never checked.
    missingId: {
      id = R.id.included_header;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      HeaderBinding binding_includedPanel = HeaderBinding.bind(includedPanel);

      id = R.id.detail_layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.detail_fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.included_form;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ListBinding binding_includedFooter = ListBinding.bind(includedFooter);

      id = R.id.detail_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException for a root that is not a
      // CoordinatorLayout.
      return new DetailBinding((CoordinatorLayout) rootView, binding_includedPanel, layout, fab,
          binding_includedFooter, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
