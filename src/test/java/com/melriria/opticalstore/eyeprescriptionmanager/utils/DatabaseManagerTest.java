/*
 * Tests DatabaseManager as it opens the app's database, both when creating a new file and when
 * migrating a version 1 file. The Config annotation swaps in the plain Application class, so no
 * app-specific Application setup runs. Constructing DatabaseManager opens the database and fills
 * the static DatabaseManager.database. The tests reach the DAO either through that field or
 * through getInstance, and every DAO call goes through offMain.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import entity.CustomerModel;
import entity.EyePrescriptionModel;

/** The database as the app opens it: DatabaseManager, schema 3, seeding and migrations. */
@RunWith(ProvidersRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Room refuses the main thread, as the app's tasks do; run DAO calls on a worker. */
    static <T> T offMain(Callable<T> call) throws Exception {
        // Each call gets its own single-thread executor. get() blocks until the call ends and
        // rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void newDatabaseIsSeededAndKeepsRowsAcrossReopen() throws Exception {
        new DatabaseManager(context);
        CustomerModel customer = new CustomerModel();
        customer.setName("Asha Rao");
        customer.setPhone("9876543210");
        customer.setModified(true);
        // The returned row id is kept so the same customer can be fetched after the reopen.
        long id = offMain(() -> DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().insertCustomer(customer));
        // The creation callback seeds the store row on its own thread; wait for it before closing.
        for (int i = 0; i < 200 && offMain(() -> DatabaseManager.database.opticalStoreDao().getStore()) == null; i++) {
            // Polls up to 200 times every 20 ms, about four seconds. If the row never appears the
            // loop just ends, and the store assertion below fails.
            Thread.sleep(20);
        }

        // Closing and reopening proves that the rows live in the file, not only in the open
        // connection.
        DatabaseManager.database.close();
        new DatabaseManager(context);

        CustomerModel back = offMain(() -> DatabaseManager.getInstance(context).getDatabase().opticalStoreDao().getCustomerById(id));
        assertEquals("Asha Rao", back.getName());
        assertEquals("9876543210", back.getPhone());
        // "auth" and "Store Name" are the values that seeding writes.
        assertEquals("auth", offMain(() -> DatabaseManager.database.opticalStoreDao().getAppDetail()).getAppName());
        assertEquals("Store Name", offMain(() -> DatabaseManager.database.opticalStoreDao().getStore()).getStoreName());
    }

    @Test
    public void versionOneFileMigratesToVersionThree() throws Exception {
        // The databases directory may not exist before any database has been opened, and
        // openOrCreateDatabase needs it.
        context.getDatabasePath(DatabaseManager.DATABASE_NAME).getParentFile().mkdirs();
        // The file is written with plain SQLite, outside Room, so it looks like one left by an
        // older install.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DatabaseManager.DATABASE_NAME), null);
        // These statements lay out version 1 of the schema; the table and column names must match
        // what the migrations expect to alter.
        v1.execSQL("CREATE TABLE `EyePrescriptionDBModel` (`EyePrescription_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Customer_Id` INTEGER NOT NULL, `person_name` TEXT, `person_relation` TEXT, `Eye_Right_Dv_Sphere` TEXT, `Eye_Right_Dv_Cylinder` TEXT, `Eye_Right_Dv_Axis` TEXT, `Eye_Right_Dv_Prism` TEXT, `Eye_Right_Nv_Sphere` TEXT, `Eye_Right_Nv_Cylinder` TEXT, `Eye_Right_Nv_Axis` TEXT, `Eye_Right_Nv_Prism` TEXT, `Eye_Right_Add` TEXT, `Eye_Left_Dv_Sphere` TEXT, `Eye_Left_Dv_Cylinder` TEXT, `Eye_Left_Dv_Axis` TEXT, `Eye_Left_Dv_Prism` TEXT, `Eye_Left_Nv_Sphere` TEXT, `Eye_Left_Nv_Cylinder` TEXT, `Eye_Left_Nv_Axis` TEXT, `Eye_Left_Nv_Prism` TEXT, `Eye_Left_Add` TEXT, `Pd_Right_Near` TEXT, `Pd_Right_Distance` TEXT, `Pd_Left_Near` TEXT, `Pd_Left_Distance` TEXT, `Eye_Pres_Dr_Name` TEXT, `Eye_Pres_Remarks` TEXT, `Eye_Pres_Update_Date` INTEGER, `Status` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `CustomerDBModel` (`Customer_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Customer_Name` TEXT, `Customer_Image` BLOB, `Customer_Ph_No` TEXT, `Customer_Email_id` TEXT, `Customer_Age` TEXT, `Customer_Gender` INTEGER NOT NULL, `Customer_Address` TEXT, `Customer_barcode` TEXT, `Created_At` INTEGER, `Status` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `AppDetailDBModel` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `App_Name` TEXT, `App_Value` TEXT, `Status` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This first AUTOINCREMENT row gets Customer_Id 1, which the prescription row below refers
        // to.
        v1.execSQL("INSERT INTO CustomerDBModel (Customer_Name, Customer_Gender, Status) VALUES ('Old Customer', 1, 1)");
        v1.execSQL("INSERT INTO EyePrescriptionDBModel (Customer_Id, person_name, Eye_Right_Dv_Sphere, Eye_Pres_Update_Date, Status) VALUES (1, 'Old Customer', '-1.25', 1000, 1)");
        // setVersion writes SQLite's user_version. Room reads it when opening and runs the
        // migrations from 1 up to 3.
        v1.setVersion(1);
        v1.close();

        // Opening through DatabaseManager is what triggers the migrations.
        new DatabaseManager(context);

        assertEquals("Old Customer", offMain(() -> DatabaseManager.database.opticalStoreDao().getCustomerById(1)).getName());
        List<EyePrescriptionModel> prescriptions = offMain(() -> DatabaseManager.database.opticalStoreDao().getEyePrescriptionsByCustomerId(1));
        assertEquals(1, prescriptions.size());
        assertEquals("-1.25", prescriptions.get(0).getEyeRightDvSphere());
        // The advance amount column does not exist in version 1, so the migrated row must read
        // exactly 0.0, with a delta of 0.0.
        assertEquals(0.0, prescriptions.get(0).getEyePresAdvanceAmount(), 0.0);
        // Migration 1 -> 2 adds the placeholder store row.
        assertNotNull(offMain(() -> DatabaseManager.database.opticalStoreDao().getStore()));
        // A version of 3 confirms that both steps ran and the file now carries the current
        // version.
        assertEquals(3, offMain(() -> DatabaseManager.database.getOpenHelper().getReadableDatabase().getVersion()).intValue());
    }
}
