/*
 * Holds typed references to the nine input and display views of a form whose root is a
 * LinearLayout. The constructor is private and there is no inflate method, so instances come only
 * from bind, called on a view inflated elsewhere, such as the form container that FabLayoutBinding
 * binds. bind looks up each id in the order the fields are declared and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import androidx.viewbinding.ViewBindings;

public final class FormBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView valueView;

  private FormBinding2(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView categoryInput, @NonNull EditText nameInput,
      @NonNull EditText noteInput, @NonNull ImageView imageView, @NonNull Spinner spinner,
      @NonNull TextView titleView, @NonNull TextView labelView, @NonNull TextView dateView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.categoryInput = categoryInput;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.imageView = imageView;
    this.spinner = spinner;
    this.titleView = titleView;
    this.labelView = labelView;
    this.dateView = dateView;
    this.valueView = valueView;
  }

  /**
   * The given view is the form's root itself; the lookups search below it, and the final cast
   * requires it to be a LinearLayout.
   */
  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by its resource name.
    int id;
    // The lookups run in field order, so when several views are missing the exception names only
    // the earliest; if both are absent, category_input is reported and name_input is never
    // reached.
    missingId: {
      id = R.id.category_input;
      // Each cast assumes the layout's view type; a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      AutoCompleteTextView categoryInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.form_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.form_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new FormBinding2((LinearLayout) rootView, categoryInput, nameInput, noteInput,
          imageView, spinner, titleView, labelView, dateView, valueView);
    }
    // getResourceName returns the fully qualified name of the id, so the message ends with the
    // type and entry, such as ":id/spinner" when the spinner lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
