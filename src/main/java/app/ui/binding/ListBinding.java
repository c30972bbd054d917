/*
 * Binds a LinearLayout root holding a header, wrapped in a nested ToolbarBinding, and a
 * RecyclerView list. Only bind is offered, so the caller supplies an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class ListBinding {
   public final ToolbarBinding header;
   public final RecyclerView list;
   private final LinearLayout rootLayout;

   /**
    * The headerRecycler parameter is stored as list; it receives the RecyclerView found under
    * R.id.list.
    */
   private ListBinding(LinearLayout rootView, ToolbarBinding header, RecyclerView headerRecycler) {
      this.rootLayout = rootView;
      this.header = header;
      this.list = headerRecycler;
   }

   public static ListBinding bind(View view) {
      // If header is found but list is not, id has moved on to R.id.list and the message names it.
      int id = R.id.header;
      View headerView = ViewBindings.findChildViewById(view, R.id.header);
      if (headerView != null) {
         ToolbarBinding binding = ToolbarBinding.bind(headerView);
         id = R.id.list;
         RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(view, R.id.list);
         if (list != null) {
            return new ListBinding((LinearLayout)view, binding, list);
         }
      }
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }
}
