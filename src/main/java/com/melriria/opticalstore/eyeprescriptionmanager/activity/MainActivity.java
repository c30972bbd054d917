/*
 * The home screen. It builds the navigation drawer and wires the home buttons to their screens,
 * starting most of them through AdManager. It also runs the flows for the best-deal remote config,
 * billing, and opening a chosen spreadsheet file. onCreate shows the rating alert, fetches the app
 * list and asks for notification permission, then sets up the drawer and registers the file-picker
 * result handler. onResume loads a banner and hides the billing button once the purchase flag is
 * set, while onStop closes any billing connection. The back key opens an exit dialog whose answer
 * comes back through onDeleteResult.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import app.ui.binding.MainActivityBinding;
import callback.AppListCallback;
import app.dao.DeleteListener;
import rating.AppListListener;
import rating.RatingListener;
import task.FileCopyTask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerAddEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.home.BestDealActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.home.MonthlySalesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.AboutActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.PopularAppsActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesOrderListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.SettingsPreferenceActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.fragement.FragmentDrawer;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AdManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AnalyticsHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DialogUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.RemoteConfigHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.File;

public class MainActivity extends BaseActivity implements FragmentDrawer.DrawerItemSelectListener,
        DeleteListener, AppListCallback, AppListListener, RatingListener, View.OnClickListener {

    MainActivityBinding binding;
    /**
     * Created lazily by startBilling and cleared in onStop, so the first billing action after a
     * stop builds a new one.
     */
    PurchaseManager billingManager;
    /**
     * Assigned at the end of onCreate and launched only from the drawer item 2 dialog callback.
     */
    ActivityResultLauncher fileChooserLauncher;

    /**
     * Fetches the remote config, copies the values into prefs, then opens the deal or shows the
     * message.
     */
    private void fetchBestDealConfig() {
        // Add Event log for Analytics
        AnalyticsHelper.logEvent(AnalyticsHelper.bestDealName, AnalyticsHelper.bestDealRedirectionName);
        // The listener is tied to this activity, so it is dropped if the activity stops before the
        // fetch finishes. A failed fetch does nothing: it shows no toast and opens no screen.
        RemoteConfigHelper.remoteConfig.fetchAndActivate().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                // Save Remote Config
                RemoteConfigHelper.prefs.edit().putBoolean(RemoteConfigHelper.isBestDealKey, RemoteConfigHelper.remoteConfig.getBoolean("is_best_deal")).apply();
                // Each value gets its own editor and apply. apply updates the in-memory
                // preferences at once, so the reads below already see the new values.
                RemoteConfigHelper.prefs.edit().putString(RemoteConfigHelper.urlBestDealKey, RemoteConfigHelper.remoteConfig.getString("url_best_deal")).apply();
                RemoteConfigHelper.prefs.edit().putString(RemoteConfigHelper.bestDealRedirectString1Key, RemoteConfigHelper.remoteConfig.getString("best_deal_redirect_string1")).apply();
                RemoteConfigHelper.prefs.edit().putString(RemoteConfigHelper.bestDealRedirectString2Key, RemoteConfigHelper.remoteConfig.getString("best_deal_redirect_string2")).apply();
                RemoteConfigHelper.prefs.edit().putString(RemoteConfigHelper.bestDealRefusedMessageKey, RemoteConfigHelper.remoteConfig.getString("best_deal_refused_message")).apply();

                // The log lines read back what was just saved. Their defaults appear only when a
                // key is missing.
                UiHelper.logMessage(className, "<<<---------------------- REMOTE CONFIG ------------------------->>>", Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Read Remote Config
                UiHelper.logMessage(className, "is_best_deal - " + RemoteConfigHelper.prefs.getBoolean(RemoteConfigHelper.isBestDealKey, false), Thread.currentThread().getStackTrace()[2].getLineNumber());
                UiHelper.logMessage(className, "url_best_deal - " + RemoteConfigHelper.prefs.getString(RemoteConfigHelper.urlBestDealKey, "https://www.optics.example/"), Thread.currentThread().getStackTrace()[2].getLineNumber());
                UiHelper.logMessage(className, "best_deal_redirect_string1 - " + RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRedirectString1Key, "https://www.optics.example/"), Thread.currentThread().getStackTrace()[2].getLineNumber());
                UiHelper.logMessage(className, "best_deal_redirect_string2 - " + RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRedirectString2Key, "https://www.optics.example/"), Thread.currentThread().getStackTrace()[2].getLineNumber());
                UiHelper.logMessage(className, "best_deal_refused_message - " + RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRefusedMessageKey, "No New Deal Available."), Thread.currentThread().getStackTrace()[2].getLineNumber());
                // When the flag is true, the URL and the two redirect strings go to
                // BestDealActivity as extras under the same keys they were stored with. Otherwise
                // the refused message from config is shown as a toast.
                if (AppUtils.getPreferences(context).getBoolean(RemoteConfigHelper.isBestDealKey, false)) {
                    Intent intent = new Intent(context, BestDealActivity.class);
                    intent.putExtra(RemoteConfigHelper.urlBestDealKey, RemoteConfigHelper.prefs.getString(RemoteConfigHelper.urlBestDealKey, "https://www.optics.example/"));
                    intent.putExtra(RemoteConfigHelper.bestDealRedirectString1Key, RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRedirectString1Key, "https://www.optics.example/"));
                    intent.putExtra(RemoteConfigHelper.bestDealRedirectString2Key, RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRedirectString2Key, "https://www.optics.example/"));
                    AdManager.startActivityIntentWithAd(context, intent);
                } else {
                    UiHelper.showToast(context, RemoteConfigHelper.prefs.getString(RemoteConfigHelper.bestDealRefusedMessageKey, "No New Deal Available."), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }
        });

    }

    // Start billing setup
    private void startBilling() {

        // An existing manager is reused, so repeated taps before onStop run setup again on the
        // same instance.
        if (billingManager == null) {
            billingManager = new PurchaseManager(context);
        }
        billingManager.startBillingSetup();
    }

    //!< Setup the drawer
    private void setupDrawer() {

        //set up the toolbar
        toolbar = AppUtils.setupToolbar(context, getResources().getString(R.string.app_name_short), true, true);
        // setup drawer layout view
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The cast and the setUp call need the layout to contain a FragmentDrawer with this id.
        // setUp ties the drawer to the drawer layout and to the toolbar that was just created.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);
        // The fragment reports selections through onDrawerItemSelected, which forwards the
        // position to openDrawerItem.
        drawerFragment.setDrawerCallback(this);
        //!< default trigger for drawer position 0
        openDrawerItem(0);
    }

    // Opens selected drawer item
    private void openDrawerItem(int position) {

        // Positions follow the order of the drawer items. Any position without a case falls
        // through the switch with no effect.
        switch (position) {

            case 1:

                startActivity(new Intent(this, SettingsPreferenceActivity.class));
                break;
            case 2:
                // Shows the spreadsheet folder path first. The file picker opens only from the
                // dialog's callback, which ignores its result code and message.
                DialogUtils.showDialog(context, getResources().getString(R.string.path_xls), DialogUtils.getParticularXlsFolderPath(), R.drawable.ic_exit, 0, "", (resultCode, message) -> {

                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Limits the picker to the legacy Excel MIME type, so only documents reported
                    // with that type can be chosen.
                    intent.setType("application/vnd.ms-excel");
                    //launch the file picker
                    fileChooserLauncher.launch(intent);

                });
                break;
            case 3:
                //open all apps by the developer
                startActivity(new Intent(this, PopularAppsActivity.class));
                break;
            case 4:
                //open User Guidelines
                openUserGuidelines(true);
                break;
            case 5:
                // send App details by email
                AppUtils.sendAppDetailsEmail(context, false, 0);
                break;
            case 6:
                // share app link to others
                AppUtils.shareApp(context);
                break;
            case 7:
                // open app link on google play store for view and rate
                AppUtils.openPlayStore(context);
                break;
            case 8:
                //open about activity
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case 9:
                // Drawer item 9 and the billing button both run this same billing setup.
                startBilling();
                break;
        }
    }

    @Override
    public void onRatingNegative(int stars) {
        // Only logs the star count. The feedback email is sent from onRatingFeedback.
        UiHelper.logMessage("Rating", "Negative review " + stars, Thread.currentThread().getStackTrace()[2].getLineNumber());

    }

    @Override
    public void onRatingFeedback(int stars) {
        // Logs the stars with context, then opens the details email flagged as rating feedback and
        // carrying that count.
        UiHelper.logWithContext(context, "Rating Negative review " + stars, Thread.currentThread().getStackTrace()[2].getLineNumber());
        AppUtils.sendAppDetailsEmail(context, true, stars);

    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        openDrawerItem(position);

    }

    @Override
    public void onAppListLoaded(String packageName) {

        // The promo dialog appears only for an empty package name. Any other value is ignored.
        if (packageName.equals("")) {
            AppUtils.showPromoDialog(context);
            UiHelper.logMessage("App List Added", "App List Added", Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    @Override
    public void onDeleteResult(boolean isExit, int position) {
        // Called from the exit dialog that onBackPressed opens. The activity finishes only when
        // isExit is true, and position is not used.
        if (isExit) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key only opens the confirmation. super is never called, so the activity closes
        // only through onDeleteResult.
        AppUtils.showDeleteDialog(context, getResources().getString(R.string.exit_question), getResources().getString(R.string.exit_confirmation), R.drawable.ic_exit, 0, this);
    }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Most targets go through AdManager's start helpers. The popular apps screen starts
        // directly, and the billing and best deal buttons run their own flows.
        switch (view.getId()) {
            case R.id.addCustomerButton:
                AdManager.startActivityClassWithAd(context, CustomerAddEditActivity.class);
                break;
            case R.id.storeDetailButton:
                AdManager.startActivityClassWithAd(context, StoreDetailEditActivity.class);
                break;
            case R.id.customerListButton:
                AdManager.startActivityClassWithAd(context, CustomerListActivity.class);
                break;
            case R.id.billingButton:
                startBilling();
                break;
            case R.id.monthlySalesButton:
                AdManager.startActivityClassWithAd(context, MonthlySalesActivity.class);
                break;
            case R.id.salesOrderButton:
                AdManager.startActivityClassWithAd(context, SalesOrderListActivity.class);
                break;
            case R.id.bestDealButton:
                fetchBestDealConfig();
                break;
            case R.id.popularAppsButton:
                startActivity(new Intent(context, PopularAppsActivity.class));
                break;
            case R.id.settingsButton:
                AdManager.startActivityClassWithAd(context, SettingsPreferenceActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both calls receive this activity as their listener, so their results come back through
        // the rating and app list callbacks in this class.
        AppUtils.showAlert(context, this, this);
        AppUtils.fetchAppList(context, this);
        AppUtils.requestNotificationPermission(context);

        // Drawer setup looks up views in the inflated layout, so it must follow setContentView.
        setupDrawer();

        binding.addCustomerButton.setOnClickListener(this);
        binding.bestDealButton.setOnClickListener(this);
        binding.customerListButton.setOnClickListener(this);
        binding.monthlySalesButton.setOnClickListener(this);
        binding.salesOrderButton.setOnClickListener(this);
        binding.popularAppsButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.storeDetailButton.setOnClickListener(this);
        binding.billingButton.setOnClickListener(this);
        // registerForActivityResult has to be called before the activity is started, which is why
        // it sits in onCreate rather than in the drawer handler.
        fileChooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // Only the single picked document is handled. FileCopyTask receives it as a
                    // one-element array and passes a path string back to the callback, which opens
                    // it as a local file.
                    Uri[] uriArray = new Uri[]{data.getData()};
                    new FileCopyTask(context, finalFilePath -> {
                        //file path to open
                        File finalFile = new File(finalFilePath);
                        Log.e(className, "finalFile --> " + finalFile.getPath());
                        // The copied local file, not the picked URI, is what gets opened.
                        AppUtils.openExcelFile(context, finalFile);
                    }).execute(uriArray);
                } else {
                    Log.e(className, "data is null");
                }
            } else {
                // Any result other than RESULT_OK, including a cancel, is only logged.
                Log.d(className, "User cancelled file browsing {}");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.loadBannerAd(context, null);
        // This runs on every resume, so the button hides as soon as the purchase flag has been
        // saved and the screen is shown again.
        if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            binding.billingButton.setVisibility(View.GONE);
        } else {
            binding.billingButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Billing stays connected only while the screen is visible. Clearing the field makes
        // startBilling build a new manager next time.
        if (billingManager != null) {
            billingManager.endBillingConnection();
            billingManager = null;
        }
    }
}
