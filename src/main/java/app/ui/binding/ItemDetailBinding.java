/*
 * Binds the entry layout, a CoordinatorLayout root holding an icon image and two text views. bind
 * looks up icon, title and title_date in that order and builds the binding only if all three
 * exist. inflate and inflateAttached build the layout and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class ItemDetailBinding {
   public final ImageView icon;
   /**
    * Filled from the view with id title_date, not from one named subtitle.
    */
   public final TextView subtitle;
   public final TextView title;
   private final CoordinatorLayout rootLayout;

   private ItemDetailBinding(CoordinatorLayout rootView, ImageView icon, TextView title, TextView subtitle) {
      this.rootLayout = rootView;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }

   public static ItemDetailBinding bind(View view) {
      // id tracks the lookup in progress. For example, a missing title_date leaves id at
      // R.id.title_date for the exception message.
      int id = R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.icon);
      if (icon != null) {
         id = R.id.title;
         TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
         if (title != null) {
            id = R.id.title_date;
            TextView subtitle = (TextView)ViewBindings.findChildViewById(view, R.id.title_date);
            if (subtitle != null) {
               return new ItemDetailBinding((CoordinatorLayout)view, icon, title, subtitle);
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   public static ItemDetailBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   public static ItemDetailBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so bind gets the entry root, then added with addView only when asked.
      // parent may be null only if attachToParent is false.
      View root = inflater.inflate(R.layout.entry, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return ItemDetailBinding.bind(root);
   }

   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
