/*
 * Concrete Room database that creates, drops, validates and tracks four tables: eye prescriptions,
 * customers, app details and store details. When Room opens the file it uses createOpenDelegate.
 * On a new file, createAllTables builds the schema, onValidateSchema compares each table's
 * expected columns with what is on disk, and onOpen starts the invalidation tracker.
 * createInvalidationTracker and clearAllTables list the same four tables, so a table added to the
 * schema must be added in each place. opticalStoreDao builds one DAO on first use and returns that
 * same instance afterwards, and the DAO's type converters are reported through
 * getRequiredTypeConverters.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenDelegate;

import app.dao.OpticalStoreDao;
import app.dao.OpticalStoreDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on first request and then reused; it is volatile so that a thread reading it without the
  // lock sees a fully built DAO.
  private volatile OpticalStoreDao eyePrescriptionDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 3 and two hash strings. The first hash is the same text that createAllTables
    // writes into room_master_table, and Room compares the stored value with it on open to tell
    // whether the file matches this schema.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(3, "864102bc77d42f06c60d41493c201783", "d119d22757bb5e24bc7e05209f162c9a") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // Each column and NOT NULL flag here must agree with the TableInfo map in
        // onValidateSchema, or validation fails on the next open. Customer_Id has no FOREIGN KEY
        // clause, so the database does not tie a prescription row to an existing customer, and the
        // measurement columns are stored as TEXT.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `EyePrescriptionDBModel` (`EyePrescription_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Customer_Id` INTEGER NOT NULL, `person_name` TEXT, `person_relation` TEXT, `Eye_Right_Dv_Sphere` TEXT, `Eye_Right_Dv_Cylinder` TEXT, `Eye_Right_Dv_Axis` TEXT, `Eye_Right_Dv_Prism` TEXT, `Eye_Right_Nv_Sphere` TEXT, `Eye_Right_Nv_Cylinder` TEXT, `Eye_Right_Nv_Axis` TEXT, `Eye_Right_Nv_Prism` TEXT, `Eye_Right_Add` TEXT, `Eye_Left_Dv_Sphere` TEXT, `Eye_Left_Dv_Cylinder` TEXT, `Eye_Left_Dv_Axis` TEXT, `Eye_Left_Dv_Prism` TEXT, `Eye_Left_Nv_Sphere` TEXT, `Eye_Left_Nv_Cylinder` TEXT, `Eye_Left_Nv_Axis` TEXT, `Eye_Left_Nv_Prism` TEXT, `Eye_Left_Add` TEXT, `Pd_Right_Near` TEXT, `Pd_Right_Distance` TEXT, `Pd_Left_Near` TEXT, `Pd_Left_Distance` TEXT, `Eye_Pres_Dr_Name` TEXT, `Eye_Pres_Remarks` TEXT, `Eye_Pres_Update_Date` INTEGER, `Eye_Pres_Frame_Detail` TEXT, `Eye_Pres_Lens_Detail` TEXT, `Eye_Pres_Total_Amount` REAL NOT NULL, `Eye_Pres_Advance_Amount` REAL NOT NULL, `Status` INTEGER NOT NULL)");
        // Customer_Image is a BLOB, so the picture bytes are kept in the row itself;
        // Customer_Gender and Status are NOT NULL integers.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `CustomerDBModel` (`Customer_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Customer_Name` TEXT, `Customer_Image` BLOB, `Customer_Ph_No` TEXT, `Customer_Email_id` TEXT, `Customer_Age` TEXT, `Customer_Gender` INTEGER NOT NULL, `Customer_Address` TEXT, `Customer_barcode` TEXT, `Created_At` INTEGER, `Status` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `AppDetailDBModel` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `App_Name` TEXT, `App_Value` TEXT, `Status` INTEGER NOT NULL)");
        // This is the only entity table without a Status column, and all of its columns except the
        // key may be null.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `StoreDBModel` (`Store_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Store_Name` TEXT, `Store_TagLine` TEXT, `Store_Image` BLOB, `Store_ContactPerson_Nm` TEXT, `Store_Ph_No` TEXT, `Store_Email_id` TEXT, `Store_Address` TEXT)");
        // Because every statement uses IF NOT EXISTS, it runs without error on a file that already
        // has some of these tables.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so running it again overwrites the
        // hash instead of adding a row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '864102bc77d42f06c60d41493c201783')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Drops only the four entity tables; room_master_table is not touched here.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `EyePrescriptionDBModel`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `CustomerDBModel`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `AppDetailDBModel`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `StoreDBModel`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Starts change tracking on every open, so that observers of the four tables hear about
        // writes.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Removes Room's full-text sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // Each Column takes the name, the declared type, the not-null flag, the primary key
        // position and a default value, followed by one more argument. For example,
        // EyePrescription_Id has true and position 1, while person_name has false and 0, which
        // matches the CREATE statement. The initial capacity of 34 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsEyePrescriptionDBModel = new HashMap<String, TableInfo.Column>(34);
        _columnsEyePrescriptionDBModel.put("EyePrescription_Id", new TableInfo.Column("EyePrescription_Id", "INTEGER", true, 1, null, 1));
        _columnsEyePrescriptionDBModel.put("Customer_Id", new TableInfo.Column("Customer_Id", "INTEGER", true, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("person_name", new TableInfo.Column("person_name", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("person_relation", new TableInfo.Column("person_relation", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Dv_Sphere", new TableInfo.Column("Eye_Right_Dv_Sphere", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Dv_Cylinder", new TableInfo.Column("Eye_Right_Dv_Cylinder", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Dv_Axis", new TableInfo.Column("Eye_Right_Dv_Axis", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Dv_Prism", new TableInfo.Column("Eye_Right_Dv_Prism", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Nv_Sphere", new TableInfo.Column("Eye_Right_Nv_Sphere", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Nv_Cylinder", new TableInfo.Column("Eye_Right_Nv_Cylinder", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Nv_Axis", new TableInfo.Column("Eye_Right_Nv_Axis", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Nv_Prism", new TableInfo.Column("Eye_Right_Nv_Prism", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Right_Add", new TableInfo.Column("Eye_Right_Add", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Dv_Sphere", new TableInfo.Column("Eye_Left_Dv_Sphere", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Dv_Cylinder", new TableInfo.Column("Eye_Left_Dv_Cylinder", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Dv_Axis", new TableInfo.Column("Eye_Left_Dv_Axis", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Dv_Prism", new TableInfo.Column("Eye_Left_Dv_Prism", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Nv_Sphere", new TableInfo.Column("Eye_Left_Nv_Sphere", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Nv_Cylinder", new TableInfo.Column("Eye_Left_Nv_Cylinder", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Nv_Axis", new TableInfo.Column("Eye_Left_Nv_Axis", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Nv_Prism", new TableInfo.Column("Eye_Left_Nv_Prism", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Left_Add", new TableInfo.Column("Eye_Left_Add", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Pd_Right_Near", new TableInfo.Column("Pd_Right_Near", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Pd_Right_Distance", new TableInfo.Column("Pd_Right_Distance", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Pd_Left_Near", new TableInfo.Column("Pd_Left_Near", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Pd_Left_Distance", new TableInfo.Column("Pd_Left_Distance", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Dr_Name", new TableInfo.Column("Eye_Pres_Dr_Name", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Remarks", new TableInfo.Column("Eye_Pres_Remarks", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Update_Date", new TableInfo.Column("Eye_Pres_Update_Date", "INTEGER", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Frame_Detail", new TableInfo.Column("Eye_Pres_Frame_Detail", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Lens_Detail", new TableInfo.Column("Eye_Pres_Lens_Detail", "TEXT", false, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Total_Amount", new TableInfo.Column("Eye_Pres_Total_Amount", "REAL", true, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Eye_Pres_Advance_Amount", new TableInfo.Column("Eye_Pres_Advance_Amount", "REAL", true, 0, null, 1));
        _columnsEyePrescriptionDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
        // The empty sets mean the table must have no foreign keys and no indices on disk; adding
        // either to the entity means these must change as well.
        final HashSet _foreignKeysEyePrescriptionDBModel = new HashSet(0);
        final HashSet _indicesEyePrescriptionDBModel = new HashSet(0);
        final TableInfo _infoEyePrescriptionDBModel = new TableInfo("EyePrescriptionDBModel", _columnsEyePrescriptionDBModel, _foreignKeysEyePrescriptionDBModel, _indicesEyePrescriptionDBModel);
        // TableInfo.read reads the table as it exists in the file, and equals compares its
        // columns, foreign keys and indices with the expected ones.
        final TableInfo _existingEyePrescriptionDBModel = TableInfo.read(db, "EyePrescriptionDBModel");
        // Validation stops at the first table that differs and returns a message with the entity
        // class and the expected and found layouts; Room will not open the database when the
        // result is false.
        if (!_infoEyePrescriptionDBModel.equals(_existingEyePrescriptionDBModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "EyePrescriptionDBModel(com.melriria.opticalstore.eyeprescriptionmanager.model.database.EyePrescriptionDBModel).\n"
                  + " Expected:\n" + _infoEyePrescriptionDBModel + "\n"
                  + " Found:\n" + _existingEyePrescriptionDBModel);
        }
        // Same check for CustomerDBModel with 11 columns; apart from the key, only Customer_Gender
        // and Status are not-null.
        final HashMap<String, TableInfo.Column> _columnsCustomerDBModel = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomerDBModel.put("Customer_Id", new TableInfo.Column("Customer_Id", "INTEGER", true, 1, null, 1));
        _columnsCustomerDBModel.put("Customer_Name", new TableInfo.Column("Customer_Name", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Image", new TableInfo.Column("Customer_Image", "BLOB", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Ph_No", new TableInfo.Column("Customer_Ph_No", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Email_id", new TableInfo.Column("Customer_Email_id", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Age", new TableInfo.Column("Customer_Age", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Gender", new TableInfo.Column("Customer_Gender", "INTEGER", true, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_Address", new TableInfo.Column("Customer_Address", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Customer_barcode", new TableInfo.Column("Customer_barcode", "TEXT", false, 0, null, 1));
        _columnsCustomerDBModel.put("Created_At", new TableInfo.Column("Created_At", "INTEGER", false, 0, null, 1));
        _columnsCustomerDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCustomerDBModel = new HashSet(0);
        final HashSet _indicesCustomerDBModel = new HashSet(0);
        final TableInfo _infoCustomerDBModel = new TableInfo("CustomerDBModel", _columnsCustomerDBModel, _foreignKeysCustomerDBModel, _indicesCustomerDBModel);
        final TableInfo _existingCustomerDBModel = TableInfo.read(db, "CustomerDBModel");
        if (!_infoCustomerDBModel.equals(_existingCustomerDBModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "CustomerDBModel(com.melriria.opticalstore.eyeprescriptionmanager.model.database.CustomerDBModel).\n"
                  + " Expected:\n" + _infoCustomerDBModel + "\n"
                  + " Found:\n" + _existingCustomerDBModel);
        }
        // Four columns; app_id is the key, and Status is the only other not-null column.
        final HashMap<String, TableInfo.Column> _columnsAppDetailDBModel = new HashMap<String, TableInfo.Column>(4);
        _columnsAppDetailDBModel.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 1, null, 1));
        _columnsAppDetailDBModel.put("App_Name", new TableInfo.Column("App_Name", "TEXT", false, 0, null, 1));
        _columnsAppDetailDBModel.put("App_Value", new TableInfo.Column("App_Value", "TEXT", false, 0, null, 1));
        _columnsAppDetailDBModel.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAppDetailDBModel = new HashSet(0);
        final HashSet _indicesAppDetailDBModel = new HashSet(0);
        final TableInfo _infoAppDetailDBModel = new TableInfo("AppDetailDBModel", _columnsAppDetailDBModel, _foreignKeysAppDetailDBModel, _indicesAppDetailDBModel);
        final TableInfo _existingAppDetailDBModel = TableInfo.read(db, "AppDetailDBModel");
        if (!_infoAppDetailDBModel.equals(_existingAppDetailDBModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "AppDetailDBModel(com.melriria.opticalstore.eyeprescriptionmanager.model.database.AppDetailDBModel).\n"
                  + " Expected:\n" + _infoAppDetailDBModel + "\n"
                  + " Found:\n" + _existingAppDetailDBModel);
        }
        // Eight columns; none of them is not-null except the key, and there is no Status column.
        final HashMap<String, TableInfo.Column> _columnsStoreDBModel = new HashMap<String, TableInfo.Column>(8);
        _columnsStoreDBModel.put("Store_Id", new TableInfo.Column("Store_Id", "INTEGER", true, 1, null, 1));
        _columnsStoreDBModel.put("Store_Name", new TableInfo.Column("Store_Name", "TEXT", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_TagLine", new TableInfo.Column("Store_TagLine", "TEXT", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_Image", new TableInfo.Column("Store_Image", "BLOB", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_ContactPerson_Nm", new TableInfo.Column("Store_ContactPerson_Nm", "TEXT", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_Ph_No", new TableInfo.Column("Store_Ph_No", "TEXT", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_Email_id", new TableInfo.Column("Store_Email_id", "TEXT", false, 0, null, 1));
        _columnsStoreDBModel.put("Store_Address", new TableInfo.Column("Store_Address", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStoreDBModel = new HashSet(0);
        final HashSet _indicesStoreDBModel = new HashSet(0);
        final TableInfo _infoStoreDBModel = new TableInfo("StoreDBModel", _columnsStoreDBModel, _foreignKeysStoreDBModel, _indicesStoreDBModel);
        final TableInfo _existingStoreDBModel = TableInfo.read(db, "StoreDBModel");
        if (!_infoStoreDBModel.equals(_existingStoreDBModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "StoreDBModel(com.melriria.opticalstore.eyeprescriptionmanager.model.database.StoreDBModel).\n"
                  + " Expected:\n" + _infoStoreDBModel + "\n"
                  + " Found:\n" + _existingStoreDBModel);
        }
        // Reached only when all four tables match their expected layouts.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only the four entity tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EyePrescriptionDBModel","CustomerDBModel","AppDetailDBModel","StoreDBModel");
  }

  @Override
  public void clearAllTables() {
    // Empties all four tables; the false argument tells Room the schema has no foreign keys to
    // disable before the delete.
    super.performClear(false, "EyePrescriptionDBModel", "CustomerDBModel", "AppDetailDBModel", "StoreDBModel");
  }

  @Override
  public List getAutoMigrations(Map map) {
    // A new empty list on every call, since no auto-migrations are declared for this database.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room reads this map to learn which converter classes the DAO needs.
    _typeConvertersMap.put(OpticalStoreDao.class, OpticalStoreDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public OpticalStoreDao opticalStoreDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second null check
    // inside the lock stops two threads that both saw null from each building a DAO.
    if (eyePrescriptionDao != null) {
      return eyePrescriptionDao;
    } else {
      synchronized(this) {
        if(eyePrescriptionDao == null) {
          eyePrescriptionDao = new OpticalStoreDaoImpl(this);
        }
        return eyePrescriptionDao;
      }
    }
  }
}
