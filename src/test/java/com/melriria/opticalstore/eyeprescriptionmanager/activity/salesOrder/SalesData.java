/*
 * Builds the shared fixture for the sales tests and the helpers they use to drive asynchronous
 * code. threeOrders constructs the DatabaseManager, inserts two customers through the DAO on a
 * worker thread and keeps their ids in static fields, and order() then adds each dated
 * prescription the same way. waitFor pumps the Robolectric main looper so that callbacks posted by
 * background work reach the activities under test.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingTestHook;
import com.android.billingclient.api.Purchase;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import java.util.GregorianCalendar;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.dao.OpticalStoreDao;
import entity.CustomerModel;
import entity.EyePrescriptionModel;

/** Test data for the sales screens: a fresh database with three orders of two customers in March and April 2024. */
public final class SalesData {
    /**
     * Row ids returned by insertCustomer in the latest threeOrders call; tests that add orders
     * afterwards read them directly, so threeOrders must run first.
     */
    public static long ann, bob;

    /** Runs on a worker thread, as the database refuses the main thread. */
    public static <T> T onWorker(Callable<T> call) throws Exception {
        // get() blocks the test until the call ends and rethrows any failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling the looper and sleeping 10 ms; on timeout the loop just
        // ends, and the caller's assertions report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle delivers anything that was posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static OpticalStoreDao dao(Context context) {
        return DatabaseManager.getInstance(context).getDatabase().opticalStoreDao();
    }

    /** Ann: 100 on 10 March and 250 on 20 April; Bob: 40 on 15 March (all 2024). */
    public static void threeOrders(Context context) throws Exception {
        new DatabaseManager(context.getApplicationContext());
        OpticalStoreDao dao = dao(context);
        ann = onWorker(() -> dao.insertCustomer(customer("Ann")));
        bob = onWorker(() -> dao.insertCustomer(customer("Bob")));
        order(context, ann, 2, 10, 100);
        order(context, bob, 2, 15, 40);
        order(context, ann, 3, 20, 250);
    }

    public static void order(Context context, long customerId, int month, int day, double amount) throws Exception {
        EyePrescriptionModel p = new EyePrescriptionModel();
        p.setCustomerId(customerId);
        p.setEyeRightDvSphere("-1.25");
        // Calendar months count from zero, so month 2 is March, 3 is April and 0 is January.
        p.setEyePresUpdateDate(new GregorianCalendar(2024, month, day, 12, 0).getTime());
        p.setEyePresTotalAmount(amount);
        p.setStatus(true);
        onWorker(() -> { dao(context).insertEyePrescription(p); return null; });
    }

    private static CustomerModel customer(String name) {
        CustomerModel c = new CustomerModel();
        c.setName(name);
        c.setPhone("555-" + name);
        c.setCity("City of " + name);
        c.setGender(1);
        c.setStatus(true);
        return c;
    }

    /** The billing stand-in holds a bought subscription until released. */
    public static void holdPurchase(boolean held) throws Exception {
        // Passing null releases the held purchase, which the tests do after each run.
        BillingTestHook.holdPurchase(held ? new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"1_month_subscription\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "") : null);
    }
}
