/*
 * Builds the app's single Room database, opened through a SafeRoom helper factory with a
 * passphrase taken from a string resource. The constructor first turns the store logo into PNG
 * bytes, because both the version 1 to 2 migration and DatabaseCallback insert a default store row
 * that needs them. When an older file is opened, Room chains the migrations from 1 to 2 to 3. A
 * new file skips them and runs DatabaseCallback's onCreate instead. The built database is also
 * kept in a public static field that DatabaseCallback reads directly.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class DatabaseManager {
    /**
     * Name of the database file, so changing it opens a separate, empty database rather than
     * renaming the existing one.
     */
    public static String DATABASE_NAME = "OpticalStore";
    public static final int DATABASE_VERSION_1 = 1;
    public static final int DATABASE_VERSION_2 = 2;
    public static final int DATABASE_VERSION_3 = 3;
    /**
     * Each time this number goes up, a matching Migration must be added to the builder, or Room
     * cannot open a file at the older version.
     */
    public static final int DATABASE_VERSION = DATABASE_VERSION_3;

    private static DatabaseManager instance;
    /**
     * Static, and reassigned by every constructor call, so it holds the most recently built
     * database.
     */
    public static AppDatabase database;

    private final Context context;
    /**
     * Filled before the builder runs, so the migration and the creation callback can bind these
     * bytes when they execute.
     */
    private final byte[] logoBytes;

    /**
     * Migration for moving from version 1 to 2 in the DB
     */
    private final Migration MIGRATION_1_2 = new Migration(DATABASE_VERSION_1, DATABASE_VERSION_2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            UiHelper.logMessage("Migration", "Migration in progress",Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Rows that already exist take the defaults: one space for the two detail columns and
            // 0.0 for the total. SQLite needs a non-null default to add a NOT NULL column to a
            // table that already has rows.
            db.execSQL("ALTER TABLE EyePrescriptionDBModel ADD COLUMN Eye_Pres_Frame_Detail TEXT DEFAULT  ' ' ");
            db.execSQL("ALTER TABLE EyePrescriptionDBModel ADD COLUMN Eye_Pres_Lens_Detail TEXT DEFAULT ' ' ");
            db.execSQL("ALTER TABLE EyePrescriptionDBModel ADD COLUMN Eye_Pres_Total_Amount REAL NOT NULL DEFAULT 0.0");

            // Store_Id is left out of the insert below, so SQLite assigns it, because an INTEGER
            // primary key becomes the row id.
            db.execSQL("CREATE TABLE  IF NOT EXISTS StoreDBModel ( `Store_Id` INTEGER  NOT NULL, `Store_Name` TEXT DEFAULT  ' ', `Store_TagLine` TEXT DEFAULT  ' ',`Store_Image` BLOB ,  `Store_ContactPerson_Nm` TEXT DEFAULT  ' ' ,  `Store_Ph_No` TEXT DEFAULT  ' ', `Store_Email_id` TEXT DEFAULT  ' ', `Store_Address` TEXT DEFAULT  ' ', PRIMARY KEY(`Store_Id`) )");

            // Writes the same default values that DatabaseCallback inserts on a new install, so
            // upgraded and new databases start with matching store details.
            SupportSQLiteStatement statement = db.compileStatement("INSERT INTO StoreDBModel (Store_Name,Store_TagLine,Store_Image,Store_ContactPerson_Nm,Store_Ph_No,Store_Email_id,Store_Address) VALUES (?,?,?,?,?,?,?)");

            // Bind the values to the placeholders in the correct order
            statement.bindString(1, "Store Name"); // 1st binding for Store_Name
            statement.bindString(2, "Store TagLine"); // 2nd binding for Store_TagLine
            statement.bindBlob(3, logoBytes); // 3rd binding for Store_Image
            statement.bindString(4, "Owner Name"); // 4th binding for Store_ContactPerson_Nm
            statement.bindString(5, "90000000000"); // 5th binding for Store_Ph_No
            statement.bindString(6, "store@example.com"); // 6th binding for Store_Email_id
            statement.bindString(7, "Address 1  \n"+"Address 2"); // 7th binding for Store_Address

            // Execute the statement
            statement.execute();
        }
    };

    /**
     * Migration for moving from version 2 to 3 in the DB
     */
    private final Migration MIGRATION_2_3 = new Migration(DATABASE_VERSION_2, DATABASE_VERSION_3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            UiHelper.logMessage("Migration 2", "Migration in progress 2",Thread.currentThread().getStackTrace()[2].getLineNumber());
            // Every existing prescription row gets 0.0 as its advance amount, which satisfies NOT
            // NULL.
            db.execSQL("ALTER TABLE EyePrescriptionDBModel ADD COLUMN Eye_Pres_Advance_Amount REAL NOT NULL DEFAULT 0.0");
        }
    };

    public DatabaseManager(Context context) {
        this.context = context;

        // The logo is converted before the Room builder is created, because the migration and the
        // callback read this instance's logoBytes.
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_store_logo);
        logoBytes =  AppUtils.bitmapToPngBytes(originalBitmap);

        // The passphrase is taken from the text of an EditText holding the password resource
        EditText edt = new EditText(context);

        // This text becomes the SafeRoom passphrase, so an existing file encrypted with a
        // different value cannot be opened.
        edt.setText(context.getResources().getString(R.string.databaser_password));

        SafeHelperFactory helperFactory = SafeHelperFactory.fromUser(edt.getText());

        // Room opens the file on first access rather than at build time, so the migrations and the
        // callback run then, not inside this constructor.
        database = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .openHelperFactory(helperFactory) // Apply the encryption key
                .addCallback(new DatabaseCallback(this,context))
                .addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3)
                .build();
    }

    /**
     * Static accessor that lets DatabaseCallback reach the private logo bytes of the manager it
     * was given.
     */
    static byte[] getLogoBytes(DatabaseManager databaseManager) {
        return databaseManager.logoBytes;
    }

    /**
     * Synchronized, so that concurrent first calls build only one manager. Later calls ignore the
     * context argument.
     */
    public synchronized static DatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseManager(context);
        return instance;
    }
    public AppDatabase getDatabase() {
        return database;
    }

}
