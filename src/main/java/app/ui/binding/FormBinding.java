/*
 * Binds a form layout: a ConstraintLayout root holding a title, six text inputs (name, email,
 * phone, address, city, zip), a photo, a scroll view, an included footer with its own binding, and
 * five labels. bind looks up each of these fifteen views in a fixed order and casts it to its
 * widget type. It builds the binding only when all fifteen are found; otherwise it throws, naming
 * the first missing id. The class only holds view references and reads or writes no input text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class FormBinding {
   /**
    * Fields are declared in alphabetical order, but the constructor and bind use lookup order, so
    * match arguments by name, not by position, when editing.
    */
   public final EditText addressInput;
   public final EditText cityInput;
   public final EditText emailInput;
   /**
    * A nested binding over the footer view, built by IncludedLayoutBinding.bind rather than a
    * single widget.
    */
   public final IncludedLayoutBinding footer;
   public final EditText nameInput;
   /**
    * The five labels map to ids lb_1 through lb_5 in bind, keeping the same numbering.
    */
   public final TextView label1;
   public final TextView label2;
   public final TextView label3;
   public final TextView label4;
   public final TextView label5;
   public final EditText phoneInput;
   public final ImageView photo;
   public final ScrollView scroll;
   public final TextView title;
   public final EditText zipInput;
   /**
    * The view passed to bind, stored after a cast to ConstraintLayout.
    */
   private final ConstraintLayout rootLayout;

   /**
    * Private, so instances come only from bind, which passes every view already checked non-null.
    */
   private FormBinding(
      ConstraintLayout rootView,
      TextView title,
      EditText nameInput,
      EditText emailInput,
      EditText phoneInput,
      EditText addressInput,
      EditText cityInput,
      EditText zipInput,
      ImageView photo,
      ScrollView scroll,
      IncludedLayoutBinding footer,
      TextView label1,
      TextView label2,
      TextView label3,
      TextView label4,
      TextView label5
   ) {
      this.rootLayout = rootView;
      this.title = title;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.addressInput = addressInput;
      this.cityInput = cityInput;
      this.zipInput = zipInput;
      this.photo = photo;
      this.scroll = scroll;
      this.footer = footer;
      this.label1 = label1;
      this.label2 = label2;
      this.label3 = label3;
      this.label4 = label4;
      this.label5 = label5;
   }

   /**
    * id is updated just before each lookup, so it always names the view being searched for. For
    * example, if form_title, name_input and email_input are found but phone_input is not, id is
    * R.id.phone_input when control falls to the throw below.
    */
   public static FormBinding bind(View view) {
      int id = R.id.form_title;
      // Each cast throws ClassCastException if a view with that id exists but is another widget
      // type; a null result only means no such child was found.
      TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.form_title);
      if (title != null) {
         id = R.id.name_input;
         EditText nameInput = (EditText)ViewBindings.findChildViewById(view, R.id.name_input);
         if (nameInput != null) {
            id = R.id.email_input;
            EditText emailInput = (EditText)ViewBindings.findChildViewById(view, R.id.email_input);
            if (emailInput != null) {
               id = R.id.phone_input;
               EditText phoneInput = (EditText)ViewBindings.findChildViewById(view, R.id.phone_input);
               if (phoneInput != null) {
                  id = R.id.address_input;
                  EditText addressInput = (EditText)ViewBindings.findChildViewById(view, R.id.address_input);
                  if (addressInput != null) {
                     id = R.id.city_input;
                     EditText cityInput = (EditText)ViewBindings.findChildViewById(view, R.id.city_input);
                     if (cityInput != null) {
                        id = R.id.zip_input;
                        EditText zipInput = (EditText)ViewBindings.findChildViewById(view, R.id.zip_input);
                        if (zipInput != null) {
                           id = R.id.photo;
                           ImageView photo = (ImageView)ViewBindings.findChildViewById(view, R.id.photo);
                           if (photo != null) {
                              id = R.id.scroll;
                              ScrollView scroll = (ScrollView)ViewBindings.findChildViewById(view, R.id.scroll);
                              if (scroll != null) {
                                 id = R.id.footer;
                                 // The footer is looked up as a plain View and wrapped at once, so
                                 // any exception from IncludedLayoutBinding.bind propagates before
                                 // the five labels are checked.
                                 View footerView = ViewBindings.findChildViewById(view, R.id.footer);
                                 if (footerView != null) {
                                    IncludedLayoutBinding footerBinding = IncludedLayoutBinding.bind(footerView);
                                    id = R.id.lb_1;
                                    TextView label1 = (TextView)ViewBindings.findChildViewById(view, R.id.lb_1);
                                    if (label1 != null) {
                                       id = R.id.lb_2;
                                       TextView label2 = (TextView)ViewBindings.findChildViewById(view, R.id.lb_2);
                                       if (label2 != null) {
                                          id = R.id.lb_3;
                                          TextView label3 = (TextView)ViewBindings.findChildViewById(view, R.id.lb_3);
                                          if (label3 != null) {
                                             id = R.id.lb_4;
                                             TextView label4 = (TextView)ViewBindings.findChildViewById(view, R.id.lb_4);
                                             if (label4 != null) {
                                                id = R.id.lb_5;
                                                TextView label5 = (TextView)ViewBindings.findChildViewById(view, R.id.lb_5);
                                                if (label5 != null) {
                                                   // Reached only when all fifteen lookups succeeded.
                                                   // The root cast requires the bound view itself to be
                                                   // a ConstraintLayout, or ClassCastException is
                                                   // thrown.
                                                   return new FormBinding(
                                                      (ConstraintLayout)view,
                                                      title,
                                                      nameInput,
                                                      emailInput,
                                                      phoneInput,
                                                      addressInput,
                                                      cityInput,
                                                      zipInput,
                                                      photo,
                                                      scroll,
                                                      footerBinding,
                                                      label1,
                                                      label2,
                                                      label3,
                                                      label4,
                                                      label5
                                                   );
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached as soon as any lookup returns null. getResourceName turns the recorded id into its
      // full resource name for the message, and the views already found are discarded.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }
}
