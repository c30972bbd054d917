package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the included header section (R.layout.layout_header): a LinearLayout holding the banner
 * container R.id.frameLayoutAdView that AdManager.loadBannerAd fills.
 */
public final class HeaderBinding {
    @NonNull
    public final FrameLayout frameLayoutAdView;

    @NonNull
    private final LinearLayout rootView;

    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayoutAdView) {
        this.rootView = rootView;
        this.frameLayoutAdView = frameLayoutAdView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        FrameLayout frameLayoutAdView = ViewBindings.findChildViewById(rootView, R.id.frameLayoutAdView);
        if (frameLayoutAdView != null) {
            return new HeaderBinding((LinearLayout) rootView, frameLayoutAdView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frameLayoutAdView)));
    }
}
