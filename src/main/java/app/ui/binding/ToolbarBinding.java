package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

/**
 * Binds the included toolbar with three action icons (R.layout.layout_toolbar_icons): an
 * AppBarLayout holding the Toolbar R.id.toolbar, its R.id.txtTitle and the icons icon_1 to icon_3.
 */
public final class ToolbarBinding {
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    private final AppBarLayout rootView;

    private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
    }

    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id = R.id.icon_1;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 != null) {
            id = R.id.icon_2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 != null) {
                id = R.id.icon_3;
                ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                if (icon3 != null) {
                    return new ToolbarBinding((AppBarLayout) rootView, icon1, icon2, icon3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
