/*
 * Opens an activity and its database, polls on worker threads until the seeded store row can be
 * read, renames it, runs SaveTask and waits for its message, then runs LoadTask and checks the
 * name it reads back. The await helper pumps the main looper so each task's onPostExecute can
 * deliver its result.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import entity.StoreModel;

/** The store row edited with SaveTask and read back with LoadTask, as the store and customer screens do. */
@RunWith(ProvidersRunner.class)
@Config(application = Application.class)
public class StoreTaskTest {

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s; returns null if no
     * result arrived, so the caller's assertion fails.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void savedStoreIsLoadedBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DatabaseManager(activity.getApplicationContext());
        // The placeholder store row is seeded on its own thread when the database is created.
        AtomicReference<StoreModel> seeded = new AtomicReference<>();
        // Up to 200 tries 20 ms apart, about 4 s, each reading the store on a fresh worker thread
        // until it is no longer null.
        for (int i = 0; i < 200 && seeded.get() == null; i++) {
            seeded.set(Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.opticalStoreDao().getStore()).get());
            Thread.sleep(20);
        }

        StoreModel store = seeded.get();
        store.setStoreName("Clear Vision Opticals");
        AtomicReference<String> saved = new AtomicReference<>();
        new SaveTask(activity, store, saved::set).execute();
        // An empty message means the save raised no error.
        assertEquals("", await(saved));

        AtomicReference<StoreModel> loaded = new AtomicReference<>();
        new LoadTask(activity, (message, shop) -> loaded.set(shop)).execute();
        assertEquals("Clear Vision Opticals", await(loaded).getName());
    }
}
