/*
 * Gives typed access to the eight views that bind finds under a CoordinatorLayout root: a button,
 * a ConstraintLayout, an image view, a SwipeRefreshLayout, two text views, the toolbar include and
 * a WebView. inflate creates R.layout.activity_best_deal_web and passes the new view to bind. bind
 * looks the views up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The instance only stores final references to what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class WebPageBinding {
    private final CoordinatorLayout rootView;

    public final Button button;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * textView1 is text_retry_title and textView2 is text_retry_message, in lookup order.
     */
    public final TextView textView1, textView2;

    public final WebView webView;

    public final IncludedLayoutBinding includedBinding;

    /**
     * webView is the last parameter here but is assigned before includedBinding; the assignment
     * order is free. bind must still pass its arguments in exactly this parameter order.
     */
    private WebPageBinding(CoordinatorLayout root, Button button, ConstraintLayout contentLayout, ImageView imageView,
                           SwipeRefreshLayout swipeRefreshLayout, TextView textView1,
                           TextView textView2, IncludedLayoutBinding includedBinding, WebView webView
    ) {
        this.rootView = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.webView = webView;
        this.includedBinding = includedBinding;
    }
    /**
     * Looks up btn_retry_internetconnection, const_retry_connectivity, iv_retry_connectivity,
     * pullToRefresh, text_retry_title, text_retry_message, toolbar_layout and webview in that
     * order. A null at any step skips the rest, so a layout missing both pullToRefresh and webview
     * reports pullToRefresh.
     */
    public static WebPageBinding bind(View rootView) {
        // id keeps the last looked-up view id, so the error names the first missing view
        int id;
        missingId: {
            id = R.id.btn_retry_internetconnection;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.const_retry_connectivity;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.iv_retry_connectivity;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.pullToRefresh;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.text_retry_title;
                            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                            if (textView1 != null) {
                                id = R.id.text_retry_message;
                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.toolbar_layout;
                                    View includedView = ViewBindings.findChildViewById(rootView, id);
                                    if (includedView != null) {
                                        // Built before the webview lookup, so the included binding
                                        // is created even when webview then turns out to be
                                        // missing and the method throws.
                                        IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
                                        id = R.id.webview;
                                        WebView webView = ViewBindings.findChildViewById(rootView, id);
                                        if (webView != null) {
                                            // The CoordinatorLayout cast runs only after all eight
                                            // views were found, and it throws a ClassCastException
                                            // for a root of another type.
                                            return new WebPageBinding((CoordinatorLayout) rootView, button, contentLayout, imageView,
                                                    swipeRefreshLayout, textView1, textView2, includedBinding, webView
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here. Attaching happens on the
        // next line, which requires parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_best_deal_web, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public CoordinatorLayout getRoot() { return rootView; }
}
