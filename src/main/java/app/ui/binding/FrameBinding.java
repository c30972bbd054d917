/*
 * Binds the detail layout, a CoordinatorLayout root with one FrameLayout container. The inflate
 * methods build that layout and bind its root, and bind throws if the container is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class FrameBinding {
   public final FrameLayout container;
   private final CoordinatorLayout rootLayout;

   private FrameBinding(CoordinatorLayout rootView, FrameLayout container) {
      this.rootLayout = rootView;
      this.container = container;
   }

   public static FrameBinding bind(View view) {
      // With a single lookup no id tracking is needed, so the error message always names
      // R.id.container.
      FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, R.id.container);
      if (container != null) {
         return new FrameBinding((CoordinatorLayout)view, container);
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.container));
   }

   public static FrameBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   public static FrameBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so bind receives the layout's own root. Attaching is done afterwards
      // with addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return FrameBinding.bind(root);
   }

   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
