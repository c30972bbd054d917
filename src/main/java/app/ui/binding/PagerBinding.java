/*
 * Binds the main layout: a CoordinatorLayout root holding primary and secondary buttons, a
 * ConstraintLayout content area, a ViewPager and a LinearLayout bottom bar. bind finds the five
 * views in a fixed order, casts each to its widget type and builds the binding only when all are
 * present. The inflate methods create the layout and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class PagerBinding {
   public final Button primaryButton;
   public final Button secondaryButton;
   public final ConstraintLayout content;
   public final ViewPager pager;
   public final LinearLayout bottomBar;
   private final CoordinatorLayout rootLayout;

   /**
    * Argument order matches both the lookup order in bind and the field order, so keep all three
    * aligned when adding a view.
    */
   private PagerBinding(
      CoordinatorLayout rootView, Button primaryButton, Button secondaryButton, ConstraintLayout content, ViewPager pager, LinearLayout bottomBar
   ) {
      this.rootLayout = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.content = content;
      this.pager = pager;
      this.bottomBar = bottomBar;
   }

   public static PagerBinding bind(View view) {
      // id is set before each lookup, so the exception names the first missing view. For example,
      // with both buttons and content found but no pager, it reports R.id.pager, and bottom_bar is
      // never looked up.
      int id = R.id.primary_btn;
      Button primaryButton = (Button)ViewBindings.findChildViewById(view, R.id.primary_btn);
      if (primaryButton != null) {
         id = R.id.secondary_btn;
         Button secondaryButton = (Button)ViewBindings.findChildViewById(view, R.id.secondary_btn);
         if (secondaryButton != null) {
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.content);
            if (content != null) {
               id = R.id.pager;
               ViewPager pager = (ViewPager)ViewBindings.findChildViewById(view, R.id.pager);
               if (pager != null) {
                  id = R.id.bottom_bar;
                  LinearLayout bottomBar = (LinearLayout)ViewBindings.findChildViewById(view, R.id.bottom_bar);
                  if (bottomBar != null) {
                     return new PagerBinding((CoordinatorLayout)view, primaryButton, secondaryButton, content, pager, bottomBar);
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }

   public static PagerBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   public static PagerBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so bind sees the main layout's root rather than the
      // parent. attachToParent true requires a non-null parent for addView.
      View root = inflater.inflate(R.layout.main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return PagerBinding.bind(root);
   }

   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
