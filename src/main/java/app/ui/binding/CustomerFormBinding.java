package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Binding for the form section that FabFormBinding builds from its contentSection view. It has no
 * inflate or getRoot, so bind is the only way to build it, and every public field is non-null once
 * bind returns.
 */
public final class CustomerFormBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    /**
     * Wraps an included layout. Views inside it are reached through SummaryBinding, not through
     * fields of this class.
     */
    @NonNull
    public final SummaryBinding avatarSection;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView galleryIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView footerText;

    /**
     * Built from the footerSection view through IncludedLayoutBinding, the same way as the avatar
     * section.
     */
    @NonNull
    public final IncludedLayoutBinding footerSection;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView summaryText;

    /**
     * No getter exposes this. Callers already hold the view they passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order must match the argument list at the end of bind. Most neighbours share a
     * type, so a swapped pair still compiles and mislabels views.
     */
    private CustomerFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull EditText phoneInput,
            @NonNull EditText addressInput,
            @NonNull EditText noteInput,
            @NonNull TextView labelText,
            @NonNull TextView hintText,
            @NonNull SummaryBinding avatarSection,
            @NonNull CircleImageView avatarImage,
            @NonNull ImageView cameraIcon,
            @NonNull ImageView galleryIcon,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView editIcon,
            @NonNull ImageView saveIcon,
            @NonNull ImageView closeIcon,
            @NonNull RadioButton maleRadio,
            @NonNull RadioButton femaleRadio,
            @NonNull RadioGroup genderGroup,
            @NonNull ScrollView scrollContainer,
            @NonNull TextView footerText,
            @NonNull IncludedLayoutBinding footerSection,
            @NonNull TextView errorText,
            @NonNull TextView statusText,
            @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.noteInput = noteInput;
        this.labelText = labelText;
        this.hintText = hintText;
        this.avatarSection = avatarSection;
        this.avatarImage = avatarImage;
        this.cameraIcon = cameraIcon;
        this.galleryIcon = galleryIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.saveIcon = saveIcon;
        this.closeIcon = closeIcon;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.footerSection = footerSection;
        this.errorText = errorText;
        this.statusText = statusText;
        this.summaryText = summaryText;
    }

    /**
     * Twenty-six lookups run in field order. Each found view is cast to its declared type, so an
     * id on a different widget class throws ClassCastException. Included sections are bound as
     * soon as they are found, so an error inside one surfaces before later ids are checked.
     */
    @NonNull
    public static CustomerFormBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The contentLayout field comes from the formLayout id.
            id = R.id.formLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.addressInput;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = R.id.noteInput;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.avatarSection;
            View avatarSection = ViewBindings.findChildViewById(rootView, id);
            if (avatarSection == null) {
                break missingId;
            }
            // SummaryBinding.bind throws its own NullPointerException for views missing inside the
            // avatar section.
            SummaryBinding binding_avatarSection = SummaryBinding.bind(avatarSection);

            id = R.id.avatarImage;
            // Declared as CircleImageView rather than ImageView, so avatarImage in the layout must
            // be that class.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.cameraIcon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }

            id = R.id.galleryIcon;
            ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
            if (galleryIcon == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.editIcon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.saveIcon;
            ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.maleRadio;
            RadioButton maleRadio = ViewBindings.findChildViewById(rootView, id);
            if (maleRadio == null) {
                break missingId;
            }

            id = R.id.femaleRadio;
            RadioButton femaleRadio = ViewBindings.findChildViewById(rootView, id);
            if (femaleRadio == null) {
                break missingId;
            }

            // The group and its two buttons are looked up separately. Nothing here checks that
            // maleRadio and femaleRadio sit inside genderGroup.
            id = R.id.genderGroup;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.footerSection;
            View footerSection = ViewBindings.findChildViewById(rootView, id);
            if (footerSection == null) {
                break missingId;
            }
            IncludedLayoutBinding binding_footerSection = IncludedLayoutBinding.bind(footerSection);

            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The section root must be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups have passed.
            return new CustomerFormBinding(
                    (ConstraintLayout) rootView,
                    contentLayout,
                    titleText,
                    nameInput,
                    emailInput,
                    phoneInput,
                    addressInput,
                    noteInput,
                    labelText,
                    hintText,
                    binding_avatarSection,
                    avatarImage,
                    cameraIcon,
                    galleryIcon,
                    deleteIcon,
                    editIcon,
                    saveIcon,
                    closeIcon,
                    maleRadio,
                    femaleRadio,
                    genderGroup,
                    scrollContainer,
                    footerText,
                    binding_footerSection,
                    errorText,
                    statusText,
                    summaryText
            );
        }
        // This reports only ids looked up directly here. A view missing inside an included section
        // is reported by that section's bind with its own id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
