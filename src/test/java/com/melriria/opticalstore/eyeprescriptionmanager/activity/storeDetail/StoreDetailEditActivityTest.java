package com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail;

import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.onWorker;
import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import entity.StoreModel;

/** The store form loads the store row, saves it and closes; an empty field keeps it open. */
@RunWith(ProvidersRunner.class)
public class StoreDetailEditActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The form once it shows the seeded store. */
    private StoreDetailEditActivity open() throws Exception {
        new DatabaseManager(app);
        // The store row is seeded on its own thread when the database is created.
        waitFor(() -> {
            try {
                return onWorker(() -> SalesData.dao(app).getStore()) != null;
            } catch (Exception e) {
                return false;
            }
        });
        StoreDetailEditActivity form = Robolectric.buildActivity(StoreDetailEditActivity.class).setup().get();
        waitFor(() -> form.edtStoreName.length() > 0);
        return form;
    }

    @Test
    public void savedFormUpdatesTheStoreAndCloses() throws Exception {
        StoreDetailEditActivity form = open();
        form.edtStoreName.setText("Clear Vision");
        form.edtStorePhoneno.setText("555-0100");
        form.floatingabStoreDetailEdit.performClick();
        waitFor(form::isFinishing);

        assertTrue(form.isFinishing());
        StoreModel store = onWorker(() -> SalesData.dao(app).getStore());
        assertEquals("Clear Vision", store.getStoreName());
        assertEquals("555-0100", store.getStorePhNo());
    }

    @Test
    public void emptyFieldShowsItsErrorAndStays() throws Exception {
        StoreDetailEditActivity form = open();
        form.edtStoreTagline.setText("");
        form.floatingabStoreDetailEdit.performClick();
        waitFor(() -> true);

        assertEquals(app.getString(R.string.store_tagline_required), String.valueOf(form.edtStoreTagline.getError()));
        assertFalse(form.isFinishing());
    }
}
