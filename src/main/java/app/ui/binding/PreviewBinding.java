/*
 * Binds the camera layout, a CoordinatorLayout root holding one CameraX PreviewView. The inflate
 * methods create that layout and pass its root to bind, which throws if the preview view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class PreviewBinding {
   public final PreviewView preview;
   private final CoordinatorLayout rootLayout;

   private PreviewBinding(CoordinatorLayout rootView, PreviewView preview) {
      this.rootLayout = rootView;
      this.preview = preview;
   }

   public static PreviewBinding bind(View view) {
      // Only one lookup is made, so the error always names R.id.preview. A view under that id of
      // another type raises ClassCastException instead.
      PreviewView preview = (PreviewView)ViewBindings.findChildViewById(view, R.id.preview);
      if (preview != null) {
         return new PreviewBinding((CoordinatorLayout)view, preview);
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.preview));
   }

   public static PreviewBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   public static PreviewBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Unattached inflation hands bind the layout's own root; addView then attaches it only on
      // request.
      View root = inflater.inflate(R.layout.camera, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return PreviewBinding.bind(root);
   }

   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
