package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;

import app.data.DatabaseBackup;
import entity.CustomerModel;

@RunWith(ProvidersRunner.class)
public class ScratchDebugTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START " + Arrays.toString(app.getDatabasePath("x").getParentFile().list()));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        System.out.println("START2 " + Arrays.toString(app.getDatabasePath("x").getParentFile().list()));
        new DatabaseManager(app);
        CustomerModel c = new CustomerModel(); c.setName("A"); c.setPhone("1");
        long id = Executors.newSingleThreadExecutor().submit(() -> DatabaseManager.database.opticalStoreDao().insertCustomer(c)).get();
        File dbf = DatabaseBackup.getDatabaseFile(app);
        System.out.println("DBFILE " + dbf + " exists=" + dbf.exists() + " size=" + dbf.length() + " dir=" + Arrays.toString(dbf.getParentFile().list()));
        String cp = Executors.newSingleThreadExecutor().submit(() -> DatabaseBackup.checkpointWal(app)).get();
        System.out.println("CHECKPOINT [" + cp + "] size=" + dbf.length() + " dir=" + Arrays.toString(dbf.getParentFile().list()));
        DatabaseManager.database.close();
        System.out.println("CLOSED isOpen=" + DatabaseManager.database.isOpen() + " dir=" + Arrays.toString(dbf.getParentFile().list()));
        System.out.println("WALSIZE " + new File(dbf.getPath() + "-wal").length());
        File raw = new File(app.getCacheDir(), "raw.db");
        android.database.sqlite.SQLiteDatabase rw = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(raw, null);
        rw.enableWriteAheadLogging(); rw.execSQL("create table t(x)"); rw.execSQL("insert into t values(1)"); rw.close();
        System.out.println("RAW " + Arrays.toString(app.getCacheDir().list()) + " wal=" + new File(raw.getPath() + "-wal").length());
        new DatabaseManager(app);
        File junk = new File(app.getCacheDir(), "junk.db");
        Files.write(junk.toPath(), "not a database ".repeat(300).getBytes());
        String r = Executors.newSingleThreadExecutor().submit(() -> DatabaseBackup.restoreFromFile(app, junk.getPath())).get();
        System.out.println("RESTORE [" + r + "] size=" + dbf.length() + " dir=" + Arrays.toString(dbf.getParentFile().list()));
        String ic = Executors.newSingleThreadExecutor().submit(() -> { try { return DatabaseBackup.checkDatabaseIntegrity(app);} catch (Throwable t) { t.printStackTrace(); return "THROW " + t; } }).get();
        System.out.println("INTEGRITY [" + ic + "] size=" + dbf.length() + " dir=" + Arrays.toString(dbf.getParentFile().list()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
