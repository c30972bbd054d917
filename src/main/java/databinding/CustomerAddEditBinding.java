/*
 * Binds the add/edit customer screen: bind looks up the included form section and the save button,
 * wraps the section's RadioFormBinding in FormSection under the form's field names, and throws
 * naming the first view it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import app.ui.binding.RadioFormBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.activity_customer_add_edit: the customer form (RadioFormBinding's layout,
 * included as formSection) and the save button.
 */
public final class CustomerAddEditBinding {
    @NonNull
    public final FormSection formSection;

    @NonNull
    public final FloatingActionButton saveButton;

    @NonNull
    private final CoordinatorLayout rootView;

    private CustomerAddEditBinding(@NonNull CoordinatorLayout rootView, @NonNull FormSection formSection,
            @NonNull FloatingActionButton saveButton) {
        this.rootView = rootView;
        this.formSection = formSection;
        this.saveButton = saveButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and binds the detached root; unlike the prescription binding
        // there is no overload that attaches it.
        return bind(inflater.inflate(R.layout.activity_customer_add_edit, null, false));
    }

    @NonNull
    public static CustomerAddEditBinding bind(@NonNull View rootView) {
        // id tracks the view being searched for so the exception names the missing one.
        int id = R.id.formSection;
        View formSection = ViewBindings.findChildViewById(rootView, id);
        if (formSection != null) {
            // This layout's button id is save_button, not the saveButton id of the prescription
            // layout.
            id = R.id.save_button;
            FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                // FormSection is created only after both views are found; the root must be a
                // CoordinatorLayout or the cast throws.
                return new CustomerAddEditBinding((CoordinatorLayout) rootView,
                        new FormSection(RadioFormBinding.bind(formSection)), saveButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * RadioFormBinding's views under the names of the form: its five inputs are, in id order,
     * address, city, name, phone and state, and its radio buttons female and male.
     */
    public static final class FormSection {
        @NonNull
        public final EditText nameInput, phoneInput, addressInput, cityInput, stateInput;

        @NonNull
        public final RadioButton maleRadio, femaleRadio;

        @NonNull
        public final CircleImageView profileImage;

        /**
         * Assignment is by position: the five editTexts are taken in id order and the first radio
         * button is female, so the order here differs from the declaration order above.
         */
        FormSection(@NonNull RadioFormBinding form) {
            addressInput = form.editText1;
            cityInput = form.editText2;
            nameInput = form.editText3;
            phoneInput = form.editText4;
            stateInput = form.editText5;
            femaleRadio = form.radioButton1;
            maleRadio = form.radioButton2;
            profileImage = form.circleImage;
        }
    }
}
