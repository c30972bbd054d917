/*
 * Finds the twelve views of one form layout under a given root in a fixed order and keeps typed
 * references to them, failing with a NullPointerException that names the first id it cannot find.
 * bind is the only way in, since the constructor is private. It checks five edit texts, a text
 * view, the profile image, two radio buttons, a radio group, the scroll view and the toolbar
 * include, then casts the root to ConstraintLayout. The resulting object only holds final
 * references; nothing here reads or changes the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

public final class RadioFormBinding {
    private final ConstraintLayout rootView;

    public final CircleImageView circleImage;

    /**
     * In lookup order: address_input, city_input, name_input, phone_input and state_input.
     */
    public final EditText editText1, editText2, editText3, editText4, editText5;

    /**
     * radioButton1 is rb_female and radioButton2 is rb_male, in that lookup order. The group
     * rg_gender is looked up separately, and nothing here ties the buttons to it.
     */
    public final RadioButton radioButton1, radioButton2;

    public final RadioGroup radioGroup;

    public final ScrollView scrollView;

    public final TextView textView;

    public final IncludedLayoutBinding includedBinding;

    /**
     * Parameters follow bind's lookup order, not the field order: textView and circleImageView
     * come right after the five edit texts. Because the two RadioButton parameters are adjacent,
     * swapping them still compiles but exchanges rb_female and rb_male.
     */
    private RadioFormBinding(ConstraintLayout rootView, EditText editText1, EditText editText2, EditText editText3,
                             EditText editText4, EditText editText5, TextView textView,
                             CircleImageView circleImageView, RadioButton radioButton1, RadioButton radioButton2,
                             RadioGroup radioGroup, ScrollView scrollView, IncludedLayoutBinding includedBinding
    ) {
        this.rootView = rootView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.textView = textView;
        this.circleImage = circleImageView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
    }

    /**
     * Runs the twelve lookups one after another, each only if the one before found its view. For
     * example, if rb_male is missing, the first eight lookups succeed, rg_gender and the rest are
     * never tried, and the exception names rb_male.
     */
    public static RadioFormBinding bind(View rootView) {
        // id keeps the last looked-up view id, so the error names the first missing view
        int id;
        missingId: {
            id = R.id.address_input;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 != null) {
                id = R.id.city_input;
                EditText editText2 = ViewBindings.findChildViewById(rootView, id);
                if (editText2 != null) {
                    id = R.id.name_input;
                    EditText editText3 = ViewBindings.findChildViewById(rootView, id);
                    if (editText3 != null) {
                        id = R.id.phone_input;
                        EditText editText4 = ViewBindings.findChildViewById(rootView, id);
                        if (editText4 != null) {
                            id = R.id.state_input;
                            EditText editText5 = ViewBindings.findChildViewById(rootView, id);
                            if (editText5 != null) {
                                id = R.id.gender_label;
                                TextView textView = ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
                                    id = R.id.profile_image;
                                    CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
                                    if (circleImage != null) {
                                        id = R.id.rb_female;
                                        RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
                                        if (radioButton1 != null) {
                                            id = R.id.rb_male;
                                            RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
                                            if (radioButton2 != null) {
                                                id = R.id.rg_gender;
                                                RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                                                if (radioGroup != null) {
                                                    id = R.id.scroll_view;
                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.toolbar_layout;
                                                        View includedView = ViewBindings.findChildViewById(rootView, id);
                                                        if (includedView != null) {
                                                            // The included binding is built only after the
                                                            // eleven other views are found, right before the
                                                            // cast and return, so any failed lookup throws
                                                            // before it is created.
                                                            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                                                            // The ConstraintLayout cast throws a
                                                            // ClassCastException if the root is another type,
                                                            // and only after all lookups have succeeded.
                                                            return new RadioFormBinding((ConstraintLayout) rootView,
                                                                    editText1, editText2, editText3, editText4, editText5,
                                                                    textView, circleImage,
                                                                    radioButton1, radioButton2, radioGroup,
                                                                    scrollView, includedBinding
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
        // Only a failed lookup reaches this line. getResourceName converts the saved numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
