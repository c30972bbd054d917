/*
 * Handles the subscription with the Play Billing library: checking whether one exists, selling one
 * and unlocking the app. The BillingClient lives in a static field shared by every instance and by
 * the two static listener classes. Its purchase-update listener acknowledges completed purchases,
 * and each finished acknowledgement posts an unlock. startBillingSetup connects through
 * SubscriptionSyncListener, which unlocks when a purchased subscription exists and otherwise shows
 * a plan dialog whose buttons launch the billing flow. checkSubscriptionStatus connects through
 * PurchaseCheckListener, which reports purchased or not to a BillingCallback. UI work from billing
 * callbacks goes through the instance Handler, and unlocking saves a preference flag and restarts
 * the current Activity.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import app.dao.PurchaseCallback;

import app.ui.binding.DialogSubscriptionBinding;

import billing.PurchaseTask;

import listener.BillingCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

import java.util.Objects;

@SuppressWarnings("deprecation")
public class PurchaseManager {
    private final Context context;
    private static final String TAG = "D";
    public static BillingClient billingClient;
    /**
     * new Handler() binds to the Looper of the thread that builds this manager, so construction
     * must happen on a thread with a Looper (normally the main thread). Every posted dialog,
     * unlock and callback step runs there.
     */
    public Handler handler = new Handler();
    /**
     * Only the one- and twelve-month ids are queried and matched in displaySubscriptionDialog.
     */
    public String oneMonthSubId = "1_month_subscription";
    public String twelveMonthSubId = "subscription_12months";
    public String threeMonthSubId = "subscription_3months";
    public String sixMonthSubId = "subscription_6months";

    @SuppressLint("LongLogTag")
    private BillingClient createBillingClient() {
        // Receives the outcome of each billing flow launched by launchBillingFlow. OK acknowledges
        // every purchase in the list. A user cancel is only logged. Any other response code shows
        // a short "cancelled" toast.
        PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
            UiHelper.logMessage(TAG, "BillingClientInitialization  purchase size = " + (purchases == null ? 0 : purchases.size()), Thread.currentThread().getStackTrace()[2].getLineNumber());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                UiHelper.logMessage(TAG, "purchased size " + purchases.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                for (Purchase purchase : purchases) {
                    acknowledgePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                UiHelper.logMessage(TAG, "USER_CANCELED ", Thread.currentThread().getStackTrace()[2].getLineNumber());
            } else {
                UiHelper.showToast(context, context.getResources().getString(R.string.cancelled), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        };
        // The library requires pending purchases to be enabled on the builder.
        BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        // Kept static so the nested static listeners, which hold only a manager reference, reach
        // it directly. A newly constructed PurchaseManager therefore replaces the client for every
        // instance.
        PurchaseManager.billingClient = billingClient;
        return billingClient;
    }

    public PurchaseManager(Context context) {
        this.context = context;
        billingClient = createBillingClient();
    }

    /**
     * Connection callback for startBillingSetup: it decides between unlocking and offering a
     * subscription.
     */
    static class SubscriptionSyncListener implements BillingClientStateListener {
        final PurchaseManager manager;

        SubscriptionSyncListener(PurchaseManager manager) {
            this.manager = manager;
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // A non-OK setup result does nothing here: no dialog and no unlock.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                // The loop stops at the first PURCHASED entry. If the list has entries but none is
                // purchased, for example only pending ones, neither unlock nor dialog happens.
                billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, list) -> {
                    UiHelper.logMessage(TAG, "SUBSCRIPTION --> " + list.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    if (!list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            UiHelper.logMessage(TAG, i + " - Order Id --> " + list.get(i).getOrderId() + " - SKU Name --> " +
                                    list.get(i).getProducts() + " - SKU State --> " + list.get(i).getPurchaseState(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                            if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (!list.get(i).isAcknowledged()) {
                                    manager.acknowledgePurchase(list.get(i));
                                }
                                // For an unacknowledged purchase, acknowledgePurchase also posts
                                // unlockInAppPurchase once its acknowledgement returns, so the
                                // unlock runs from both places.
                                manager.handler.post(manager::unlockInAppPurchase);
                                return;
                            }
                        }
                    } else {
                        manager.handler.post(manager::displaySubscriptionDialog);
                    }
                });
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            UiHelper.logMessage(TAG, " In App Setup Failed : ", Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Losing the billing service also leads to the plan dialog.
            manager.handler.post(manager::displaySubscriptionDialog);
        }
    }

    @SuppressLint("LongLogTag")
    private void acknowledgePurchase(Purchase purchase) {
        UiHelper.logMessage(context.getClass().getSimpleName(), "purchase token - <hidden>", Thread.currentThread().getStackTrace()[2].getLineNumber());
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    UiHelper.logMessage(TAG, "Acknowledge Purchase Successfully  response code --- " + billingResult.getResponseCode() + billingResult.getDebugMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    handler.post(this::unlockInAppPurchase);
                });
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void displaySubscriptionDialog() {
        // Re-creates the shared client if the field was cleared.
        if (billingClient == null) {
            billingClient = createBillingClient();
        }
        // The context must be an Activity: a Dialog needs an Activity window, and both
        // launchBillingFlow and unlockInAppPurchase cast the context to Activity.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSubscriptionBinding dialogSubscriptionBinding = DialogSubscriptionBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogSubscriptionBinding.getRoot());
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.show();

        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(oneMonthSubId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
                , QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(twelveMonthSubId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // One-element arrays act as mutable holders that the lambdas below can fill and read,
        // because captured locals must be effectively final. Each stays null until its product
        // details arrive.
        ProductDetails[] oneMonthSkuDetails = new ProductDetails[1];
        ProductDetails[] twelveMonthSkuDetails = new ProductDetails[1];
        // The result handler starts a thread whose only job is to post back to the Handler, so the
        // view updates run on the Handler's thread. Each returned product fills its row; a product
        // missing from the result leaves its row and holder empty.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> new Thread(() -> handler.post(() -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getProductId().equals(oneMonthSubId)) {
                    oneMonthSkuDetails[0] = list.get(i);
                    dialogSubscriptionBinding.tvOneMonthTitle.setText(oneMonthSkuDetails[0].getTitle());
                    // The price shown is the first pricing phase of the first offer, so an offer
                    // that starts with an introductory phase displays that phase's price.
                    dialogSubscriptionBinding.tvOneMonthPrice.setText(Objects.requireNonNull(oneMonthSkuDetails[0].getSubscriptionOfferDetails())
                            .get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    dialogSubscriptionBinding.tvOneMonthOffer.setVisibility(View.VISIBLE);
                    dialogSubscriptionBinding.tvOneMonthOffer.setText(" (Limited Time OFFER!)");
                    dialogSubscriptionBinding.tvOneMonthDescription.setText(oneMonthSkuDetails[0].getDescription());
                } else if (list.get(i).getProductId().equals(twelveMonthSubId)) {
                    twelveMonthSkuDetails[0] = list.get(i);
                    dialogSubscriptionBinding.tvTwelveMonthTitle.setText(twelveMonthSkuDetails[0].getTitle());
                    dialogSubscriptionBinding.tvTwelveMonthPrice.setText(Objects.requireNonNull(twelveMonthSkuDetails[0].getSubscriptionOfferDetails())
                            .get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    dialogSubscriptionBinding.tvTwelveMonthOffer.setVisibility(View.VISIBLE);
                    dialogSubscriptionBinding.tvTwelveMonthOffer.setText(" (Limited Time OFFER!)");
                    dialogSubscriptionBinding.tvTwelveMonthDescription.setText(twelveMonthSkuDetails[0].getDescription());
                }
            }
        })).start());
        dialogSubscriptionBinding.btnOneMonth.setOnClickListener(view -> {
            // Product details load asynchronously; ignore taps until they have arrived
            if (oneMonthSkuDetails[0] == null) {
                return;
            }
            // The dialog closes before the flow launches; the purchase result arrives in the
            // purchase-update listener, not here.
            dialog.dismiss();
            launchBillingFlow(oneMonthSkuDetails[0],
                    Objects.requireNonNull(oneMonthSkuDetails[0].getSubscriptionOfferDetails()).get(0).getOfferToken());
        });
        dialogSubscriptionBinding.btnTwelveMonth.setOnClickListener(view -> {
            if (twelveMonthSkuDetails[0] == null) {
                return;
            }
            dialog.dismiss();
            launchBillingFlow(twelveMonthSkuDetails[0],
                    Objects.requireNonNull(twelveMonthSkuDetails[0].getSubscriptionOfferDetails()).get(0).getOfferToken());
        });
    }

    /**
     * Builds a flow for one product with the given offer token. The returned BillingResult is
     * ignored, so launch failures are not reported from here.
     */
    private void launchBillingFlow(ProductDetails productDetails, String offerToken) {
        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow((Activity) context, billingFlowParams);
    }

    public void startBillingSetup() {
        // Without a network connection, no billing connection is attempted; a long toast is shown
        // instead.
        if (AppUtils.isNetworkConnected(context)) {
            if (billingClient == null) {
                billingClient = createBillingClient();
            }
            // Each call starts a new connection with a fresh listener.
            billingClient.startConnection(new SubscriptionSyncListener(this));
        } else {
            UiHelper.showToast(context, context.getResources().getString(R.string.check_your_connection), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    private void unlockInAppPurchase() {
        // The flag is saved only in PurchaseTask's completion callback. The Activity then restarts
        // itself from its own launching Intent, so its screens rebuild in the unlocked state.
        new PurchaseTask(context, s -> {
            // This flag is what purchaseOrRun reads. apply() updates the in-memory preferences at
            // once and writes to disk in the background.
            AppUtils.getPreferences(context).edit().putBoolean("pref_is_in_app_purchase", true).apply();
            UiHelper.logMessage(TAG, "InApp Purchase Successfully ", Thread.currentThread().getStackTrace()[2].getLineNumber());
            Intent intent = ((Activity) context).getIntent();
            ((Activity) context).finish();
            context.startActivity(intent);
        }, false, true).execute();
    }

    /**
     * purchaseCallback is used only when the flag is already set; on the billing path it is not
     * called.
     */
    public void purchaseOrRun(String backupPath, PurchaseCallback purchaseCallback) {
        if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            AppUtils.showExportDialog(context, backupPath, purchaseCallback);
        } else {
            startBillingSetup();
        }
    }


    public void checkSubscriptionStatus(BillingCallback billingCallback) {
        if (billingClient == null) {
            billingClient = createBillingClient();
        }
        // If startConnection throws, a toast is shown and billingCallback is never called.
        try {
            billingClient.startConnection(new PurchaseCheckListener(this, billingCallback));
        } catch (Exception e) {
            UiHelper.showToast(context, context.getResources().getString(R.string.cancelled), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Acts on the static client, so it closes the connection for every PurchaseManager instance.
     */
    public void endBillingConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Every setup outcome ends in exactly one posted onPurchaseWebResult call, but a disconnect
     * that comes later posts an extra false.
     */
    static class PurchaseCheckListener implements BillingClientStateListener {
        final PurchaseManager manager;
        final BillingCallback callback;

        PurchaseCheckListener(PurchaseManager manager, BillingCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
                billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult1, list) -> {
                    UiHelper.logMessage(TAG, "Product Size SUB--> " + list.size(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                    if (!list.isEmpty()) {
                        // These diagnostic lines describe only the first purchase in the list.
                        UiHelper.logMessage(manager.context.getClass().getSimpleName(), "Is Acknowledged - " + list.get(0).isAcknowledged(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        UiHelper.logMessage(manager.context.getClass().getSimpleName(), "Purchase Token - <hidden>", Thread.currentThread().getStackTrace()[2].getLineNumber());
                        UiHelper.logMessage(manager.context.getClass().getSimpleName(), "OriginalJson - <hidden>", Thread.currentThread().getStackTrace()[2].getLineNumber());
                        UiHelper.logMessage(manager.context.getClass().getSimpleName(), "OrderId - " + list.get(0).getOrderId(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                        for (int i = 0; i < list.size(); i++) {
                            UiHelper.logMessage(TAG, i + " - Order Id --> " + list.get(i).getOrderId() + " - SKU Name --> " + list.get(i).getProducts() + " - SKU State --> " +
                                    list.get(i).getPurchaseState(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                            if (list.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (!list.get(i).isAcknowledged()) {
                                    manager.acknowledgePurchase(list.get(i));
                                }
                                // The acknowledged value sent is the one read before
                                // acknowledging. Acknowledgement is asynchronous, so a purchase
                                // acknowledged just above is still sent as 0. The product id sent
                                // is the first id in the purchase.
                                AppUtils.submitInAppPurchase(manager.context, manager.context.getApplicationContext().getPackageName(), list.get(i).getProducts().get(0),
                                        list.get(i).getOrderId(), list.get(i).getOriginalJson(), list.get(i).isAcknowledged() ? 1 : 0,
                                        AppUtils.getCurrentDateTime(manager.context),
                                        AppUtils.getDefaultDateFormat().format(list.get(i).getPurchaseTime()),
                                        AppUtils.getCurrentDateTime(manager.context));
                                // Reports true for the first purchased entry and ignores any
                                // entries after it.
                                manager.handler.post(() -> callback.onPurchaseWebResult(true));
                                return;
                            }
                        }
                        // Only pending purchases: not purchased yet.
                        manager.handler.post(() -> callback.onPurchaseWebResult(false));
                    } else {
                        manager.handler.post(() -> callback.onPurchaseWebResult(false));
                    }
                });
            } else {
                // Billing unavailable: answer not purchased, so the caller does not wait forever.
                manager.handler.post(() -> callback.onPurchaseWebResult(false));
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reached when the connection drops, whether during setup or after it.
            manager.handler.post(() -> callback.onPurchaseWebResult(false));
            UiHelper.logMessage(TAG, " In App Setup Failed : ", Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }
}
