package tmpcust;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerListActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.customer.CustomerViewActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.Date;
import java.util.concurrent.Executors;

import adapters.CustomerAdapter;
import entity.CustomerModel;

@RunWith(ProvidersRunner.class)
public class TmpCustomerSmokeTest {
    Application app = RuntimeEnvironment.getApplication();

    void idle(int n) throws Exception { for (int i = 0; i < n; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10);} }

    @Test
    public void smoke() throws Exception {
        new DatabaseManager(app);
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class).setup().get();
        idle(100);
        System.out.println("EMPTY LIST OK");
        CustomerModel c = new CustomerModel();
        c.setName("Asha"); c.setBarcode("00000001"); c.setCreatedDate(new Date()); c.setModified(true);
        c.setImage(AppUtils.bitmapToPngBytes(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        long id = Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.opticalStoreDao().insertCustomer(c)).get();
        c.setId(id);
        CustomerAdapter.pendingExport = c;
        list.onRequestPermissionsResult(31111, new String[]{"x"}, new int[]{-1});
        System.out.println("SAVED PHOTO " + new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Optical Store/Customer Detail").list().length);
        CustomerViewActivity view = Robolectric.buildActivity(CustomerViewActivity.class, new Intent(app, CustomerViewActivity.class).putExtra(Constants.PREF_CUSTOMER_ID, id)).setup().get();
        idle(200);
        System.out.println("EXT " + android.os.Environment.getExternalStorageDirectory() + " PUB " + android.os.Environment.getExternalStoragePublicDirectory("Download"));
        view.exportCardOne(false);

        view.findViewById(com.melriria.opticalstore.eyeprescriptionmanager.R.id.saveIcon).performClick();
        idle(20);
        System.out.println("NEXT " + shadowOf(view).getNextStartedActivity());
        System.out.println("NOTIFS " + shadowOf((android.app.NotificationManager) app.getSystemService("notification")).getAllNotifications().size());
        System.out.println("FILES " + java.util.Arrays.toString(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Optical Store").list()));
    }
}
