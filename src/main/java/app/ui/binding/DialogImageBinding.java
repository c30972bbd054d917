package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

/**
 * Binds R.layout.dialog_image: the full-screen photo and its back, action, share and close
 * buttons.
 */
public final class DialogImageBinding {
    @NonNull
    public final ImageView ivImage, imgBack, ivAction, ivShare, imgClose;

    @NonNull
    private final ConstraintLayout rootView;

    private DialogImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView imgBack,
            @NonNull ImageView ivAction, @NonNull ImageView ivShare, @NonNull ImageView imgClose) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.imgBack = imgBack;
        this.ivAction = ivAction;
        this.ivShare = ivShare;
        this.imgClose = imgClose;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_image, null, false));
    }

    @NonNull
    public static DialogImageBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.ivImage, R.id.imgBack, R.id.ivAction, R.id.ivShare, R.id.imgClose};
        ImageView[] views = new ImageView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogImageBinding((ConstraintLayout) rootView, views[0], views[1], views[2], views[3], views[4]);
    }
}
