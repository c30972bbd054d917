package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.customer.CustomerAddEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.customer.CustomerListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.home.BestDealActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.home.MonthlySalesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.nevigationDrawer.AboutActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.nevigationDrawer.PopularAppsActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.salesOrder.SalesOrderListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.settings.SettingsPreferenceActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.storeDetail.StoreDetailEditActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.xls.XlsFolderListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.fragement.FragmentDrawer;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ActivityUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.App;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.EventLogger;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.ExcelExporter;

import rating.dialog.callbacks.FeedbackListener;
import rating.dialog.callbacks.RatingDeclineListener;

import shared.support.core.base.callbacks.AlertDialogListener;
import shared.support.core.base.callbacks.apps.AppListListener;

/**
 * Home screen with dashboard tiles, navigation drawer, rating prompt, purchase entry point and
 * exit confirmation.
 */
public class MainActivity extends BaseActivity implements
        FragmentDrawer.FragmentDrawerListener, AlertDialogListener, AppListListener,
        RatingDeclineListener, FeedbackListener {


    /**
     * Created lazily by initBilling and released in onStop. After each stop it is rebuilt on the
     * next purchase request.
     */
    ExcelExporter billingManager;

    @BindView(R.id.const_customerlist)
    ConstraintLayout constCustomerlist;
    @BindView(R.id.const_orderlist)
    ConstraintLayout constOrderList;
    @BindView(R.id.const_unlock_new_features)
    ConstraintLayout constUnlockNewFeatures;
    @BindView(R.id.const_monthly_sales)
    ConstraintLayout constMonthlySales;
    @BindView(R.id.const_addcustomer)
    ConstraintLayout constAddcustomer;
    @BindView(R.id.const_shop_detail)
    ConstraintLayout constShopDetail;
    @BindView(R.id.const_best_deal)
    ConstraintLayout constBestDeal;
    @BindView(R.id.const_popular_apps)
    ConstraintLayout constPopularApps;
    @BindView(R.id.const_settings)
    ConstraintLayout constSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        AppUtils.showRatingDialog(context, MainActivity.this, MainActivity.this);
        AppUtils.fetchAppList(context, this);


        setupNavigation();
    }

    private void launchWithAd(final Class<?> activityClass) {
        // Non-purchasers see an interstitial on every adFrequency-th launch, counted by
        // App.screenOpenCount. With a frequency of 3, counts 0, 3 and 6 trigger it. The count
        // rises only when a screen actually opens.
        if (!AppConstants.isPurchased && (App.screenOpenCount % ActivityUtils.adFrequency) == 0) {

            // If the ad is shown, the target opens only from onAdClosed. If the ad is not loaded,
            // a new load starts and the target opens at once.
            if (App.interstitialAd.isLoaded()) {
                App.interstitialAd.show();
            } else {
                App.loadInterstitialAd(context);
                startActivity(new Intent(context, activityClass));
                App.screenOpenCount++;
            }

            // This replaces any earlier listener on the shared ad, so the most recent target is
            // the one opened on close.
            App.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    App.loadInterstitialAd(context);
                    Intent intent = new Intent(context, activityClass);
                    startActivity(intent);
                    App.screenOpenCount++;
                }
            });
        } else {
            Intent intent = new Intent(context, activityClass);
            startActivity(intent);
            App.screenOpenCount++;
        }
    }

    private void fetchRemoteConfig() {
        EventLogger.logEvent(EventLogger.HOME_SCREEN, EventLogger.BEST_DEAL_CLICK);
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A 2-second minimum interval means almost every tap fetches fresh values instead of
        // reusing cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(2).build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // A failed fetch does nothing, so the tap has no visible effect. On
                        // success, a false flag opens the fallback URL instead of the deal screen.
                        if (task.isSuccessful()) {
                            boolean showCrossSaleFeature = remoteConfig.getBoolean(AppConstants.SHOW_BEST_DEAL);
                            if (showCrossSaleFeature) {
                                Intent dealIntent = new Intent(context, BestDealActivity.class);
                                dealIntent.putExtra(AppConstants.BEST_DEAL_TITLE, remoteConfig.getString(AppConstants.BEST_DEAL_TITLE));
                                dealIntent.putExtra(AppConstants.BEST_DEAL_IMAGE, remoteConfig.getString(AppConstants.BEST_DEAL_IMAGE));
                                dealIntent.putExtra(AppConstants.BEST_DEAL_URL, remoteConfig.getString(AppConstants.BEST_DEAL_URL));
                                startActivity(dealIntent);

                            } else {
                                String url = remoteConfig.getString(AppConstants.FALLBACK_URL);
                                AppUtils.openUrl(context, url);
                            }
                        }
                    }
                });

    }

    /**
     * Reuses a live manager. A new one is needed after onStop has released the old one.
     */
    private void initBilling() {
        if (billingManager == null) {
            billingManager = new ExcelExporter(context);
        }

        billingManager.launchPurchaseFlow();
    }

    private void setupNavigation() {
        toolbar = AppUtils.setupToolbar(context, getResources().getString(R.string.app_name)
                , true, true);

        ActivityUtils.initAds(context, null);

        FragmentDrawer drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout)
                findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setDrawerListener(this);
        // Position 0 maps to no action, so this call opens nothing.
        onDrawerItemSelected(0);
    }

    /**
     * Positions must match the drawer's item order. Position 2 only asks for storage permission;
     * the folder list opens from onRequestPermissionsResult under the same request code 2.
     */
    private void onDrawerItemSelected(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                Intent intent1 = new Intent(this, SettingsPreferenceActivity.class);
                startActivity(intent1);
                break;
            case 2:
                // Request storage permission; the XLS folder list opens once it is granted
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        2);
                break;
            case 3:
                intent1 = new Intent(this, PopularAppsActivity.class);
                startActivity(intent1);
                break;
            case 4:
                openUserGuidelines(true);
                break;
            case 5:
                AppUtils.sendFeedback(context);
                break;
            case 6:
                AppUtils.rateApp(context);
                break;
            case 7:
                AppUtils.shareApp(context);
                break;
            case 8:
                intent1 = new Intent(this, AboutActivity.class);
                startActivity(intent1);
                break;
            case 9:
                initBilling();
                break;
        }
    }

    @Override
    public void onDrawerItemClicked(View view, int position) {
        onDrawerItemSelected(position);
    }

    @Override
    public void onFeedbackRequested(int choice) {
        AppUtils.log("Rating", "Negative review " + choice);
        AppUtils.sendFeedback(context);
    }

    @Override
    public void onRatingDeclined(int choice) {
        AppUtils.log("Rating", "Negative review " + choice);
    }

    @Override
    public void onAppListLoaded(String menuName) {
        // Only an empty menu name causes the app list to be saved.
        if (menuName.equals("")) {
            AppUtils.saveAppList(context);
            AppUtils.log("App List Added", "App List Added");
        }
    }

    @Override
    public void onAlertResult(boolean isOK, int buttonType) {

        // On confirmed exit, non-purchasers see a loaded interstitial first and finish runs from
        // onAdClosed. If isOK is false, the activity stays open.
        if (isOK && !AppConstants.isPurchased) {
            if (App.interstitialAd.isLoaded()) {
                App.interstitialAd.show();
            } else {
                finish();
            }

            App.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        } else if (isOK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes directly. The dialog's answer arrives in onAlertResult.
        AppUtils.showAlertDialog(context, getResources().getString(R.string.alert),
                getResources().getString(R.string.do_you_really_want_close_this_app),
                R.drawable.ic_alert, 0, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 pairs with the drawer's storage request. Only the first entry is checked;
        // an interrupted request delivers none and does nothing.
        if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == 2) {

            Intent intent = new Intent(context, XlsFolderListActivity.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so a purchase completed elsewhere hides the tile when the user
        // returns.
        if (AppConstants.isPurchased) {
            constUnlockNewFeatures.setVisibility(View.GONE);
        } else {
            constUnlockNewFeatures.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Released on every stop, not only on destroy, and rebuilt by initBilling when needed.
        if (billingManager != null) {
            billingManager.release();
            billingManager = null;
        }
    }

    @OnClick({R.id.const_customerlist, R.id.const_addcustomer,
            R.id.const_shop_detail, R.id.const_orderlist,

            R.id.const_unlock_new_features, R.id.const_monthly_sales,
            R.id.const_popular_apps, R.id.const_best_deal,
            R.id.const_settings})
    public void onViewClicked(View view) {
        // Cases that return handle their own action. Every other tile listed here opens a screen
        // through launchWithAd.
        Class<?> activityClass = null;
        switch (view.getId()) {
            case R.id.const_customerlist:
                activityClass = CustomerListActivity.class;
                break;

            case R.id.const_addcustomer:
                activityClass = CustomerAddEditActivity.class;
                break;

            case R.id.const_shop_detail:
                activityClass = StoreDetailEditActivity.class;
                break;

            case R.id.const_orderlist:
                activityClass = SalesOrderListActivity.class;
                break;

            case R.id.const_unlock_new_features:
                initBilling();
                return;

            case R.id.const_monthly_sales:
                activityClass = MonthlySalesActivity.class;
                break;

            case R.id.const_popular_apps:
                activityClass = PopularAppsActivity.class;
                break;

            case R.id.const_best_deal:
                fetchRemoteConfig();
                return;

            case R.id.const_settings:
                activityClass = SettingsPreferenceActivity.class;
                break;

            default:
                return;
        }

        launchWithAd(activityClass);
    }
}
