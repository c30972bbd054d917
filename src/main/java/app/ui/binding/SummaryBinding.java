/*
 * Binds a ConstraintLayout root holding three section containers, seven icons and nine text views.
 * bind resolves all nineteen views in a fixed order (sections first, then icons, then texts) and
 * builds the binding only when every lookup succeeds; otherwise it throws, naming the first id not
 * found. No inflate methods are offered, so callers pass a view inflated elsewhere. The class
 * keeps no state beyond the final references it stores.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public final class SummaryBinding {
   /**
    * icon1 to icon7 come from ids icon_1 to icon_7, matched by their number.
    */
   public final ImageView icon1;
   public final ImageView icon2;
   public final ImageView icon3;
   public final ImageView icon4;
   public final ImageView icon5;
   public final ImageView icon6;
   public final ImageView icon7;
   /**
    * sectionOne, sectionTwo and sectionThree come from section_1, section_2 and section_3. They
    * are declared out of numeric order, but the constructor and bind use numeric order.
    */
   public final ConstraintLayout sectionOne;
   public final ConstraintLayout sectionThree;
   public final ConstraintLayout sectionTwo;
   /**
    * text1 to text9 are bound to ids l_1 to l_9, with the same number for the same field.
    */
   public final TextView text1;
   public final TextView text2;
   public final TextView text3;
   public final TextView text4;
   public final TextView text5;
   public final TextView text6;
   public final TextView text7;
   public final TextView text8;
   public final TextView text9;
   /**
    * The view given to bind, kept after a cast to ConstraintLayout.
    */
   private final ConstraintLayout rootLayout;

   /**
    * Private, so every instance comes from bind with all nineteen views checked non-null. The
    * parameters run sections, icons, texts, which differs from the field declaration order, so
    * edit by name.
    */
   private SummaryBinding(
      ConstraintLayout rootView,
      ConstraintLayout sectionOne,
      ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree,
      ImageView icon1,
      ImageView icon2,
      ImageView icon3,
      ImageView icon4,
      ImageView icon5,
      ImageView icon6,
      ImageView icon7,
      TextView text1,
      TextView text2,
      TextView text3,
      TextView text4,
      TextView text5,
      TextView text6,
      TextView text7,
      TextView text8,
      TextView text9
   ) {
      this.rootLayout = rootView;
      // Plain stores only; no view is checked or changed here, since bind has already verified
      // each one.
      this.sectionOne = sectionOne;
      this.sectionTwo = sectionTwo;
      this.sectionThree = sectionThree;
      this.icon1 = icon1;
      this.icon2 = icon2;
      this.icon3 = icon3;
      this.icon4 = icon4;
      this.icon5 = icon5;
      this.icon6 = icon6;
      this.icon7 = icon7;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
      this.text5 = text5;
      this.text6 = text6;
      this.text7 = text7;
      this.text8 = text8;
      this.text9 = text9;
   }

   public static SummaryBinding bind(View view) {
      // id is reassigned right before each lookup and read only by the throw at the end, so the
      // message always names the lookup that failed. For example, if section_1 to section_3 and
      // icon_1 to icon_3 are found but icon_4 is not, id equals R.id.icon_4 and the twelve later
      // lookups are skipped.
      int id = R.id.section_1;
      // findChildViewById searches the children of view, so the root's own id is not matched. Each
      // result is cast to the expected widget type, and a view of another type throws
      // ClassCastException rather than being treated as missing.
      ConstraintLayout sectionOne = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.section_1);
      if (sectionOne != null) {
         id = R.id.section_2;
         ConstraintLayout sectionTwo = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.section_2);
         if (sectionTwo != null) {
            id = R.id.section_3;
            ConstraintLayout sectionThree = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.section_3);
            if (sectionThree != null) {
               // Icons are looked up only after all three sections were found, so a missing
               // section ends the chain before any icon is searched.
               id = R.id.icon_1;
               ImageView icon1 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_1);
               if (icon1 != null) {
                  id = R.id.icon_2;
                  ImageView icon2 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_2);
                  if (icon2 != null) {
                     id = R.id.icon_3;
                     ImageView icon3 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_3);
                     if (icon3 != null) {
                        id = R.id.icon_4;
                        ImageView icon4 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_4);
                        if (icon4 != null) {
                           id = R.id.icon_5;
                           ImageView icon5 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_5);
                           if (icon5 != null) {
                              id = R.id.icon_6;
                              ImageView icon6 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_6);
                              if (icon6 != null) {
                                 id = R.id.icon_7;
                                 ImageView icon7 = (ImageView)ViewBindings.findChildViewById(view, R.id.icon_7);
                                 if (icon7 != null) {
                                    // Texts come last; reaching this line means all three sections
                                    // and all seven icons were found.
                                    id = R.id.l_1;
                                    TextView text1 = (TextView)ViewBindings.findChildViewById(view, R.id.l_1);
                                    if (text1 != null) {
                                       id = R.id.l_2;
                                       TextView text2 = (TextView)ViewBindings.findChildViewById(view, R.id.l_2);
                                       if (text2 != null) {
                                          id = R.id.l_3;
                                          TextView text3 = (TextView)ViewBindings.findChildViewById(view, R.id.l_3);
                                          if (text3 != null) {
                                             id = R.id.l_4;
                                             TextView text4 = (TextView)ViewBindings.findChildViewById(view, R.id.l_4);
                                             if (text4 != null) {
                                                id = R.id.l_5;
                                                TextView text5 = (TextView)ViewBindings.findChildViewById(view, R.id.l_5);
                                                if (text5 != null) {
                                                   id = R.id.l_6;
                                                   TextView text6 = (TextView)ViewBindings.findChildViewById(view, R.id.l_6);
                                                   if (text6 != null) {
                                                      id = R.id.l_7;
                                                      TextView text7 = (TextView)ViewBindings.findChildViewById(view, R.id.l_7);
                                                      if (text7 != null) {
                                                         id = R.id.l_8;
                                                         TextView text8 = (TextView)ViewBindings.findChildViewById(view, R.id.l_8);
                                                         if (text8 != null) {
                                                            id = R.id.l_9;
                                                            TextView text9 = (TextView)ViewBindings.findChildViewById(view, R.id.l_9);
                                                            // The nineteenth and last check; once it passes,
                                                            // construction cannot meet a missing view.
                                                            if (text9 != null) {
                                                               // The root cast means the view passed to bind must
                                                               // itself be a ConstraintLayout. Arguments follow
                                                               // constructor order, not field order.
                                                               return new SummaryBinding(
                                                                  (ConstraintLayout)view,
                                                                  sectionOne,
                                                                  sectionTwo,
                                                                  sectionThree,
                                                                  icon1,
                                                                  icon2,
                                                                  icon3,
                                                                  icon4,
                                                                  icon5,
                                                                  icon6,
                                                                  icon7,
                                                                  text1,
                                                                  text2,
                                                                  text3,
                                                                  text4,
                                                                  text5,
                                                                  text6,
                                                                  text7,
                                                                  text8,
                                                                  text9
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
               }
            }
         }
      }
      // Reached only after some lookup returned null. getResourceName expands the recorded id into
      // its full resource name for the message, and any views already found are dropped without
      // creating a binding.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
   }
}
