/*
 * Binds the add/edit prescription screen: bind finds the included form and the save button under
 * the root, wraps the form's ProfileFormBinding in Content under the screen's own names, and
 * throws with the missing view's resource name if either is absent. Both inflate overloads inflate
 * the layout detached and then go through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProfileFormBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.activity_add_edit_prescription: the prescription form included as content and the
 * save button.
 */
public final class AddEditPrescriptionBinding {

    /**
     * The prescription form as ProfileFormBinding binds it, under the names the add/edit screen
     * uses. ProfileFormBinding numbers its inputs in the alphabetical order of these names.
     */
    public static final class Content {
        public final CircleImageView customerImage;
        public final TextView customerNameText;
        public final EditText coatingInput, dateText, frameTypeInput, labelInput, leftAddInput,
                leftDistanceAxisInput, leftDistanceCylinderInput, leftDistanceSphereInput, leftDistanceVisionInput,
                leftNearAxisInput, leftNearCylinderInput, leftNearSphereInput, leftNearVisionInput,
                leftPrismInput, leftPupillaryDistanceInput, lensTypeInput, nameInput, paidAmountInput, remarkInput,
                rightAddInput, rightDistanceAxisInput, rightDistanceCylinderInput, rightDistanceSphereInput,
                rightDistanceVisionInput, rightNearAxisInput, rightNearCylinderInput, rightNearSphereInput,
                rightNearVisionInput, rightPrismInput, rightPupillaryDistanceInput, timeText, totalAmountInput;

        /**
         * The mapping is purely positional: each editTextN is taken to be the Nth name in
         * alphabetical order, so coatingInput is editText1, leftDistanceVisionInput editText9 and
         * totalAmountInput editText32; adding or renaming an input without renumbering the ones
         * after it shifts every later field onto the wrong view.
         */
        private Content(ProfileFormBinding form) {
            customerImage = form.circleImage;
            customerNameText = form.textView1;
            coatingInput = form.editText1;
            dateText = form.editText2;
            frameTypeInput = form.editText3;
            labelInput = form.editText4;
            leftAddInput = form.editText5;
            leftDistanceAxisInput = form.editText6;
            leftDistanceCylinderInput = form.editText7;
            leftDistanceSphereInput = form.editText8;
            leftDistanceVisionInput = form.editText9;
            leftNearAxisInput = form.editText10;
            leftNearCylinderInput = form.editText11;
            leftNearSphereInput = form.editText12;
            leftNearVisionInput = form.editText13;
            leftPrismInput = form.editText14;
            leftPupillaryDistanceInput = form.editText15;
            lensTypeInput = form.editText16;
            nameInput = form.editText17;
            paidAmountInput = form.editText18;
            remarkInput = form.editText19;
            rightAddInput = form.editText20;
            rightDistanceAxisInput = form.editText21;
            rightDistanceCylinderInput = form.editText22;
            rightDistanceSphereInput = form.editText23;
            rightDistanceVisionInput = form.editText24;
            rightNearAxisInput = form.editText25;
            rightNearCylinderInput = form.editText26;
            rightNearSphereInput = form.editText27;
            rightNearVisionInput = form.editText28;
            rightPrismInput = form.editText29;
            rightPupillaryDistanceInput = form.editText30;
            timeText = form.editText31;
            totalAmountInput = form.editText32;
        }
    }

    /**
     * Holds the form views; it is built from the R.id.content child, so the form layout must stay
     * included under that id.
     */
    @NonNull
    public final Content content;

    @NonNull
    public final FloatingActionButton saveButton;

    @NonNull
    private final CoordinatorLayout rootView;

    private AddEditPrescriptionBinding(@NonNull CoordinatorLayout rootView, @NonNull Content content,
            @NonNull FloatingActionButton saveButton) {
        this.rootView = rootView;
        this.content = content;
        this.saveButton = saveButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root by hand afterwards, so bind
        // receives the layout's own root; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_add_edit_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddEditPrescriptionBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that the exception below names whichever view was
        // not found, content first and then saveButton.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // The form is wrapped before the save button is looked up; if the button is then
            // missing, this Content is discarded.
            Content binding_content = new Content(ProfileFormBinding.bind(content));
            id = R.id.saveButton;
            FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                // The cast requires the layout's root to be a CoordinatorLayout; any other root
                // type throws ClassCastException here.
                return new AddEditPrescriptionBinding((CoordinatorLayout) rootView, binding_content, saveButton);
            }
        }
        // Reached when either lookup returns null; getResourceName gives the package:type/name
        // form of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
