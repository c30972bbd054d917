/*
 * Holds typed references to the floating action button and the included form of the fab layout.
 * inflate creates the layout and passes its root to bind. bind finds the button and then the form
 * container by id, and hands the form's fields to FormBinding2.bind. A missing id ends the lookups
 * and throws a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import androidx.viewbinding.ViewBindings;

public final class FabLayoutBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FormBinding2 includedForm;

  private FabLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull FormBinding2 includedForm) {
    this.rootView = rootView;
    this.fab = fab;
    this.includedForm = includedForm;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.included_form;
      View includedForm = ViewBindings.findChildViewById(rootView, id);
      if (includedForm == null) {
        break missingId;
      }
      // A view missing inside the form makes FormBinding2.bind throw with one of the form's own
      // ids, not an id from this layout.
      FormBinding2 binding_includedForm = FormBinding2.bind(includedForm);

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type fails
      // with ClassCastException.
      return new FabLayoutBinding((CoordinatorLayout) rootView, fab, binding_includedForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
