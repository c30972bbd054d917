package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callback registered by DatabaseManager that seeds default rows.
 */
class DatabaseCallback extends RoomDatabase.Callback {
    final DatabaseManager databaseManager;
    final Context context;

    DatabaseCallback(DatabaseManager _databaseManager,Context _context) {
        databaseManager = _databaseManager;
        context = _context;
    }
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);

        // The inserts run on a separate thread, so the seeded rows may not be present yet when
        // this method returns. The executor is shut down once they have run.
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> {
            try {

                DatabaseManager dbManager = DatabaseManager.getInstance(context);
                AppDatabase database = dbManager.getDatabase();
                // The auth row always starts with Status 0.
                database.compileStatement("INSERT INTO  AppDetailDBModel (App_Name,App_Value,Status) VALUES ('auth','auth',0) ").executeInsert();

                SupportSQLiteStatement statement = DatabaseManager.database.compileStatement("INSERT INTO StoreDBModel (Store_Name,Store_TagLine,Store_Image,Store_ContactPerson_Nm,Store_Ph_No,Store_Email_id,Store_Address) VALUES (?,?,?,?,?,?,?)");

                // Bind the values to the placeholders in the correct order
                statement.bindString(1, "Store Name"); // 1st binding for Store_Name
                statement.bindString(2, "Store TagLine"); // 2nd binding for Store_TagLine
                // Uses the same logo bytes as the version 1→2 migration, so upgraded and new
                // installs get the same placeholder store.
                statement.bindBlob(3, DatabaseManager.getLogoBytes(databaseManager)); // 3rd binding for Store_Image
                statement.bindString(4, "Owner Name"); // 4th binding for Store_ContactPerson_Nm
                statement.bindString(5, "90000000000"); // 5th binding for Store_Ph_No
                statement.bindString(6, "store@example.com"); // 6th binding for Store_Email_id
                statement.bindString(7, "Address 1  \n"+"Address 2"); // 7th binding for Store_Address

                statement.execute();
            } catch (Exception e) {
                // Failures are only logged; nothing is retried or reported to the user.
                UiHelper.logMessage("SQLITE", e.getMessage(),Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        });
        executor.shutdown();
    }

}
