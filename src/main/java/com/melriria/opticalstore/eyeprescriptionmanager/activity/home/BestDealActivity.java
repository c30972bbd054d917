/*
 * onCreate binds the views, sets up the WebView client and settings in setupWebView, then calls
 * loadWebContent for the first load. The retry button and pull-to-refresh call loadWebContent
 * again. The client callbacks drive the loadingDialog field: they show it when a page starts and
 * dismiss it when the page becomes visible or its main frame fails. Visibility is split:
 * loadWebContent hides the retry panel, but only onPageFinished shows the WebView again. Back and
 * the toolbar home button step through the WebView's history before leaving the activity.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.RemoteConfigHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import java.util.Objects;

/**
 * Shows the page named by the url_best_deal intent extra in a WebView, with pull-to-refresh and a
 * retry panel that replaces the page when offline or when a load fails.
 */
public class BestDealActivity extends BaseActivity {


    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;


    @BindView(R.id.btn_retry_internetconnection)
    Button btnRetryInternetconnection;

    /**
     * Shown by an offline load or a main-frame error, each of which also sets webview GONE; hidden
     * again by the next loadWebContent that finds the network up.
     */
    @BindView(R.id.const_retry_connectivity)
    ConstraintLayout constRetryConnectivity;
    @BindView(R.id.webview)
    WebView webview;


    /**
     * Uses the bound views, so it must run after ButterKnife.bind, and it must run before the
     * first loadWebContent so that load already goes through this client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Closes the dialog once the new page's content is about to be drawn, without
                // waiting for every subresource to arrive.
                loadingDialog.dismiss();
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // This is the only place webview is made visible again after an error or an
                // offline load; while the network reports down it stays hidden behind the retry
                // panel.
                if (AppUtils.isNetworkConnected(context)) {
                    webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.show();
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error of the page itself swaps it for the retry panel; the retry button or
                // pull-to-refresh calls loadWebContent again. A failed image or script leaves the
                // page shown.
                if (request.isForMainFrame()) {
                    constRetryConnectivity.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                }
            }

            // Links starting with one of the prefixes passed in the intent open outside the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final Intent intent;
                // getStringExtra gives null for a missing extra, so requireNonNull throws. Without
                // the first prefix extra every link click throws; the second extra is read only
                // for links the first prefix does not match.
                if (url.startsWith(Objects.requireNonNull(getIntent().getStringExtra(RemoteConfigHelper.bestDealRedirectString1Key)))) {
                    intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url));
                } else if (url.startsWith(Objects.requireNonNull(getIntent().getStringExtra(RemoteConfigHelper.bestDealRedirectString2Key)))) {
                    intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url));
                } else {
                    // Returning false lets the WebView load the link itself, inside the page.
                    return false;
                }
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException.
                startActivity(intent);
                // Returning true stops the WebView from also loading the link that was handed to
                // another app.
                return true;
            }

        });
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // With no cache, every load and refresh fetches from the network; loadWebContent checks
        // connectivity before each one.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Links that ask for a new window load in this same view instead.
        webSettings.setSupportMultipleWindows(false);

        pullToRefresh.setOnRefreshListener(() -> {
            loadWebContent();
            // The refresh spinner is stopped at once; load progress is shown by the loadingDialog
            // that onPageStarted opens.
            pullToRefresh.setRefreshing(false);
        });

    }


    /**
     * Online, loadUrl fetches the extra's URL from the start rather than the page last shown, and
     * only the retry panel is hidden. Offline, no request is made and the panel replaces the page.
     */
    private void loadWebContent() {
        if (AppUtils.isNetworkConnected(context)) {
            webview.loadUrl(getIntent().getStringExtra(RemoteConfigHelper.urlBestDealKey));
            constRetryConnectivity.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.GONE);
            constRetryConnectivity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops the WebView history first. After following two links in the page, two presses
        // return to the first page and a third closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
            AppUtils.logMessage("have back", "have back");
            return;
        }

        super.onBackPressed();
        AppUtils.logMessage("no have back", "no have back");

    }

    /**
     * setContentView must come before ButterKnife.bind, which looks up the views, and bind must
     * come before setupWebView and loadWebContent, which use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_deal);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.best_deals), true, true);
        setupWebView();
        loadWebContent();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow goes through onBackPressed, so it also steps back in web history;
        // super's result is returned for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Retry repeats the same connectivity check as the first load.
     */
    @OnClick(R.id.btn_retry_internetconnection)
    public void onViewClicked() {
        loadWebContent();
    }
}
