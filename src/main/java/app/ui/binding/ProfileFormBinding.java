/*
 * Collects typed references to the 52 views of one form layout by looking each one up by resource
 * id under a given root view, and fails with a NullPointerException that names the first id it
 * cannot find. The static bind method is the only way to get an instance, since the constructor is
 * private. bind runs every lookup in a fixed order, builds the nested IncludedLayoutBinding from
 * the toolbar_layout view, casts the root to ConstraintLayout and hands everything to the
 * constructor, which only stores it. After construction the references never change: every field
 * is final, and most are public for callers to read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Instances are plain holders. Nothing here reads or changes the views, so any behaviour on the
 * form lives in the code that calls bind and then uses these fields.
 */
public final class ProfileFormBinding {
    /**
     * Set from the cast in bind, so it is the very object that was passed to bind, now typed as
     * ConstraintLayout. That cast runs only after all 52 lookups have succeeded.
     */
    private final ConstraintLayout rootView;

    /**
     * Comes from R.id.profile_image, which is the 33rd lookup, right after the 32 edit texts. A
     * missing image is therefore reported only when every edit text was found.
     */
    public final CircleImageView circleImage;

    /**
     * Numbered in the order bind looks them up: 1 coating_input, 2 date_input, 3 frame_type_input,
     * 4 label_input, 5 to 15 the left_ ids, 16 lens_type_input, 17 person_name_input, 18
     * paid_amount_input, 19 remark_input, 20 to 30 the right_ ids, 31 time_input and 32
     * total_amount_input. The left_ and right_ runs use the same suffixes in the same order, so a
     * right_ field is its left_ partner plus 15: editText8 holds left_distance_sphere_input and
     * editText23 holds right_distance_sphere_input.
     */
    public final EditText editText1, editText2, editText3, editText4, editText5, editText6, editText7, editText8,
    editText9, editText10, editText11, editText12, editText13, editText14, editText15, editText16, editText17,
    editText18, editText19, editText20, editText21, editText22, editText23, editText24, editText25, editText26,
    editText27, editText28, editText29, editText30, editText31, editText32;

    /**
     * From R.id.scroll_view, the 34th lookup. Every lookup in bind starts from rootView, not from
     * this scroll view, so how views are nested inside it does not affect bind.
     */
    public final ScrollView scrollView;

    /**
     * In lookup order: tableLayout1 is table_distance, tableLayout2 is table_near and tableLayout3
     * is table_extra. They are looked up after the scroll view and before the toolbar include, as
     * lookups 35 to 37.
     */
    public final TableLayout tableLayout1, tableLayout2, tableLayout3;

    /**
     * Built by IncludedLayoutBinding.bind from the view found under R.id.toolbar_layout, so it
     * refers to that included subtree and not to views this class finds directly.
     */
    public final IncludedLayoutBinding includedBinding;

    /**
     * In lookup order: 1 customer_name_text, 2 distance_title, 3 near_title, 4 extra_title, 5
     * sphere_label, 6 cylinder_label, 7 axis_label, 8 vision_label, 9 add_label, 10 prism_label,
     * 11 pd_label, 12 right_eye_label, 13 left_eye_label, 14 amount_title. Here right_eye_label
     * comes before left_eye_label, which is the reverse of the edit texts, where the left_ ids
     * come first.
     */
    public final TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
    textView9, textView10, textView11, textView12, textView13, textView14;

    /**
     * Private, so bind is the only caller. The parameter order differs from the field declaration
     * order: circleImage comes after the edit texts here but is declared before them. Long runs of
     * parameters share a type, so swapping two arguments of the same type still compiles and
     * silently wires a field to the wrong view. Keep bind's argument list aligned with this list.
     */
    private ProfileFormBinding(ConstraintLayout root, EditText editText1, EditText editText2, EditText editText3, EditText editText4,
                               EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9,
                               EditText editText10, EditText editText11, EditText editText12, EditText editText13, EditText editText14,
                               EditText editText15, EditText editText16, EditText editText17, EditText editText18,
                               EditText editText19, EditText editText20, EditText editText21, EditText editText22,
                               EditText editText23, EditText editText24, EditText editText25, EditText editText26,
                               EditText editText27, EditText editText28, EditText editText29, EditText editText30,
                               EditText editText31, EditText editText32, CircleImageView circleImage, ScrollView scrollView,
                               TableLayout tableLayout1, TableLayout tableLayout2, TableLayout tableLayout3,
                               IncludedLayoutBinding includedBinding, TextView textView1, TextView textView2,
                               TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                               TextView textView7, TextView textView8, TextView textView9, TextView textView10,
                               TextView textView11, TextView textView12, TextView textView13, TextView textView14
    ) {
        // No check is made here. root was already cast in bind, and every other argument was
        // null-checked there before this constructor could be reached.
        this.rootView = root;
        // Each final field must be assigned exactly once in the constructor or the class will not
        // compile. Adding a field therefore means adding both a parameter and an assignment here.
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.editText12 = editText12;
        this.editText13 = editText13;
        this.editText14 = editText14;
        this.editText15 = editText15;
        // Parameters are copied one-to-one by matching name, and the numbering follows bind's
        // lookup order. For example, editText16 holds the view bind found under lens_type_input.
        this.editText16 = editText16;
        this.editText17 = editText17;
        this.editText18 = editText18;
        this.editText19 = editText19;
        this.editText20 = editText20;
        this.editText21 = editText21;
        this.editText22 = editText22;
        this.editText23 = editText23;
        this.editText24 = editText24;
        this.editText25 = editText25;
        this.editText26 = editText26;
        this.editText27 = editText27;
        this.editText28 = editText28;
        this.editText29 = editText29;
        this.editText30 = editText30;
        this.editText31 = editText31;
        // editText32 is the view found under total_amount_input, the last of the 32 edit-text
        // lookups.
        this.editText32 = editText32;
        // circleImage, scrollView and the tables follow the edit texts here to match the parameter
        // order, not the field order. The order of these assignments has no effect on the result.
        this.circleImage = circleImage;
        this.scrollView = scrollView;
        this.tableLayout1 = tableLayout1;
        this.tableLayout2 = tableLayout2;
        this.tableLayout3 = tableLayout3;
        // Stores the nested binding exactly as bind built it. This class keeps only the reference
        // and never rebinds it.
        this.includedBinding = includedBinding;
        // textView1 to textView14 are stored in lookup order, from customer_name_text through
        // amount_title.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }
    /**
     * Looks up 52 views under rootView one at a time in a fixed order, each step guarded by a null
     * check, so a lookup runs only when the previous one found its view. When all are found, it
     * casts rootView to ConstraintLayout and returns a new binding; otherwise control drops out of
     * the nested ifs to the throw at the end. For example, if only remark_input is absent, the
     * first 18 lookups succeed, the 19th returns null, the other 33 are never attempted, and the
     * exception names remark_input.
     */
    public static ProfileFormBinding bind(View rootView) {
        // id keeps the last looked-up view id, so the error names the first missing view
        int id;
        // A failed null check ends its if, which has no else, so control falls through the closing
        // braces of this labelled block to the throw below. The return inside the innermost if is
        // the only other exit.
        missingId: {
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. If a view with this id exists but is not an EditText, a
            // ClassCastException is thrown here instead of the NullPointerException below.
            id = R.id.coating_input;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 != null) {
                // Each step repeats the same pattern: set id, look up, test for null. Setting id
                // before the lookup lets the throw report this step's id when the lookup fails;
                // setting it after the check would make the message name the previous view.
                id = R.id.date_input;
                EditText editText2 = ViewBindings.findChildViewById(rootView, id);
                if (editText2 != null) {
                    id = R.id.frame_type_input;
                    EditText editText3 = ViewBindings.findChildViewById(rootView, id);
                    if (editText3 != null) {
                        id = R.id.label_input;
                        EditText editText4 = ViewBindings.findChildViewById(rootView, id);
                        if (editText4 != null) {
                            // Start of the left_ run, lookups 5 to 15, into editText5 to
                            // editText15. The right_ run at lookups 20 to 30 repeats the same
                            // suffixes in the same order.
                            id = R.id.left_add_input;
                            EditText editText5 = ViewBindings.findChildViewById(rootView, id);
                            if (editText5 != null) {
                                id = R.id.left_distance_axis_input;
                                EditText editText6 = ViewBindings.findChildViewById(rootView, id);
                                if (editText6 != null) {
                                    id = R.id.left_distance_cylinder_input;
                                    EditText editText7 = ViewBindings.findChildViewById(rootView, id);
                                    if (editText7 != null) {
                                        id = R.id.left_distance_sphere_input;
                                        EditText editText8 = ViewBindings.findChildViewById(rootView, id);
                                        if (editText8 != null) {
                                            // left_distance_vision_input is lookup 9 and pairs by
                                            // suffix with right_distance_vision_input at lookup
                                            // 24, fifteen steps later.
                                            id = R.id.left_distance_vision_input;
                                            EditText editText9 = ViewBindings.findChildViewById(rootView, id);
                                            if (editText9 != null) {
                                                id = R.id.left_near_axis_input;
                                                EditText editText10 = ViewBindings.findChildViewById(rootView, id);
                                                if (editText10 != null) {
                                                    id = R.id.left_near_cylinder_input;
                                                    EditText editText11 = ViewBindings.findChildViewById(rootView, id);
                                                    if (editText11 != null) {
                                                        id = R.id.left_near_sphere_input;
                                                        EditText editText12 = ViewBindings.findChildViewById(rootView, id);
                                                        if (editText12 != null) {
                                                            id = R.id.left_near_vision_input;
                                                            EditText editText13 = ViewBindings.findChildViewById(rootView, id);
                                                            if (editText13 != null) {
                                                                // left_prism_input and left_pupillary_distance_input
                                                                // close the left_ run as lookups 14 and 15.
                                                                id = R.id.left_prism_input;
                                                                EditText editText14 = ViewBindings.findChildViewById(rootView, id);
                                                                if (editText14 != null) {
                                                                    id = R.id.left_pupillary_distance_input;
                                                                    EditText editText15 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (editText15 != null) {
                                                                        // Lookups 16 to 19 take the ids that sit between the
                                                                        // left_ and right_ runs: lens_type_input,
                                                                        // person_name_input, paid_amount_input and
                                                                        // remark_input.
                                                                        id = R.id.lens_type_input;
                                                                        EditText editText16 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (editText16 != null) {
                                                                            id = R.id.person_name_input;
                                                                            EditText editText17 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (editText17 != null) {
                                                                                id = R.id.paid_amount_input;
                                                                                EditText editText18 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (editText18 != null) {
                                                                                    id = R.id.remark_input;
                                                                                    EditText editText19 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (editText19 != null) {
                                                                                        // Start of the right_ run. editText20 here lines up
                                                                                        // with editText5 at the start of the left_ run, 15
                                                                                        // fields apart.
                                                                                        id = R.id.right_add_input;
                                                                                        EditText editText20 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (editText20 != null) {
                                                                                            id = R.id.right_distance_axis_input;
                                                                                            EditText editText21 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (editText21 != null) {
                                                                                                id = R.id.right_distance_cylinder_input;
                                                                                                EditText editText22 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (editText22 != null) {
                                                                                                    id = R.id.right_distance_sphere_input;
                                                                                                    EditText editText23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (editText23 != null) {
                                                                                                        id = R.id.right_distance_vision_input;
                                                                                                        EditText editText24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (editText24 != null) {
                                                                                                            id = R.id.right_near_axis_input;
                                                                                                            EditText editText25 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (editText25 != null) {
                                                                                                                id = R.id.right_near_cylinder_input;
                                                                                                                EditText editText26 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (editText26 != null) {
                                                                                                                    id = R.id.right_near_sphere_input;
                                                                                                                    EditText editText27 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (editText27 != null) {
                                                                                                                        id = R.id.right_near_vision_input;
                                                                                                                        EditText editText28 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (editText28 != null) {
                                                                                                                            id = R.id.right_prism_input;
                                                                                                                            EditText editText29 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (editText29 != null) {
                                                                                                                                id = R.id.right_pupillary_distance_input;
                                                                                                                                EditText editText30 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (editText30 != null) {
                                                                                                                                    // time_input and total_amount_input close the edit
                                                                                                                                    // texts as lookups 31 and 32, so a missing
                                                                                                                                    // total_amount_input is reported only after the
                                                                                                                                    // other 31 edit texts were all found.
                                                                                                                                    id = R.id.time_input;
                                                                                                                                    EditText editText31 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (editText31 != null) {
                                                                                                                                        id = R.id.total_amount_input;
                                                                                                                                        EditText editText32 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (editText32 != null) {
                                                                                                                                            // First lookup that is not an EditText. The generic
                                                                                                                                            // result is cast to CircleImageView, a type from the
                                                                                                                                            // de.hdodenhof library rather than the platform, so
                                                                                                                                            // a plain ImageView under this id would fail the
                                                                                                                                            // cast.
                                                                                                                                            id = R.id.profile_image;
                                                                                                                                            CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (circleImage != null) {
                                                                                                                                                id = R.id.scroll_view;
                                                                                                                                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (scrollView != null) {
                                                                                                                                                    // The three table lookups run in the order
                                                                                                                                                    // table_distance, table_near, table_extra, into
                                                                                                                                                    // tableLayout1, tableLayout2 and tableLayout3.
                                                                                                                                                    id = R.id.table_distance;
                                                                                                                                                    TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tableLayout1 != null) {
                                                                                                                                                        id = R.id.table_near;
                                                                                                                                                        TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tableLayout2 != null) {
                                                                                                                                                            id = R.id.table_extra;
                                                                                                                                                            TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tableLayout3 != null) {
                                                                                                                                                                // The included layout is fetched as a plain View
                                                                                                                                                                // because only its presence is checked here. Its own
                                                                                                                                                                // children are bound by IncludedLayoutBinding.bind
                                                                                                                                                                // on the next line, not searched for in this method.
                                                                                                                                                                id = R.id.toolbar_layout;
                                                                                                                                                                View includedView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (includedView != null) {
                                                                                                                                                                    // Built as soon as the toolbar view is found and
                                                                                                                                                                    // before the 14 text views are checked, so this
                                                                                                                                                                    // nested bind runs even when a later text view turns
                                                                                                                                                                    // out to be missing and the method then throws.
                                                                                                                                                                    IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                                                                                                                                                                    // The 14 text views are the last lookups, numbers 39
                                                                                                                                                                    // to 52. A missing one is reported only after every
                                                                                                                                                                    // edit text, the image, the scroll view, the three
                                                                                                                                                                    // tables and the include were found.
                                                                                                                                                                    id = R.id.customer_name_text;
                                                                                                                                                                    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textView1 != null) {
                                                                                                                                                                        id = R.id.distance_title;
                                                                                                                                                                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textView2 != null) {
                                                                                                                                                                            id = R.id.near_title;
                                                                                                                                                                            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textView3 != null) {
                                                                                                                                                                                id = R.id.extra_title;
                                                                                                                                                                                TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textView4 != null) {
                                                                                                                                                                                    // Lookups 43 to 49 take the seven column labels,
                                                                                                                                                                                    // from sphere_label through pd_label, into textView5
                                                                                                                                                                                    // to textView11.
                                                                                                                                                                                    id = R.id.sphere_label;
                                                                                                                                                                                    TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                                        id = R.id.cylinder_label;
                                                                                                                                                                                        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                                                            id = R.id.axis_label;
                                                                                                                                                                                            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                                                id = R.id.vision_label;
                                                                                                                                                                                                TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (textView8 != null) {
                                                                                                                                                                                                    id = R.id.add_label;
                                                                                                                                                                                                    TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                                        id = R.id.prism_label;
                                                                                                                                                                                                        TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                                                                            id = R.id.pd_label;
                                                                                                                                                                                                            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (textView11 != null) {
                                                                                                                                                                                                                // right_eye_label is looked up before
                                                                                                                                                                                                                // left_eye_label, unlike the edit texts where the
                                                                                                                                                                                                                // left_ ids come first. This order decides which
                                                                                                                                                                                                                // label is reported when both are missing.
                                                                                                                                                                                                                id = R.id.right_eye_label;
                                                                                                                                                                                                                TextView textView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                                                                    id = R.id.left_eye_label;
                                                                                                                                                                                                                    TextView textView13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (textView13 != null) {
                                                                                                                                                                                                                        // amount_title is lookup 52, the last check before
                                                                                                                                                                                                                        // the binding is built.
                                                                                                                                                                                                                        id = R.id.amount_title;
                                                                                                                                                                                                                        TextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                                                            // The cast comes after every lookup, so a root of
                                                                                                                                                                                                                            // the wrong type fails only here, with a
                                                                                                                                                                                                                            // ClassCastException, and only when all 52 views
                                                                                                                                                                                                                            // were found. The arguments must follow the
                                                                                                                                                                                                                            // constructor's parameter order, where same-typed
                                                                                                                                                                                                                            // neighbours can be swapped without a compile error.
                                                                                                                                                                                                                            return new ProfileFormBinding((ConstraintLayout) rootView,
                                                                                                                                                                                                                                    editText1, editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9,
                                                                                                                                                                                                                                    editText10, editText11, editText12, editText13, editText14, editText15, editText16, editText17,
                                                                                                                                                                                                                                    editText18, editText19, editText20, editText21, editText22, editText23, editText24, editText25,
                                                                                                                                                                                                                                    editText26, editText27, editText28, editText29, editText30, editText31, editText32, circleImage,
                                                                                                                                                                                                                                    scrollView, tableLayout1, tableLayout2, tableLayout3, includedBinding, textView1, textView2,
                                                                                                                                                                                                                                    textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
                                                                                                                                                                                                                                    textView11, textView12, textView13, textView14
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
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name, so the message shows a readable name instead of a number;
        // for a missing date_input it ends with id/date_input. The exception is created and thrown
        // here, not raised by dereferencing a null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
