package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Binds the prescription detail panel (R.layout.layout_prescription_panel) that FabPanelBinding
 * builds from its contentSection view. shareLayout wraps everything that is shared as an image.
 */
public final class PanelBinding {
    @NonNull
    public final TextView nameText, labelText, dateText, timeText, customerNameText, customerCodeText,
            rightDistanceSphereText, rightDistanceCylinderText, rightDistanceAxisText, rightDistanceVisionText,
            rightNearSphereText, rightNearCylinderText, rightNearAxisText, rightNearVisionText,
            rightAddText, rightPrismText, rightPupillaryDistanceText,
            leftDistanceSphereText, leftDistanceCylinderText, leftDistanceAxisText, leftDistanceVisionText,
            leftNearSphereText, leftNearCylinderText, leftNearAxisText, leftNearVisionText,
            leftAddText, leftPrismText, leftPupillaryDistanceText,
            lensTypeText, coatingText, frameTypeText, remarkText, totalAmountText, paidAmountText;

    @NonNull
    public final CircleImageView customerImage;

    @NonNull
    public final ImageView barcodeImage;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every lookup throws for a missing view, so a binding is only built when all views exist.
     */
    private PanelBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        shareLayout = find(rootView, R.id.share_layout);
        customerImage = find(rootView, R.id.customer_image);
        customerNameText = find(rootView, R.id.customer_name_text);
        customerCodeText = find(rootView, R.id.customer_code_text);
        barcodeImage = find(rootView, R.id.barcode_image);
        nameText = find(rootView, R.id.name_text);
        labelText = find(rootView, R.id.label_text);
        dateText = find(rootView, R.id.date_text);
        timeText = find(rootView, R.id.time_text);
        rightDistanceSphereText = find(rootView, R.id.right_distance_sphere_text);
        rightDistanceCylinderText = find(rootView, R.id.right_distance_cylinder_text);
        rightDistanceAxisText = find(rootView, R.id.right_distance_axis_text);
        rightDistanceVisionText = find(rootView, R.id.right_distance_vision_text);
        leftDistanceSphereText = find(rootView, R.id.left_distance_sphere_text);
        leftDistanceCylinderText = find(rootView, R.id.left_distance_cylinder_text);
        leftDistanceAxisText = find(rootView, R.id.left_distance_axis_text);
        leftDistanceVisionText = find(rootView, R.id.left_distance_vision_text);
        rightNearSphereText = find(rootView, R.id.right_near_sphere_text);
        rightNearCylinderText = find(rootView, R.id.right_near_cylinder_text);
        rightNearAxisText = find(rootView, R.id.right_near_axis_text);
        rightNearVisionText = find(rootView, R.id.right_near_vision_text);
        leftNearSphereText = find(rootView, R.id.left_near_sphere_text);
        leftNearCylinderText = find(rootView, R.id.left_near_cylinder_text);
        leftNearAxisText = find(rootView, R.id.left_near_axis_text);
        leftNearVisionText = find(rootView, R.id.left_near_vision_text);
        rightAddText = find(rootView, R.id.right_add_text);
        rightPrismText = find(rootView, R.id.right_prism_text);
        rightPupillaryDistanceText = find(rootView, R.id.right_pupillary_distance_text);
        leftAddText = find(rootView, R.id.left_add_text);
        leftPrismText = find(rootView, R.id.left_prism_text);
        leftPupillaryDistanceText = find(rootView, R.id.left_pupillary_distance_text);
        lensTypeText = find(rootView, R.id.lens_type_text);
        coatingText = find(rootView, R.id.coating_text);
        frameTypeText = find(rootView, R.id.frame_type_text);
        remarkText = find(rootView, R.id.remark_text);
        totalAmountText = find(rootView, R.id.total_amount_text);
        paidAmountText = find(rootView, R.id.paid_amount_text);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelBinding bind(@NonNull View rootView) {
        return new PanelBinding((NestedScrollView) rootView);
    }
}
