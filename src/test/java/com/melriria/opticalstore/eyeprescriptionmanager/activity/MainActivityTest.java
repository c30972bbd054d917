/*
 * Drives the home screen and its start path with Robolectric, the way a user meets them: first run
 * through currency setup and guidelines, the home tiles, the drawer rows, the back-press
 * confirmation, the third-launch rating prompt, the daily promo, the best-deal page and the
 * subscription flow. Before each test a new VendorApiServer starts, and its base URL is published
 * through ApiClient.BASE_URL_PROPERTY before any screen is built. After each test the server is
 * closed, the property is cleared and any purchase held in BillingTestHook is released. Screens
 * are built with buildActivity, the main looper is idled so posted work runs, and started intents
 * are taken from the application shadow one at a time.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import server.VendorApiServer;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerAddEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.home.BestDealActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.home.MonthlySalesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.AboutActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.PopularAppsActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.UserGuidelinesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesOrderListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.SettingsPreferenceActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ApiClient;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Home screen, drawer, first run, prompts, best deal and subscription, as a user meets them. */
@RunWith(ProvidersRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application; started activities, preferences and the package manager are all
     * read through it.
     */
    private Application app;
    /**
     * Created with port 0 in setUp and closed in tearDown, so no test sees another test's server.
     */
    private VendorApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // selectedItems is a static list that outlives a single test, so it is emptied before the
        // promo and purchase tests assert that it holds exactly 2 entries.
        Constants.selectedItems.clear();
        server = new VendorApiServer(0);
        // Set before any activity is built so every request the screens make in this test reaches
        // this server's address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        // As if today's promo was already shown; the promo and purchase tests clear it.
        AppUtils.getPreferences(app).edit().putLong("pref_custom_ad_date", System.currentTimeMillis()).apply();
    }

    @After
    public void tearDown() {
        // The hook is static, so a purchase left held here would turn every later test into a paid
        // one.
        BillingTestHook.holdPurchase(null);
        server.close();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    /**
     * Each round runs due looper work, moves the looper clock 100 ms and sleeps 20 ms of real time
     * so background threads can post their results; 300 rounds give 30 s of looper time before the
     * assertion below fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Picasso and the splash post delayed messages: the clock moves too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never turns true fails the test
        // instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start and resume; the loop then empties the
     * started-activity queue, so nextScreen later sees only what a tap starts.
     */
    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the notification-permission request.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** The next screen started, or fails. */
    private String nextScreen() {
        // Runs the work a click handler posted, so the activity it starts is already in the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        // Explicit intents give the target class name; implicit ones, such as a chooser or a view
        // intent, give their action, which is why expected values mix both kinds.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    /** Opens the drawer and taps row position as a finger would: down and up on the row. */
    private static void tapDrawerRow(MainActivity main, int position) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Lets the drawer's opening run to the end so the rows sit at their final positions before
        // they are touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = main.findViewById(R.id.drawerList);
        // findViewHolderForAdapterPosition returns null for a row that has no view, so the row is
        // scrolled into view first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Five pixels inside the row's top-left corner, in the list's own coordinates, since the
        // events go to the list and not to the row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart with no movement is read as a tap, well short of a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGoesThroughGuidelinesToMainAndTheNextStartOpensMain() throws Exception {
        Activity setup = Robolectric.buildActivity(CurrencySelectionMainActivity.class).setup().get();
        // Confirming the currency choice on first run should start the guidelines pager.
        setup.findViewById(R.id.actionButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserGuidelinesActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = Robolectric.buildActivity(UserGuidelinesActivity.class, next).setup().get();
        // Six dots for six pages: five clicks on next reach the last page, where next is hidden
        // and finish takes its place.
        assertEquals(6, ((ViewGroup) guide.findViewById(R.id.viewPagerCountDots)).getChildCount());
        for (int page = 1; page < 6; page++) {
            guide.findViewById(R.id.btn_next).performClick();
        }
        assertEquals(View.GONE, guide.findViewById(R.id.btn_next).getVisibility());
        guide.findViewById(R.id.btn_finish).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        // Finishing the guidelines must clear the first-run flag; the default true makes the
        // assertion fail if the flag was never written.
        assertFalse(AppUtils.getPreferences(app).getBoolean(Constants.PREF_FIRST_TIME, true));

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // peek leaves the intent in the queue, so nextScreen can still take it; the splash starts
        // its next screen only after a delay, hence the wait.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = launchMain();
        // Map.of has no fixed order, but each click's intent is taken before the next click, so
        // the order of the tiles does not matter.
        Map<Integer, Class<?>> tiles = Map.of(R.id.addCustomerButton, CustomerAddEditActivity.class,
                R.id.storeDetailButton, StoreDetailEditActivity.class, R.id.customerListButton, CustomerListActivity.class,
                R.id.monthlySalesButton, MonthlySalesActivity.class, R.id.salesOrderButton, SalesOrderListActivity.class,
                R.id.popularAppsButton, PopularAppsActivity.class, R.id.bestDealButton, BestDealActivity.class,
                R.id.settingsButton, SettingsPreferenceActivity.class);
        for (Map.Entry<Integer, Class<?>> tile : tiles.entrySet()) {
            main.findViewById(tile.getKey()).performClick();
            assertEquals(tile.getValue().getName(), nextScreen());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensOrActions() throws Exception {
        MainActivity main = launchMain();
        // Ten rows for an unpaid user; after a purchase the same list is expected to hold nine.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.drawerList)).getAdapter().getItemCount());
        // Indexed by drawer position; positions 0 and 2 are not tapped in the loop (2 is covered
        // below), so they hold null, and position 9 lies past the end.
        String[] expected = {null, SettingsPreferenceActivity.class.getName(), null, PopularAppsActivity.class.getName(),
                UserGuidelinesActivity.class.getName(), Intent.ACTION_CHOOSER, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW,
                AboutActivity.class.getName()};
        for (int position : new int[]{1, 3, 4, 5, 6, 7, 8}) {
            tapDrawerRow(main, position);
            assertEquals(expected[position], nextScreen());
        }
        // Popular apps lists the vendor's apps; a tap opens the app's listing. About shows the version.
        RecyclerView apps = Robolectric.buildActivity(PopularAppsActivity.class).setup().get().findViewById(R.id.rv_applist);
        // The app list comes from the server asynchronously; a view holder at position 1 means at
        // least two rows are bound.
        waitFor(() -> apps.findViewHolderForAdapterPosition(1) != null);
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With the market: scheme resolvable, tapping a row starts the store listing directly; the
        // next test covers the case where it is not.
        assertEquals("market://details?id=com.example.lensstock", shadowOf(app).getNextStartedActivity().getDataString());
        TextView version = Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.versionText);
        // The About screen shows a version string containing 3.6.
        assertTrue(version.getText().toString().contains("3.6"));

        // Open an Excel file: info dialog, system picker, copy into app storage, viewer.
        tapDrawerRow(main, 2);
        // The info dialog comes first; its OK button opens the system document picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Only the file name and the .xls extension matter; the three bytes just make the file
        // non-empty.
        File picked = File.createTempFile("orders", ".xls");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Delivers the picker's result as if the user had chosen this file.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The copy into app storage runs off the main thread, so the viewer intent shows up only
        // later.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.ms-excel", viewer.getType());
        // The viewer gets the copy under the picked file's name, typed as an Excel sheet.
        assertEquals(picked.getName(), viewer.getData().getLastPathSegment());

        // Subscribe: the subscription dialog.
        tapDrawerRow(main, 9);
        // Row 9 opens the subscription dialog, recognised by its one-month offer button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOneMonth));
    }

    @Test
    public void withoutTheStoreAppAnAppOpensItsWebListing() throws Exception {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.lensstock"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a browser registered here; no app is registered for the
        // market: link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws, so the
        // market: link fails and the app should fall back to the web URL.
        shadowOf(app).checkActivities(true);
        RecyclerView apps = Robolectric.buildActivity(PopularAppsActivity.class).setup().get().findViewById(R.id.rv_applist);
        waitFor(() -> apps.findViewHolderForAdapterPosition(1) != null);
        apps.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(web.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = launchMain();
        // Back asks first: No keeps the activity running, and only Yes finishes it.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptOnTheThirdLaunchAndALowRatingMailsFeedback() {
        // Launches are counted; the first two show no dialog and the third shows the rating
        // prompt.
        launchMain();
        launchMain();
        assertNull(ShadowDialog.getLatestDialog());
        launchMain();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The RatingBar is found by walking the dialog's views, as the test has no id for it.
        RatingBar stars = findRatingBar(rating.getWindow().getDecorView());
        stars.setRating(2);
        // Two stars followed by the positive button takes the low-rating path, which prepares a
        // feedback mail.
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mail is started inside a chooser, so the chooser intent carries it in EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Rating star: 2"));
    }

    /**
     * Depth-first search that returns the first RatingBar it meets, or null; on a view that is not
     * a ViewGroup the loop condition fails at once.
     */
    private static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar found = findRatingBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void promoFromTheReplacementServerAtMostOnceADay() throws Exception {
        // Without the stored date the promo counts as not yet shown today.
        AppUtils.getPreferences(app).edit().remove("pref_custom_ad_date").apply();
        launchMain();
        // The promo is fetched from the server, so the dialog appears only after the request
        // completes.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_banner));
        // Loading the promo leaves two entries in the shared selectedItems list.
        assertEquals(2, Constants.selectedItems.size());

        // Forgets the first dialog, so the null check below sees only what the second launch does.
        ShadowDialog.reset();
        launchMain();
        // Two seconds of looper time is enough for a promo to appear; with today's showing already
        // counted, none should.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bestDealOpensThePageWhenTheConfigSaysSoAndTheMessageOtherwise() throws Exception {
        MainActivity main = launchMain();
        main.findViewById(R.id.bestDealButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent deal = shadowOf(app).getNextStartedActivity();
        // The deal page is built from the very intent the tile started.
        BestDealActivity page = Robolectric.buildActivity(BestDealActivity.class, deal).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://www.optics.example/", shadowOf(web).getLastLoadedUrl());
        // A link starting with a redirect prefix leaves the web page for its app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=x");
        assertEquals(Intent.ACTION_VIEW, nextScreen());

        // The config says no deal: the message, no screen.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put("is_best_deal", "false");
        main.findViewById(R.id.bestDealButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag false the tile starts nothing and only shows a toast.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("No New Deal Available.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatFailsToLoadLeavesTheDealPageShown() {
        MainActivity main = launchMain();
        main.findViewById(R.id.bestDealButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BestDealActivity page = Robolectric.buildActivity(BestDealActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // A request for an image that is not the main frame: its failure should not be treated as
        // the page failing.
        WebResourceRequest picture = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://www.optics.example/banner.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // A null error is passed; only the request decides how the failure is handled.
        shadowOf(web).getWebViewClient().onReceivedError(web, picture, null);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The retry view stays hidden and the web view visible, so the page remains usable.
        assertEquals(View.GONE, page.findViewById(R.id.const_retry_connectivity).getVisibility());
    }

    @Test
    public void subscribeShowsTheOffersAndEndsUnpaid() {
        MainActivity main = launchMain();
        main.findViewById(R.id.billingButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offers = ShadowDialog.getLatestDialog();
        // With no purchase held in BillingTestHook, choosing the twelve-month offer ends without
        // payment.
        offers.findViewById(R.id.btnTwelveMonth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The paid flag stays false and the subscribe button stays visible.
        assertFalse(AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.billingButton).getVisibility());
    }

    @Test
    public void aPurchaseRemovesAdsPromoAndSubscribeEntries() throws Exception {
        // A held purchase in the purchased state (1) and not yet acknowledged, for the
        // twelve-month product.
        BillingTestHook.holdPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"subscription_12months\"],"
                + "\"purchaseState\":1,\"acknowledged\":false,\"purchaseTime\":1}", ""));
        // First run is marked done so the splash goes to the home screen; the promo date is
        // removed so that its absence below comes from the purchase, not from an earlier showing.
        AppUtils.getPreferences(app).edit().remove("pref_custom_ad_date").putBoolean(Constants.PREF_FIRST_TIME, false).apply();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash's purchase check must have stored the paid flag before the home screen is
        // built.
        assertTrue(AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false));

        // The pause and resume run the resume path a second time with the paid flag already
        // stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().pause().resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.findViewById(R.id.billingButton).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.salesOrderButton).getVisibility());
        // Nine drawer rows instead of ten: the subscribe row is gone.
        assertEquals(9, ((RecyclerView) main.findViewById(R.id.drawerList)).getAdapter().getItemCount());
        // The ad container holds no views.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.frameLayoutAdView)).getChildCount());
        assertEquals(2, Constants.selectedItems.size());
        // No promo dialog, although the promo date was removed above.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
