/*
 * Exercises the store edit form against the database that DatabaseManager creates. Data flows from
 * the seeded store row into the form fields, from edited fields and a cropped logo back to the row
 * through the save button, and is then read back through the DAO. DAO calls go through
 * SalesData.onWorker, off the main thread, and SalesData.waitFor polls until the asynchronous
 * steps are done.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.storeDetail;

import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.onWorker;
import static com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;

import com.canhub.cropper.CropImage;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.salesOrder.SalesData;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import entity.StoreModel;

/** The store form loads the store row, saves it with a picked logo and closes; an empty field keeps it open. */
@RunWith(ProvidersRunner.class)
public class StoreDetailEditActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The form once it shows the seeded store. */
    private StoreDetailEditActivity open() throws Exception {
        // The constructor call opens or creates the database as a side effect; the instance itself
        // is not kept.
        new DatabaseManager(app);
        // The store row is seeded on its own thread when the database is created.
        waitFor(() -> {
            // Any exception thrown while the database is still being created counts as not ready,
            // so polling continues instead of failing the test.
            try {
                return onWorker(() -> SalesData.dao(app).getStore()) != null;
            } catch (Exception e) {
                return false;
            }
        });
        StoreDetailEditActivity form = Robolectric.buildActivity(StoreDetailEditActivity.class).setup().get();
        // The form fills its fields asynchronously after setup, so the test waits until the store
        // name has arrived before editing.
        waitFor(() -> form.edtStoreName.length() > 0);
        return form;
    }

    @Test
    public void savedFormUpdatesTheStoreAndCloses() throws Exception {
        StoreDetailEditActivity form = open();
        form.edtStoreName.setText("Clear Vision");
        form.edtStorePhoneno.setText("555-0100");
        // The image tap asks for the camera permission. The next line grants it by calling the
        // result callback directly with request code 1, after which the form starts the cropper
        // for a result.
        form.ivStoreImage.performClick();
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // Pointing at a bundled drawable lets the test decode the same image later and compare it
        // with what was stored.
        Uri logo = Uri.parse("android.resource://" + app.getPackageName() + "/drawable/ic_excel");
        // Only the result URI matters to the assertions below; the point array, rectangles,
        // rotation and sample size simply fill the constructor.
        CropImage.ActivityResult cropped = new CropImage.ActivityResult(null, logo, null, new float[8], new Rect(0, 0, 48, 48), 0, new Rect(0, 0, 48, 48), 1);
        // Delivers the crop result as RESULT_OK under CROP_IMAGE_EXTRA_RESULT, as it would arrive
        // from the cropper.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped));
        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        form.floatingabStoreDetailEdit.performClick();
        // Saving ends by finishing the form, possibly after background work, so the test polls
        // rather than checking at once.
        waitFor(form::isFinishing);

        assertTrue(form.isFinishing());
        // The row is re-read on a worker so that the saved values, not the form fields, are
        // checked.
        StoreModel store = onWorker(() -> SalesData.dao(app).getStore());
        assertEquals("Clear Vision", store.getStoreName());
        assertEquals("555-0100", store.getStorePhNo());
        // Comparing decoded sizes and one pixel, rather than raw bytes, keeps the check
        // independent of how the image was encoded for storage.
        BufferedImage picked = ImageIO.read(app.getContentResolver().openInputStream(logo));
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(store.getStoreImage()));
        assertEquals(picked.getWidth(), stored.getWidth());
        assertEquals(picked.getHeight(), stored.getHeight());
        assertEquals(picked.getRGB(24, 24), stored.getRGB(24, 24));
    }

    @Test
    public void emptyFieldShowsItsErrorAndStays() throws Exception {
        StoreDetailEditActivity form = open();
        form.edtStoreTagline.setText("");
        form.floatingabStoreDetailEdit.performClick();
        waitFor(() -> true);

        // getError returns a CharSequence. String.valueOf turns a missing error into "null", which
        // then fails the comparison.
        assertEquals(app.getString(R.string.store_tagline_required), String.valueOf(form.edtStoreTagline.getError()));
        assertFalse(form.isFinishing());
    }
}
