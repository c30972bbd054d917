package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import android.app.Application;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;

import app.data.DatabaseBackup;
import entity.CustomerModel;

@RunWith(ProvidersRunner.class)
public class ScratchDebugTest {
    private void report(Application app, String what) {
        File dbf = DatabaseBackup.getDatabaseFile(app);
        System.out.println("REPORT " + what + " " + Arrays.toString(dbf.getParentFile().list()) + " wal=" + new File(dbf.getPath() + "-wal").length());
    }
    @Test
    public void debug() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DatabaseManager(app);
        Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.getOpenHelper().getWritableDatabase().getVersion()).get();
        report(app, "opened");
        DatabaseManager.database.close();
        report(app, "closed-after-open");
        new DatabaseManager(app);
        CustomerModel c = new CustomerModel(); c.setName("A"); c.setPhone("1");
        Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.opticalStoreDao().insertCustomer(c)).get();
        report(app, "inserted");
        DatabaseManager.database.close();
        report(app, "closed-after-insert");
        new DatabaseManager(app);
        Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.opticalStoreDao().getAllCustomers()).get();
        DatabaseManager.database.close();
        report(app, "closed-after-read");
    }
}
