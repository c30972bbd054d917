/*
 * Binds the listing layout: a CoordinatorLayout root holding an app bar, a floating action button
 * and a form, with the app bar and the form wrapped in their own nested bindings. bind resolves
 * each child in a fixed order and fails on the first one that is missing. The inflate methods
 * build the layout and then call bind on its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class FabBinding {
   public final HeaderBinding header;
   public final FormBinding form;
   public final FloatingActionButton fab;
   private final CoordinatorLayout rootLayout;

   private FabBinding(CoordinatorLayout rootView, HeaderBinding header, FloatingActionButton fab, FormBinding form) {
      this.rootLayout = rootView;
      this.header = header;
      this.fab = fab;
      this.form = form;
   }

   public static FabBinding bind(View view) {
      // id always holds the id being looked up, so the exception at the end names the failing
      // view. For example, a missing fab reports R.id.fab, because id was set just before that
      // lookup.
      int id = R.id.appbar;
      View headerView = ViewBindings.findChildViewById(view, R.id.appbar);
      if (headerView != null) {
         HeaderBinding headerBinding = HeaderBinding.bind(headerView);
         id = R.id.fab;
         FloatingActionButton fab = (FloatingActionButton)ViewBindings.findChildViewById(view, R.id.fab);
         if (fab != null) {
            id = R.id.form;
            View formView = ViewBindings.findChildViewById(view, R.id.form);
            if (formView != null) {
               FormBinding formBinding = FormBinding.bind(formView);
               return new FabBinding((CoordinatorLayout)view, headerBinding, fab, formBinding);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   public static FabBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   public static FabBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the layout's own root for bind, while parent
      // still supplies layout params. Attaching is done by addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.listing, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return FabBinding.bind(root);
   }

   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
