/*
 * Maps customers, eye prescriptions, the single store row and the single app-detail row between
 * SQLite tables and model objects, using Room's connection API. Writes go through insert and
 * update adapters built once in the constructor, whose SQL and bind methods must agree column for
 * column, or through hand-prepared UPDATE statements. Reads prepare a SELECT, bind arguments, look
 * up column indexes by name and copy each row into a new model. Every public method runs its work
 * inside DBUtil.performBlocking on the shared RoomDatabase and closes its statement in a finally
 * block. A Status flag marks rows as active or soft-deleted, and several reads return only rows
 * whose Status is 1.
 */
package app.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.DateConverter;

import entity.AppDetailModel2;
import entity.CustomerModel;
import entity.EyePrescriptionModel;
import entity.StoreModel;

import model.EyePrescriptionSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The unchecked warnings come from the raw List return types and from casting the Object result of
 * performBlocking back to each method's type. All fields are final and set once in the
 * constructor. State for a single call lives only in the statement that each method prepares and
 * closes, so calls share nothing but the database and the adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpticalStoreDaoImpl implements OpticalStoreDao {
    // The database handed to every DBUtil.performBlocking call. That call acquires a connection
    // for the block; the first flag marks the work read-only, and the second wraps the block in a
    // transaction, so a write that throws midway is rolled back rather than left half applied.
    private final RoomDatabase __db;

    // Inserts one CustomerDBModel row per call. Its SQL names eleven columns, and
    // bindCustomerInsert fills placeholders 1 to 11 in that same order, so adding or moving a
    // column means changing both together.
    private final EntityInsertAdapter __insertionAdapterOfCustomerModel;

    // Inserts one EyePrescriptionDBModel row. The INSERT lists 34 columns, and
    // bindEyePrescriptionInsert fills placeholders 1 to 34 in exactly that order; a mismatch would
    // put values into the wrong columns without any error, because nearly all of them are text.
    private final EntityInsertAdapter __insertionAdapterOfEyePrescriptionModel;

    // Rewrites every column of the customer row whose Customer_Id matches. bindCustomerUpdate
    // fills the 11 SET values and then a twelfth value, the key used by the WHERE clause.
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfCustomerModel;

    // Rewrites every column of the prescription row whose EyePrescription_Id matches.
    // bindEyePrescriptionUpdate fills the 34 SET values and then a 35th value for the WHERE key.
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfEyePrescriptionModel;

    // Rewrites the store row whose Store_Id matches, using 8 SET values plus a ninth WHERE key,
    // all filled by bindStoreUpdate.
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfStore;

    // Only stores the database and builds the five adapters, and no SQL runs here. A mistake in
    // one of the SQL strings therefore shows up only when an adapter first prepares its statement
    // inside a write call, not when the object is built.
    public OpticalStoreDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter for customers: createQuery() returns the SQL and bind() hands the entity to
        // bindCustomerInsert.
        this.__insertionAdapterOfCustomerModel = new EntityInsertAdapter() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL. When Customer_Id is the table's
                // INTEGER PRIMARY KEY, SQLite then assigns the next rowid, so a new model with id
                // 0 gets a fresh key, while a non-zero id is stored as given. OR ABORT makes a
                // constraint clash, such as an id that already exists, fail this statement with an
                // exception instead of replacing the row.
                return "INSERT OR ABORT INTO `CustomerDBModel` (`Customer_Id`,`Customer_Name`,`Customer_Image`,`Customer_Ph_No`,`Customer_Email_id`,`Customer_Age`,`Customer_Gender`,`Customer_Address`,`Customer_barcode`,`Created_At`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The cast expects the CustomerModel that insertCustomer passes in; an object of
                // any other type would fail here with a ClassCastException before anything is
                // bound.
                bindCustomerInsert(statement, (CustomerModel) entity);
            }
        };
        // Prescription insert adapter, built the same way as the customer one: createQuery
        // supplies the SQL, and bind hands the entity to bindEyePrescriptionInsert.
        this.__insertionAdapterOfEyePrescriptionModel = new EntityInsertAdapter() {
            @Override
            protected String createQuery() {
                // The same nullif rule applies to EyePrescription_Id, so an id of 0 lets SQLite
                // choose the key when that column is the integer primary key. Customer_Id goes in
                // as given, so the caller has to supply the owning customer's id; this statement
                // does not check that such a customer exists.
                return "INSERT OR ABORT INTO `EyePrescriptionDBModel` (`EyePrescription_Id`,`Customer_Id`,`person_name`,`person_relation`,`Eye_Right_Dv_Sphere`,`Eye_Right_Dv_Cylinder`,`Eye_Right_Dv_Axis`,`Eye_Right_Dv_Prism`,`Eye_Right_Nv_Sphere`,`Eye_Right_Nv_Cylinder`,`Eye_Right_Nv_Axis`,`Eye_Right_Nv_Prism`,`Eye_Right_Add`,`Eye_Left_Dv_Sphere`,`Eye_Left_Dv_Cylinder`,`Eye_Left_Dv_Axis`,`Eye_Left_Dv_Prism`,`Eye_Left_Nv_Sphere`,`Eye_Left_Nv_Cylinder`,`Eye_Left_Nv_Axis`,`Eye_Left_Nv_Prism`,`Eye_Left_Add`,`Pd_Right_Near`,`Pd_Right_Distance`,`Pd_Left_Near`,`Pd_Left_Distance`,`Eye_Pres_Dr_Name`,`Eye_Pres_Remarks`,`Eye_Pres_Update_Date`,`Eye_Pres_Frame_Detail`,`Eye_Pres_Lens_Detail`,`Eye_Pres_Total_Amount`,`Eye_Pres_Advance_Amount`,`Status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The cast expects the EyePrescriptionModel that insertEyePrescription passes in.
                bindEyePrescriptionInsert(statement, (EyePrescriptionModel) entity);
            }
        };
        // Customer update adapter. Its handle method prepares this UPDATE, binds it through
        // bindCustomerUpdate and steps it once.
        this.__updateAdapterOfCustomerModel = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected String createQuery() {
                // The row is located by the last placeholder, which is the model's current id.
                // Customer_Id is also rewritten with that same value, so the key itself never
                // changes. If no row has that id, nothing changes and no error is raised. Status
                // is written from the model, so an update can set a soft-deleted customer back to
                // active.
                return "UPDATE OR ABORT `CustomerDBModel` SET `Customer_Id` = ?,`Customer_Name` = ?,`Customer_Image` = ?,`Customer_Ph_No` = ?,`Customer_Email_id` = ?,`Customer_Age` = ?,`Customer_Gender` = ?,`Customer_Address` = ?,`Customer_barcode` = ?,`Created_At` = ?,`Status` = ? WHERE `Customer_Id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The cast expects the CustomerModel that updateCustomer passes in.
                bindCustomerUpdate(statement, (CustomerModel) entity);
            }
        };
        // Prescription update adapter. Its handle method prepares this UPDATE, binds it through
        // bindEyePrescriptionUpdate and steps it once.
        this.__updateAdapterOfEyePrescriptionModel = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected String createQuery() {
                // The row is matched on EyePrescription_Id through the 35th placeholder, and every
                // other column, including Customer_Id and Status, is overwritten from the model. A
                // model whose text fields are partly null therefore clears those columns to NULL;
                // it does not leave the old values in place.
                return "UPDATE OR ABORT `EyePrescriptionDBModel` SET `EyePrescription_Id` = ?,`Customer_Id` = ?,`person_name` = ?,`person_relation` = ?,`Eye_Right_Dv_Sphere` = ?,`Eye_Right_Dv_Cylinder` = ?,`Eye_Right_Dv_Axis` = ?,`Eye_Right_Dv_Prism` = ?,`Eye_Right_Nv_Sphere` = ?,`Eye_Right_Nv_Cylinder` = ?,`Eye_Right_Nv_Axis` = ?,`Eye_Right_Nv_Prism` = ?,`Eye_Right_Add` = ?,`Eye_Left_Dv_Sphere` = ?,`Eye_Left_Dv_Cylinder` = ?,`Eye_Left_Dv_Axis` = ?,`Eye_Left_Dv_Prism` = ?,`Eye_Left_Nv_Sphere` = ?,`Eye_Left_Nv_Cylinder` = ?,`Eye_Left_Nv_Axis` = ?,`Eye_Left_Nv_Prism` = ?,`Eye_Left_Add` = ?,`Pd_Right_Near` = ?,`Pd_Right_Distance` = ?,`Pd_Left_Near` = ?,`Pd_Left_Distance` = ?,`Eye_Pres_Dr_Name` = ?,`Eye_Pres_Remarks` = ?,`Eye_Pres_Update_Date` = ?,`Eye_Pres_Frame_Detail` = ?,`Eye_Pres_Lens_Detail` = ?,`Eye_Pres_Total_Amount` = ?,`Eye_Pres_Advance_Amount` = ?,`Status` = ? WHERE `EyePrescription_Id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The cast expects the EyePrescriptionModel that updateEyePrescription passes in.
                bindEyePrescriptionUpdate(statement, (EyePrescriptionModel) entity);
            }
        };
        // Store update adapter. Its handle method prepares this UPDATE, binds it through
        // bindStoreUpdate and steps it once.
        this.__updateAdapterOfStore = new EntityDeleteOrUpdateAdapter() {
            @Override
            protected String createQuery() {
                // This class updates StoreDBModel but never inserts into it. An update whose
                // Store_Id matches no row changes nothing, and getStore reads only Store_Id 1, so
                // that row has to exist for store edits to show up.
                return "UPDATE OR ABORT `StoreDBModel` SET `Store_Id` = ?,`Store_Name` = ?,`Store_TagLine` = ?,`Store_Image` = ?,`Store_ContactPerson_Nm` = ?,`Store_Ph_No` = ?,`Store_Email_id` = ?,`Store_Address` = ? WHERE `Store_Id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The cast expects the StoreModel that updateStore passes in.
                bindStoreUpdate(statement, (StoreModel) entity);
            }
        };
    }


    // Fills the eleven placeholders of the customer INSERT in column order. Each object field is
    // bound with bindNull when it is null and with the typed bind otherwise, so absent values are
    // stored as NULL rather than as empty strings. Placeholder 1 feeds the nullif in the SQL, so
    // an id of 0 becomes NULL at that point.
    protected void bindCustomerInsert(SQLiteStatement statement, CustomerModel entity) {
        statement.bindLong(1, entity.getCustomerId());
        if (entity.getCustomerName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getCustomerName());
        }
        if (entity.getCustomerImage() == null) {
            statement.bindNull(3);
        } else {
            // The image is stored as a BLOB exactly as the array holds it; a null array stores
            // NULL, and the read methods turn NULL back into a null array.
            statement.bindBlob(3, entity.getCustomerImage());
        }
        if (entity.getCustomerPhNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getCustomerPhNo());
        }
        if (entity.getCustomerEmailId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getCustomerEmailId());
        }
        if (entity.getCustomerAge() == null) {
            statement.bindNull(6);
        } else {
            // Age is a String in the model and is stored as text, so a value such as "42" comes
            // back as the string "42" and is never parsed as a number here.
            statement.bindText(6, entity.getCustomerAge());
        }
        // Gender is bound directly with no null branch, and the reads narrow the stored long back
        // to int, so 0, 1 and 2 survive the round trip unchanged.
        statement.bindLong(7, entity.getCustomerGender());
        if (entity.getCustomerAddress() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getCustomerAddress());
        }
        if (entity.getCustomerBarcode() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getCustomerBarcode());
        }
        final Long _tmp;
        // The date is stored as the Long from DateConverter.dateToMillis. A null result is stored
        // as NULL, not as 0, and the reads hand NULL back to DateConverter.millisToDate.
        _tmp = DateConverter.dateToMillis(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads treat any
        // non-zero value as true, and the Status = 1 filters match exactly the rows written with
        // true.
        _tmp_1 = entity.isStatus() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
    }

    // Fills placeholders 1 to 34 of the prescription INSERT, following the column list in
    // createQuery. The measurement fields (sphere, cylinder, axis, prism, add and PD) are all
    // strings and go in as text, so a value such as "-1.25" is stored as given, with no numeric
    // parsing or rounding.
    protected void bindEyePrescriptionInsert(SQLiteStatement statement, EyePrescriptionModel entity) {
        // Placeholder 1 is the prescription id inside nullif, and placeholder 2 is the owning
        // customer's id, which is bound without a check.
        statement.bindLong(1, entity.getEyePrescriptionId());
        statement.bindLong(2, entity.getCustomerId());
        if (entity.getPersonName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getPersonName());
        }
        if (entity.getPersonRelation() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getPersonRelation());
        }
        // Placeholders 5 to 13 hold the right eye's values in the order distance sphere, cylinder,
        // axis and prism, then near sphere, cylinder, axis and prism, then add. Placeholders 14 to
        // 22 repeat that order for the left eye.
        if (entity.getEyeRightDvSphere() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getEyeRightDvSphere());
        }
        if (entity.getEyeRightDvCylinder() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getEyeRightDvCylinder());
        }
        if (entity.getEyeRightDvAxis() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getEyeRightDvAxis());
        }
        if (entity.getEyeRightDvPrism() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getEyeRightDvPrism());
        }
        if (entity.getEyeRightNvSphere() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getEyeRightNvSphere());
        }
        if (entity.getEyeRightNvCylinder() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, entity.getEyeRightNvCylinder());
        }
        if (entity.getEyeRightNvAxis() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, entity.getEyeRightNvAxis());
        }
        if (entity.getEyeRightNvPrism() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, entity.getEyeRightNvPrism());
        }
        if (entity.getEyeRightAdd() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, entity.getEyeRightAdd());
        }
        if (entity.getEyeLeftDvSphere() == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, entity.getEyeLeftDvSphere());
        }
        if (entity.getEyeLeftDvCylinder() == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, entity.getEyeLeftDvCylinder());
        }
        if (entity.getEyeLeftDvAxis() == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, entity.getEyeLeftDvAxis());
        }
        if (entity.getEyeLeftDvPrism() == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, entity.getEyeLeftDvPrism());
        }
        if (entity.getEyeLeftNvSphere() == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, entity.getEyeLeftNvSphere());
        }
        if (entity.getEyeLeftNvCylinder() == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, entity.getEyeLeftNvCylinder());
        }
        if (entity.getEyeLeftNvAxis() == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, entity.getEyeLeftNvAxis());
        }
        if (entity.getEyeLeftNvPrism() == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, entity.getEyeLeftNvPrism());
        }
        if (entity.getEyeLeftAdd() == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, entity.getEyeLeftAdd());
        }
        // Placeholders 23 to 26 hold the four PD values, right eye near and distance first, then
        // left eye near and distance.
        if (entity.getPdRightNear() == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, entity.getPdRightNear());
        }
        if (entity.getPdRightDistance() == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, entity.getPdRightDistance());
        }
        if (entity.getPdLeftNear() == null) {
            statement.bindNull(25);
        } else {
            statement.bindText(25, entity.getPdLeftNear());
        }
        if (entity.getPdLeftDistance() == null) {
            statement.bindNull(26);
        } else {
            statement.bindText(26, entity.getPdLeftDistance());
        }
        if (entity.getEyePresDrName() == null) {
            statement.bindNull(27);
        } else {
            statement.bindText(27, entity.getEyePresDrName());
        }
        if (entity.getEyePresRemarks() == null) {
            statement.bindNull(28);
        } else {
            statement.bindText(28, entity.getEyePresRemarks());
        }
        final Long _tmp;
        // The update date is converted to epoch milliseconds. getPrescriptionYears and
        // getTotalAmountByYearMonth divide this stored value by 1000 to get seconds, so it must
        // stay in milliseconds for those queries to find the right year and month.
        _tmp = DateConverter.dateToMillis(entity.getEyePresUpdateDate());
        if (_tmp == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, _tmp);
        }
        if (entity.getEyePresFrameDetail() == null) {
            statement.bindNull(30);
        } else {
            statement.bindText(30, entity.getEyePresFrameDetail());
        }
        if (entity.getEyePresLensDetail() == null) {
            statement.bindNull(31);
        } else {
            statement.bindText(31, entity.getEyePresLensDetail());
        }
        // Both amounts are bound as REAL with no null branch. getTotalAmountByYearMonth later sums
        // Eye_Pres_Total_Amount over the active rows of a month.
        statement.bindDouble(32, entity.getEyePresTotalAmount());
        statement.bindDouble(33, entity.getEyePresAdvanceAmount());
        final int _tmp_1;
        // Status true is stored as 1 and false as 0; only rows written with 1 appear in the Status
        // = 1 reads.
        _tmp_1 = entity.isStatus() ? 1 : 0;
        statement.bindLong(34, _tmp_1);
    }

    // Binds the same first 11 values as bindCustomerInsert, but here placeholder 1 is a plain SET
    // Customer_Id = ? with no nullif, and placeholder 12 repeats the id for the WHERE clause. When
    // a column is added, both bind methods and both SQL strings need the change.
    protected void bindCustomerUpdate(SQLiteStatement statement, CustomerModel entity) {
        statement.bindLong(1, entity.getCustomerId());
        if (entity.getCustomerName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getCustomerName());
        }
        if (entity.getCustomerImage() == null) {
            statement.bindNull(3);
        } else {
            statement.bindBlob(3, entity.getCustomerImage());
        }
        if (entity.getCustomerPhNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getCustomerPhNo());
        }
        if (entity.getCustomerEmailId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getCustomerEmailId());
        }
        if (entity.getCustomerAge() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getCustomerAge());
        }
        // Gender is bound as the raw int, just as on insert.
        statement.bindLong(7, entity.getCustomerGender());
        if (entity.getCustomerAddress() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getCustomerAddress());
        }
        if (entity.getCustomerBarcode() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getCustomerBarcode());
        }
        final Long _tmp;
        // A null date stores NULL, which clears Created_At on update.
        _tmp = DateConverter.dateToMillis(entity.getCreatedAt());
        if (_tmp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.isStatus() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        // Placeholder 12 is the WHERE key. It reads the same getter as placeholder 1, so the row
        // is found and rewritten under the same id; a model with id 0 matches no row and nothing
        // is updated.
        statement.bindLong(12, entity.getCustomerId());
    }

    // Binds the same first 34 values as bindEyePrescriptionInsert, with placeholder 1 set directly
    // rather than through nullif, then adds the id again as placeholder 35 for the WHERE clause.
    protected void bindEyePrescriptionUpdate(SQLiteStatement statement, EyePrescriptionModel entity) {
        statement.bindLong(1, entity.getEyePrescriptionId());
        statement.bindLong(2, entity.getCustomerId());
        if (entity.getPersonName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getPersonName());
        }
        if (entity.getPersonRelation() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.getPersonRelation());
        }
        if (entity.getEyeRightDvSphere() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getEyeRightDvSphere());
        }
        if (entity.getEyeRightDvCylinder() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getEyeRightDvCylinder());
        }
        if (entity.getEyeRightDvAxis() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getEyeRightDvAxis());
        }
        if (entity.getEyeRightDvPrism() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getEyeRightDvPrism());
        }
        if (entity.getEyeRightNvSphere() == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, entity.getEyeRightNvSphere());
        }
        if (entity.getEyeRightNvCylinder() == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, entity.getEyeRightNvCylinder());
        }
        if (entity.getEyeRightNvAxis() == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, entity.getEyeRightNvAxis());
        }
        if (entity.getEyeRightNvPrism() == null) {
            statement.bindNull(12);
        } else {
            statement.bindText(12, entity.getEyeRightNvPrism());
        }
        if (entity.getEyeRightAdd() == null) {
            statement.bindNull(13);
        } else {
            statement.bindText(13, entity.getEyeRightAdd());
        }
        if (entity.getEyeLeftDvSphere() == null) {
            statement.bindNull(14);
        } else {
            statement.bindText(14, entity.getEyeLeftDvSphere());
        }
        if (entity.getEyeLeftDvCylinder() == null) {
            statement.bindNull(15);
        } else {
            statement.bindText(15, entity.getEyeLeftDvCylinder());
        }
        if (entity.getEyeLeftDvAxis() == null) {
            statement.bindNull(16);
        } else {
            statement.bindText(16, entity.getEyeLeftDvAxis());
        }
        if (entity.getEyeLeftDvPrism() == null) {
            statement.bindNull(17);
        } else {
            statement.bindText(17, entity.getEyeLeftDvPrism());
        }
        if (entity.getEyeLeftNvSphere() == null) {
            statement.bindNull(18);
        } else {
            statement.bindText(18, entity.getEyeLeftNvSphere());
        }
        if (entity.getEyeLeftNvCylinder() == null) {
            statement.bindNull(19);
        } else {
            statement.bindText(19, entity.getEyeLeftNvCylinder());
        }
        if (entity.getEyeLeftNvAxis() == null) {
            statement.bindNull(20);
        } else {
            statement.bindText(20, entity.getEyeLeftNvAxis());
        }
        if (entity.getEyeLeftNvPrism() == null) {
            statement.bindNull(21);
        } else {
            statement.bindText(21, entity.getEyeLeftNvPrism());
        }
        if (entity.getEyeLeftAdd() == null) {
            statement.bindNull(22);
        } else {
            statement.bindText(22, entity.getEyeLeftAdd());
        }
        if (entity.getPdRightNear() == null) {
            statement.bindNull(23);
        } else {
            statement.bindText(23, entity.getPdRightNear());
        }
        if (entity.getPdRightDistance() == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, entity.getPdRightDistance());
        }
        if (entity.getPdLeftNear() == null) {
            statement.bindNull(25);
        } else {
            statement.bindText(25, entity.getPdLeftNear());
        }
        if (entity.getPdLeftDistance() == null) {
            statement.bindNull(26);
        } else {
            statement.bindText(26, entity.getPdLeftDistance());
        }
        if (entity.getEyePresDrName() == null) {
            statement.bindNull(27);
        } else {
            statement.bindText(27, entity.getEyePresDrName());
        }
        if (entity.getEyePresRemarks() == null) {
            statement.bindNull(28);
        } else {
            statement.bindText(28, entity.getEyePresRemarks());
        }
        final Long _tmp;
        // The date is stored in milliseconds here too, so an edited prescription moves to whatever
        // month its new date falls in when the year and month queries run.
        _tmp = DateConverter.dateToMillis(entity.getEyePresUpdateDate());
        if (_tmp == null) {
            statement.bindNull(29);
        } else {
            statement.bindLong(29, _tmp);
        }
        if (entity.getEyePresFrameDetail() == null) {
            statement.bindNull(30);
        } else {
            statement.bindText(30, entity.getEyePresFrameDetail());
        }
        if (entity.getEyePresLensDetail() == null) {
            statement.bindNull(31);
        } else {
            statement.bindText(31, entity.getEyePresLensDetail());
        }
        statement.bindDouble(32, entity.getEyePresTotalAmount());
        statement.bindDouble(33, entity.getEyePresAdvanceAmount());
        final int _tmp_1;
        _tmp_1 = entity.isStatus() ? 1 : 0;
        statement.bindLong(34, _tmp_1);
        // Placeholder 35 is the WHERE key, read from the same getter as placeholder 1.
        statement.bindLong(35, entity.getEyePrescriptionId());
    }

    // Binds the eight store columns in SET order and then the id again as placeholder 9 for the
    // WHERE clause. The store image is the only BLOB; every other nullable field is text or NULL.
    protected void bindStoreUpdate(SQLiteStatement statement, StoreModel entity) {
        statement.bindLong(1, entity.getStoreId());
        if (entity.getStoreName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.getStoreName());
        }
        if (entity.getStoreTagLine() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.getStoreTagLine());
        }
        if (entity.getStoreImage() == null) {
            statement.bindNull(4);
        } else {
            // The image bytes are stored as given, and a null array clears the stored image.
            statement.bindBlob(4, entity.getStoreImage());
        }
        if (entity.getStoreContactPersonNm() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, entity.getStoreContactPersonNm());
        }
        if (entity.getStorePhNo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.getStorePhNo());
        }
        if (entity.getStoreEmailId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.getStoreEmailId());
        }
        if (entity.getStoreAddress() == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, entity.getStoreAddress());
        }
        // Placeholder 9 is the WHERE key. A model whose id is not 1 updates a row that getStore
        // never reads.
        statement.bindLong(9, entity.getStoreId());
    }

    @Override
    public long insertCustomer(final CustomerModel customer) {
        // Every write in this class passes false, true to DBUtil.performBlocking, and every read passes true,
        // false. New methods should keep that pairing.
        return (Long) DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Long>() {
            @Override
            public Long invoke(SQLiteConnection _connection) {
                // insertAndReturnId returns the rowid of the new row. With the nullif rule, a
                // customer passed with id 0 gets back its generated key. That key is not written
                // into the model object here, so a caller that keeps using the object must set it
                // itself.
                return __insertionAdapterOfCustomerModel.insertAndReturnId(_connection, customer);
            }
        });
    }

    @Override
    public void insertEyePrescription(final EyePrescriptionModel prescription) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                // insert discards the rowid, and the Unit block returns null because its result is
                // ignored.
                __insertionAdapterOfEyePrescriptionModel.insert(_connection, prescription);
                return null;
            }
        });
    }

    @Override
    public void updateCustomer(final CustomerModel customer) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                __updateAdapterOfCustomerModel.handle(_connection, customer);
                return null;
            }
        });
    }

    @Override
    public void updateEyePrescription(final EyePrescriptionModel prescription) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                __updateAdapterOfEyePrescriptionModel.handle(_connection, prescription);
                return null;
            }
        });
    }

    @Override
    public void updateStore(final StoreModel store) {
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                __updateAdapterOfStore.handle(_connection, store);
                return null;
            }
        });
    }

    // Soft delete: the customer row stays, only its status is cleared.
    @Override
    public void deleteCustomer(final long customerId) {
        // Only the customer's Status becomes 0. That customer's prescriptions keep their own
        // Status, and getAllCustomers, searchCustomers and getCustomerById stop returning the
        // customer because they read only rows with Status 1.
        final String _sql = "UPDATE CustomerDBModel SET  Status = 0 WHERE  Customer_Id = ?";
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                // Each call prepares a fresh statement and closes it in the finally block, even
                // when binding or stepping throws, so no prepared statement outlives its
                // performBlocking call.
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, customerId);
                    // One step runs the UPDATE. An id with no row changes nothing, and no row
                    // count is checked.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
        });
    }

    @Override
    public void setAppStatus(final boolean appStatus) {
        // Touches only the row with app_id 1. If that row does not exist, the call changes nothing
        // and reports nothing.
        final String _sql = "UPDATE AppDetailDBModel SET  Status = ? WHERE  app_id = 1";
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    final int _tmp;
                    // true is stored as 1 and false as 0, which getAppDetail reads back as a
                    // boolean, treating any non-zero value as true.
                    _tmp = appStatus ? 1 : 0;
                    _stmt.bindLong(_argIndex, _tmp);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
        });
    }

    @Override
    public void updateEyePrescriptionStatus(final long prescriptionId, final int status) {
        // The int is stored as given. getEyePrescriptionsByCustomerId, getEyePrescriptionById and
        // getTotalAmountByYearMonth treat only 1 as active, so 0 hides a prescription from them,
        // and so does any other value such as 2.
        final String _sql = "UPDATE EyePrescriptionDBModel SET  Status = ? WHERE  EyePrescription_Id = ?";
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // Placeholder order follows the SQL, with status first and then the id in the
                    // WHERE clause. Swapping them would write the id into Status and match on the
                    // status value instead.
                    _stmt.bindLong(_argIndex, status);
                    _argIndex = 2;
                    _stmt.bindLong(_argIndex, prescriptionId);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
        });
    }

    @Override
    public AppDetailModel2 getAppDetail() {
        // Reads the fixed row with app_id 1, whatever its Status is, so callers see the stored
        // flag instead of having the row filtered out.
        final String _sql = "SELECT * FROM   AppDetailDBModel   WHERE  app_id = 1";
        return (AppDetailModel2) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, AppDetailModel2>() {
            @Override
            public AppDetailModel2 invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // getColumnIndexOrThrow throws if the result has no column of that name. A
                    // renamed column therefore breaks this read with an exception instead of
                    // quietly returning partial data.
                    final int _columnIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_id");
                    final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "App_Name");
                    final int _columnIndexOfAppValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "App_Value");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    final AppDetailModel2 _result;
                    // The SELECT steps once. The first matching row fills a new model, and no row
                    // gives null, which callers must handle before using the result.
                    if (_stmt.step()) {
                        _result = new AppDetailModel2();
                        final long _tmpAppId;
                        _tmpAppId = _stmt.getLong(_columnIndexOfAppId);
                        _result.setAppId(_tmpAppId);
                        final String _tmpAppName;
                        if (_stmt.isNull(_columnIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
                        }
                        _result.setAppName(_tmpAppName);
                        final String _tmpAppValue;
                        if (_stmt.isNull(_columnIndexOfAppValue)) {
                            _tmpAppValue = null;
                        } else {
                            _tmpAppValue = _stmt.getText(_columnIndexOfAppValue);
                        }
                        _result.setAppValue(_tmpAppValue);
                        final boolean _tmpStatus;
                        final int _tmp;
                        // Status is read as an integer. A NULL reads as 0 and so becomes false,
                        // and any non-zero value becomes true.
                        _tmp = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp != 0;
                        _result.setStatus(_tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public StoreModel getStore() {
        // Reads the fixed row with Store_Id 1, so a store saved under any other id is never
        // returned. The result is null when that row is missing.
        final String _sql = "SELECT * FROM   StoreDBModel   WHERE  Store_Id = 1";
        return (StoreModel) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, StoreModel>() {
            @Override
            public StoreModel invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    final int _columnIndexOfStoreId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Id");
                    final int _columnIndexOfStoreName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Name");
                    final int _columnIndexOfStoreTagLine = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_TagLine");
                    final int _columnIndexOfStoreImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Image");
                    final int _columnIndexOfStoreContactPersonNm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_ContactPerson_Nm");
                    final int _columnIndexOfStorePhNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Ph_No");
                    final int _columnIndexOfStoreEmailId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Email_id");
                    final int _columnIndexOfStoreAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Store_Address");
                    final StoreModel _result;
                    // Only the first row is read; with the equality filter on the id, at most one
                    // row can match when Store_Id is the key.
                    if (_stmt.step()) {
                        _result = new StoreModel();
                        final long _tmpStoreId;
                        _tmpStoreId = _stmt.getLong(_columnIndexOfStoreId);
                        _result.setStoreId(_tmpStoreId);
                        final String _tmpStoreName;
                        if (_stmt.isNull(_columnIndexOfStoreName)) {
                            _tmpStoreName = null;
                        } else {
                            _tmpStoreName = _stmt.getText(_columnIndexOfStoreName);
                        }
                        _result.setStoreName(_tmpStoreName);
                        final String _tmpStoreTagLine;
                        if (_stmt.isNull(_columnIndexOfStoreTagLine)) {
                            _tmpStoreTagLine = null;
                        } else {
                            _tmpStoreTagLine = _stmt.getText(_columnIndexOfStoreTagLine);
                        }
                        _result.setStoreTagLine(_tmpStoreTagLine);
                        final byte[] _tmpStoreImage;
                        if (_stmt.isNull(_columnIndexOfStoreImage)) {
                            _tmpStoreImage = null;
                        } else {
                            // getBlob returns the stored image bytes. A NULL image stays null in
                            // the model and is not turned into an empty array.
                            _tmpStoreImage = _stmt.getBlob(_columnIndexOfStoreImage);
                        }
                        _result.setStoreImage(_tmpStoreImage);
                        final String _tmpStoreContactPersonNm;
                        if (_stmt.isNull(_columnIndexOfStoreContactPersonNm)) {
                            _tmpStoreContactPersonNm = null;
                        } else {
                            _tmpStoreContactPersonNm = _stmt.getText(_columnIndexOfStoreContactPersonNm);
                        }
                        _result.setStoreContactPersonNm(_tmpStoreContactPersonNm);
                        final String _tmpStorePhNo;
                        if (_stmt.isNull(_columnIndexOfStorePhNo)) {
                            _tmpStorePhNo = null;
                        } else {
                            _tmpStorePhNo = _stmt.getText(_columnIndexOfStorePhNo);
                        }
                        _result.setStorePhNo(_tmpStorePhNo);
                        final String _tmpStoreEmailId;
                        if (_stmt.isNull(_columnIndexOfStoreEmailId)) {
                            _tmpStoreEmailId = null;
                        } else {
                            _tmpStoreEmailId = _stmt.getText(_columnIndexOfStoreEmailId);
                        }
                        _result.setStoreEmailId(_tmpStoreEmailId);
                        final String _tmpStoreAddress;
                        if (_stmt.isNull(_columnIndexOfStoreAddress)) {
                            _tmpStoreAddress = null;
                        } else {
                            _tmpStoreAddress = _stmt.getText(_columnIndexOfStoreAddress);
                        }
                        _result.setStoreAddress(_tmpStoreAddress);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public List getAllCustomers() {
        // Returns only active customers (Status 1), sorted by name in ascending order. SQLite puts
        // NULL names first in that order, and text compares byte by byte unless the column
        // declares another collation.
        final String _sql = "SELECT * FROM CustomerDBModel WHERE Status =1  ORDER BY  Customer_Name  ASC ";
        return (List) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, List<CustomerModel>>() {
            @Override
            public List<CustomerModel> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The column indexes are resolved once by name before the loop and reused for
                    // every row; any missing column throws before a single row is read.
                    final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Id");
                    final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Name");
                    final int _columnIndexOfCustomerImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Image");
                    final int _columnIndexOfCustomerPhNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Ph_No");
                    final int _columnIndexOfCustomerEmailId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Email_id");
                    final int _columnIndexOfCustomerAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Age");
                    final int _columnIndexOfCustomerGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Gender");
                    final int _columnIndexOfCustomerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Address");
                    final int _columnIndexOfCustomerBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_barcode");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created_At");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    // A new list is built on every call, and when there are no active customers it
                    // is returned empty, never null.
                    final List<CustomerModel> _result = new ArrayList<CustomerModel>();
                    // Each step moves to the next row and produces one new CustomerModel, so the
                    // list keeps the order from ORDER BY.
                    while (_stmt.step()) {
                        final CustomerModel _item;
                        _item = new CustomerModel();
                        final long _tmpCustomerId;
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_stmt.isNull(_columnIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        final byte[] _tmpCustomerImage;
                        if (_stmt.isNull(_columnIndexOfCustomerImage)) {
                            _tmpCustomerImage = null;
                        } else {
                            _tmpCustomerImage = _stmt.getBlob(_columnIndexOfCustomerImage);
                        }
                        _item.setCustomerImage(_tmpCustomerImage);
                        final String _tmpCustomerPhNo;
                        if (_stmt.isNull(_columnIndexOfCustomerPhNo)) {
                            _tmpCustomerPhNo = null;
                        } else {
                            _tmpCustomerPhNo = _stmt.getText(_columnIndexOfCustomerPhNo);
                        }
                        _item.setCustomerPhNo(_tmpCustomerPhNo);
                        final String _tmpCustomerEmailId;
                        if (_stmt.isNull(_columnIndexOfCustomerEmailId)) {
                            _tmpCustomerEmailId = null;
                        } else {
                            _tmpCustomerEmailId = _stmt.getText(_columnIndexOfCustomerEmailId);
                        }
                        _item.setCustomerEmailId(_tmpCustomerEmailId);
                        final String _tmpCustomerAge;
                        if (_stmt.isNull(_columnIndexOfCustomerAge)) {
                            _tmpCustomerAge = null;
                        } else {
                            _tmpCustomerAge = _stmt.getText(_columnIndexOfCustomerAge);
                        }
                        _item.setCustomerAge(_tmpCustomerAge);
                        final int _tmpCustomerGender;
                        // Gender is read with getLong and narrowed to int, mirroring the int bound
                        // on write. A NULL gender reads as 0.
                        _tmpCustomerGender = (int) (_stmt.getLong(_columnIndexOfCustomerGender));
                        _item.setCustomerGender(_tmpCustomerGender);
                        final String _tmpCustomerAddress;
                        if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
                            _tmpCustomerAddress = null;
                        } else {
                            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress);
                        }
                        _item.setCustomerAddress(_tmpCustomerAddress);
                        final String _tmpCustomerBarcode;
                        if (_stmt.isNull(_columnIndexOfCustomerBarcode)) {
                            _tmpCustomerBarcode = null;
                        } else {
                            _tmpCustomerBarcode = _stmt.getText(_columnIndexOfCustomerBarcode);
                        }
                        _item.setCustomerBarcode(_tmpCustomerBarcode);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
                        }
                        // A NULL Created_At is passed on as a null Long, and
                        // DateConverter.millisToDate decides what it becomes in the model.
                        _tmpCreatedAt = DateConverter.millisToDate(_tmp);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final boolean _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp_1 != 0;
                        // Every row here already has Status 1 because of the WHERE clause, so this
                        // always sets true, but it is still read from the column.
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public List searchCustomers(final String query,
            final int offset) {
        // The same pattern is matched against name, barcode and phone number, and LIMIT 25 OFFSET
        // ? pages through the active customers sorted by name. The offset counts rows, not pages:
        // offset 0 returns rows 1 to 25 and offset 50 returns rows 51 to 75. The pattern is used
        // as given, so callers add the % wildcards themselves. "%98%" finds any phone number
        // containing 98, while a bare "98" matches only a field equal to 98. By default, LIKE
        // ignores case for ASCII letters.
        final String _sql = "SELECT * FROM CustomerDBModel where (Customer_Name LIKE  ? OR Customer_barcode LIKE ?  OR Customer_Ph_No LIKE ? ) And Status =1    ORDER BY  Customer_Name  ASC   LIMIT 25 OFFSET ?";
        return (List) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, List<CustomerModel>>() {
            @Override
            public List<CustomerModel> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // The query string is bound three times, once for each LIKE. A null query
                    // binds NULL to all three, and LIKE NULL is never true, so the page comes back
                    // empty.
                    if (query == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, query);
                    }
                    _argIndex = 2;
                    if (query == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, query);
                    }
                    _argIndex = 3;
                    if (query == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, query);
                    }
                    _argIndex = 4;
                    // Placeholder 4 is the OFFSET. SQLite treats a negative offset as 0, and an
                    // offset past the last match returns an empty list.
                    _stmt.bindLong(_argIndex, offset);
                    // The column indexes are looked up after binding and before the first step.
                    // They depend only on the shape of the result, not on the bound values.
                    final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Id");
                    final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Name");
                    final int _columnIndexOfCustomerImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Image");
                    final int _columnIndexOfCustomerPhNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Ph_No");
                    final int _columnIndexOfCustomerEmailId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Email_id");
                    final int _columnIndexOfCustomerAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Age");
                    final int _columnIndexOfCustomerGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Gender");
                    final int _columnIndexOfCustomerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Address");
                    final int _columnIndexOfCustomerBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_barcode");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created_At");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    final List<CustomerModel> _result = new ArrayList<CustomerModel>();
                    // At most 25 rows arrive, because of the LIMIT, and each one becomes a
                    // CustomerModel in name order.
                    while (_stmt.step()) {
                        final CustomerModel _item;
                        _item = new CustomerModel();
                        final long _tmpCustomerId;
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_stmt.isNull(_columnIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        final byte[] _tmpCustomerImage;
                        if (_stmt.isNull(_columnIndexOfCustomerImage)) {
                            _tmpCustomerImage = null;
                        } else {
                            _tmpCustomerImage = _stmt.getBlob(_columnIndexOfCustomerImage);
                        }
                        _item.setCustomerImage(_tmpCustomerImage);
                        final String _tmpCustomerPhNo;
                        if (_stmt.isNull(_columnIndexOfCustomerPhNo)) {
                            _tmpCustomerPhNo = null;
                        } else {
                            _tmpCustomerPhNo = _stmt.getText(_columnIndexOfCustomerPhNo);
                        }
                        _item.setCustomerPhNo(_tmpCustomerPhNo);
                        final String _tmpCustomerEmailId;
                        if (_stmt.isNull(_columnIndexOfCustomerEmailId)) {
                            _tmpCustomerEmailId = null;
                        } else {
                            _tmpCustomerEmailId = _stmt.getText(_columnIndexOfCustomerEmailId);
                        }
                        _item.setCustomerEmailId(_tmpCustomerEmailId);
                        final String _tmpCustomerAge;
                        if (_stmt.isNull(_columnIndexOfCustomerAge)) {
                            _tmpCustomerAge = null;
                        } else {
                            _tmpCustomerAge = _stmt.getText(_columnIndexOfCustomerAge);
                        }
                        _item.setCustomerAge(_tmpCustomerAge);
                        final int _tmpCustomerGender;
                        _tmpCustomerGender = (int) (_stmt.getLong(_columnIndexOfCustomerGender));
                        _item.setCustomerGender(_tmpCustomerGender);
                        final String _tmpCustomerAddress;
                        if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
                            _tmpCustomerAddress = null;
                        } else {
                            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress);
                        }
                        _item.setCustomerAddress(_tmpCustomerAddress);
                        final String _tmpCustomerBarcode;
                        if (_stmt.isNull(_columnIndexOfCustomerBarcode)) {
                            _tmpCustomerBarcode = null;
                        } else {
                            _tmpCustomerBarcode = _stmt.getText(_columnIndexOfCustomerBarcode);
                        }
                        _item.setCustomerBarcode(_tmpCustomerBarcode);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
                        }
                        // A NULL Created_At is handed to DateConverter.millisToDate as a null
                        // Long.
                        _tmpCreatedAt = DateConverter.millisToDate(_tmp);
                        _item.setCreatedAt(_tmpCreatedAt);
                        final boolean _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp_1 != 0;
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public CustomerModel getCustomerById(final long customerId) {
        // == is SQLite's equality operator, the same as =. A soft-deleted customer is treated as
        // absent, so this method returns null for it just as for an unknown id.
        final String _sql = "SELECT * FROM CustomerDBModel where (Customer_Id == ? ) And Status =1 ";
        return (CustomerModel) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, CustomerModel>() {
            @Override
            public CustomerModel invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // The id is bound as a long, and an id of 0 matches nothing unless a row was
                    // stored with that key.
                    _stmt.bindLong(_argIndex, customerId);
                    final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Id");
                    final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Name");
                    final int _columnIndexOfCustomerImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Image");
                    final int _columnIndexOfCustomerPhNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Ph_No");
                    final int _columnIndexOfCustomerEmailId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Email_id");
                    final int _columnIndexOfCustomerAge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Age");
                    final int _columnIndexOfCustomerGender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Gender");
                    final int _columnIndexOfCustomerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Address");
                    final int _columnIndexOfCustomerBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_barcode");
                    final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Created_At");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    final CustomerModel _result;
                    // The query steps once; when no active row has that id, the result is null.
                    if (_stmt.step()) {
                        _result = new CustomerModel();
                        final long _tmpCustomerId;
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                        _result.setCustomerId(_tmpCustomerId);
                        final String _tmpCustomerName;
                        if (_stmt.isNull(_columnIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
                        }
                        _result.setCustomerName(_tmpCustomerName);
                        final byte[] _tmpCustomerImage;
                        if (_stmt.isNull(_columnIndexOfCustomerImage)) {
                            _tmpCustomerImage = null;
                        } else {
                            _tmpCustomerImage = _stmt.getBlob(_columnIndexOfCustomerImage);
                        }
                        _result.setCustomerImage(_tmpCustomerImage);
                        final String _tmpCustomerPhNo;
                        if (_stmt.isNull(_columnIndexOfCustomerPhNo)) {
                            _tmpCustomerPhNo = null;
                        } else {
                            _tmpCustomerPhNo = _stmt.getText(_columnIndexOfCustomerPhNo);
                        }
                        _result.setCustomerPhNo(_tmpCustomerPhNo);
                        final String _tmpCustomerEmailId;
                        if (_stmt.isNull(_columnIndexOfCustomerEmailId)) {
                            _tmpCustomerEmailId = null;
                        } else {
                            _tmpCustomerEmailId = _stmt.getText(_columnIndexOfCustomerEmailId);
                        }
                        _result.setCustomerEmailId(_tmpCustomerEmailId);
                        final String _tmpCustomerAge;
                        if (_stmt.isNull(_columnIndexOfCustomerAge)) {
                            _tmpCustomerAge = null;
                        } else {
                            _tmpCustomerAge = _stmt.getText(_columnIndexOfCustomerAge);
                        }
                        _result.setCustomerAge(_tmpCustomerAge);
                        final int _tmpCustomerGender;
                        // Gender is narrowed from long to int, just as in the list reads.
                        _tmpCustomerGender = (int) (_stmt.getLong(_columnIndexOfCustomerGender));
                        _result.setCustomerGender(_tmpCustomerGender);
                        final String _tmpCustomerAddress;
                        if (_stmt.isNull(_columnIndexOfCustomerAddress)) {
                            _tmpCustomerAddress = null;
                        } else {
                            _tmpCustomerAddress = _stmt.getText(_columnIndexOfCustomerAddress);
                        }
                        _result.setCustomerAddress(_tmpCustomerAddress);
                        final String _tmpCustomerBarcode;
                        if (_stmt.isNull(_columnIndexOfCustomerBarcode)) {
                            _tmpCustomerBarcode = null;
                        } else {
                            _tmpCustomerBarcode = _stmt.getText(_columnIndexOfCustomerBarcode);
                        }
                        _result.setCustomerBarcode(_tmpCustomerBarcode);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = DateConverter.millisToDate(_tmp);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final boolean _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp_1 != 0;
                        _result.setStatus(_tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public void updateCustomerBarcode(final String barcode, final long customerId) {
        // SQLite column names are case-insensitive, so Customer_Barcode and Customer_id resolve to
        // Customer_barcode and Customer_Id. There is no Status filter, so the barcode of a
        // soft-deleted customer is changed too.
        final String _sql = "UPDATE CustomerDBModel SET  Customer_Barcode = ? WHERE Customer_id = ?";
        DBUtil.performBlocking(__db, false, true, new Function1<SQLiteConnection, Unit>() {
            @Override
            public Unit invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // A null barcode binds NULL and clears the stored barcode. An empty string is
                    // stored as an empty string.
                    if (barcode == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, barcode);
                    }
                    _argIndex = 2;
                    // Placeholder 2 is the customer id in the WHERE clause. An unknown id changes
                    // nothing.
                    _stmt.bindLong(_argIndex, customerId);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
        });
    }

    @Override
    public List getPrescriptionYears() {
        // Eye_Pres_Update_Date holds epoch milliseconds. It is divided by 1000 with integer
        // division, read as UTC through 'unixepoch', and formatted by strftime('%Y'); a stored
        // 1000 gives '1970'. A cast to the type name String gets NUMERIC affinity in SQLite, so
        // each year becomes an integer. DISTINCT with DESC then lists each year once, latest
        // first. Every prescription counts here, whatever its Status.
        final String _sql = "select DISTINCT CAST(strftime('%Y', datetime(Eye_Pres_Update_Date/1000, 'unixepoch')) AS String)   AS Eye_Pres_Update_Date from  EyePrescriptionDBModel  ORDER BY  CAST(strftime('%Y', datetime(Eye_Pres_Update_Date/1000, 'unixepoch')) AS String)   DESC ";
        return (List) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, List<String>>() {
            @Override
            public List<String> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Each call builds a new list, which is empty when the table has no rows.
                    final List<String> _result = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        // The result is read by position, column 0, because the query returns just
                        // that one column. getText turns the integer year back into its decimal
                        // text, and a row with a NULL date gives a single null entry, since
                        // DISTINCT keeps only one NULL.
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _stmt.getText(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public double getTotalAmountByYearMonth(final String year, final String month) {
        // Year and month are taken from the same UTC-based strftime text and cast to NUMERIC
        // affinity. Because of that affinity, a bound text argument is turned into a number before
        // the comparison, so month "3" and "03" both match the third month. Only active
        // prescriptions (Status 1) are summed. Since the dates are read in UTC, a prescription
        // saved shortly after local midnight in a zone ahead of UTC counts in the previous day,
        // and at a month boundary in the previous month.
        final String _sql = "SELECT sum(Eye_Pres_Total_Amount) as Eye_Pres_Total_Amount FROM EyePrescriptionDBModel WHERE CAST(strftime('%Y', datetime(Eye_Pres_Update_Date/1000, 'unixepoch')) AS String)  = ? AND CAST(strftime('%m', datetime(Eye_Pres_Update_Date/1000, 'unixepoch')) AS String)  = ? AND Status =1 ";
        return (Double) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, Double>() {
            @Override
            public Double invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // A null year or month binds NULL, and a comparison with NULL is never true,
                    // so nothing is summed and the result is 0.0.
                    if (year == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, year);
                    }
                    _argIndex = 2;
                    if (month == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, month);
                    }
                    final double _result;
                    // sum() over no matching rows still returns one row that holds NULL. getDouble
                    // reads that NULL as 0.0, so a month without sales returns 0.0, and the else
                    // branch covers a statement that yields no row at all. For example, two active
                    // prescriptions of 1200.0 and 800.5 in the month return 2000.5.
                    if (_stmt.step()) {
                        _result = _stmt.getDouble(0);
                    } else {
                        _result = 0.0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public List getEyePrescriptionsByCustomerId(final long customerId) {
        // Returns one customer's active prescriptions, newest update date first; rows with a NULL
        // date sort last under DESC. The customer's own Status is not checked, so prescriptions of
        // a soft-deleted customer are still returned.
        final String _sql = "SELECT * FROM EyePrescriptionDBModel where Customer_Id =  ? And Status =1  ORDER BY  Eye_Pres_Update_Date  DESC  ";
        return (List) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, List<EyePrescriptionModel>>() {
            @Override
            public List<EyePrescriptionModel> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // The customer id fills the only placeholder. An unknown id returns an empty
                    // list, not null.
                    _stmt.bindLong(_argIndex, customerId);
                    // All 34 columns are required here. Any one missing from the table throws
                    // before the loop starts.
                    final int _columnIndexOfEyePrescriptionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EyePrescription_Id");
                    final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Id");
                    final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person_name");
                    final int _columnIndexOfPersonRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person_relation");
                    final int _columnIndexOfEyeRightDvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Sphere");
                    final int _columnIndexOfEyeRightDvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Cylinder");
                    final int _columnIndexOfEyeRightDvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Axis");
                    final int _columnIndexOfEyeRightDvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Prism");
                    final int _columnIndexOfEyeRightNvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Sphere");
                    final int _columnIndexOfEyeRightNvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Cylinder");
                    final int _columnIndexOfEyeRightNvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Axis");
                    final int _columnIndexOfEyeRightNvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Prism");
                    final int _columnIndexOfEyeRightAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Add");
                    final int _columnIndexOfEyeLeftDvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Sphere");
                    final int _columnIndexOfEyeLeftDvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Cylinder");
                    final int _columnIndexOfEyeLeftDvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Axis");
                    final int _columnIndexOfEyeLeftDvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Prism");
                    final int _columnIndexOfEyeLeftNvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Sphere");
                    final int _columnIndexOfEyeLeftNvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Cylinder");
                    final int _columnIndexOfEyeLeftNvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Axis");
                    final int _columnIndexOfEyeLeftNvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Prism");
                    final int _columnIndexOfEyeLeftAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Add");
                    final int _columnIndexOfPdRightNear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Right_Near");
                    final int _columnIndexOfPdRightDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Right_Distance");
                    final int _columnIndexOfPdLeftNear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Left_Near");
                    final int _columnIndexOfPdLeftDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Left_Distance");
                    final int _columnIndexOfEyePresDrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Dr_Name");
                    final int _columnIndexOfEyePresRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Remarks");
                    final int _columnIndexOfEyePresUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Update_Date");
                    final int _columnIndexOfEyePresFrameDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Frame_Detail");
                    final int _columnIndexOfEyePresLensDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Lens_Detail");
                    final int _columnIndexOfEyePresTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Total_Amount");
                    final int _columnIndexOfEyePresAdvanceAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Advance_Amount");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    final List<EyePrescriptionModel> _result = new ArrayList<EyePrescriptionModel>();
                    // One EyePrescriptionModel is made per row, in ORDER BY order. The measurement
                    // values come back as the text that was stored.
                    while (_stmt.step()) {
                        final EyePrescriptionModel _item;
                        _item = new EyePrescriptionModel();
                        final long _tmpEyePrescriptionId;
                        _tmpEyePrescriptionId = _stmt.getLong(_columnIndexOfEyePrescriptionId);
                        _item.setEyePrescriptionId(_tmpEyePrescriptionId);
                        final long _tmpCustomerId;
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                        _item.setCustomerId(_tmpCustomerId);
                        final String _tmpPersonName;
                        if (_stmt.isNull(_columnIndexOfPersonName)) {
                            _tmpPersonName = null;
                        } else {
                            _tmpPersonName = _stmt.getText(_columnIndexOfPersonName);
                        }
                        _item.setPersonName(_tmpPersonName);
                        final String _tmpPersonRelation;
                        if (_stmt.isNull(_columnIndexOfPersonRelation)) {
                            _tmpPersonRelation = null;
                        } else {
                            _tmpPersonRelation = _stmt.getText(_columnIndexOfPersonRelation);
                        }
                        _item.setPersonRelation(_tmpPersonRelation);
                        final String _tmpEyeRightDvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvSphere)) {
                            _tmpEyeRightDvSphere = null;
                        } else {
                            _tmpEyeRightDvSphere = _stmt.getText(_columnIndexOfEyeRightDvSphere);
                        }
                        _item.setEyeRightDvSphere(_tmpEyeRightDvSphere);
                        final String _tmpEyeRightDvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvCylinder)) {
                            _tmpEyeRightDvCylinder = null;
                        } else {
                            _tmpEyeRightDvCylinder = _stmt.getText(_columnIndexOfEyeRightDvCylinder);
                        }
                        _item.setEyeRightDvCylinder(_tmpEyeRightDvCylinder);
                        final String _tmpEyeRightDvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvAxis)) {
                            _tmpEyeRightDvAxis = null;
                        } else {
                            _tmpEyeRightDvAxis = _stmt.getText(_columnIndexOfEyeRightDvAxis);
                        }
                        _item.setEyeRightDvAxis(_tmpEyeRightDvAxis);
                        final String _tmpEyeRightDvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvPrism)) {
                            _tmpEyeRightDvPrism = null;
                        } else {
                            _tmpEyeRightDvPrism = _stmt.getText(_columnIndexOfEyeRightDvPrism);
                        }
                        _item.setEyeRightDvPrism(_tmpEyeRightDvPrism);
                        final String _tmpEyeRightNvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvSphere)) {
                            _tmpEyeRightNvSphere = null;
                        } else {
                            _tmpEyeRightNvSphere = _stmt.getText(_columnIndexOfEyeRightNvSphere);
                        }
                        _item.setEyeRightNvSphere(_tmpEyeRightNvSphere);
                        final String _tmpEyeRightNvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvCylinder)) {
                            _tmpEyeRightNvCylinder = null;
                        } else {
                            _tmpEyeRightNvCylinder = _stmt.getText(_columnIndexOfEyeRightNvCylinder);
                        }
                        _item.setEyeRightNvCylinder(_tmpEyeRightNvCylinder);
                        final String _tmpEyeRightNvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvAxis)) {
                            _tmpEyeRightNvAxis = null;
                        } else {
                            _tmpEyeRightNvAxis = _stmt.getText(_columnIndexOfEyeRightNvAxis);
                        }
                        _item.setEyeRightNvAxis(_tmpEyeRightNvAxis);
                        final String _tmpEyeRightNvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvPrism)) {
                            _tmpEyeRightNvPrism = null;
                        } else {
                            _tmpEyeRightNvPrism = _stmt.getText(_columnIndexOfEyeRightNvPrism);
                        }
                        _item.setEyeRightNvPrism(_tmpEyeRightNvPrism);
                        final String _tmpEyeRightAdd;
                        if (_stmt.isNull(_columnIndexOfEyeRightAdd)) {
                            _tmpEyeRightAdd = null;
                        } else {
                            _tmpEyeRightAdd = _stmt.getText(_columnIndexOfEyeRightAdd);
                        }
                        _item.setEyeRightAdd(_tmpEyeRightAdd);
                        final String _tmpEyeLeftDvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvSphere)) {
                            _tmpEyeLeftDvSphere = null;
                        } else {
                            _tmpEyeLeftDvSphere = _stmt.getText(_columnIndexOfEyeLeftDvSphere);
                        }
                        _item.setEyeLeftDvSphere(_tmpEyeLeftDvSphere);
                        final String _tmpEyeLeftDvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvCylinder)) {
                            _tmpEyeLeftDvCylinder = null;
                        } else {
                            _tmpEyeLeftDvCylinder = _stmt.getText(_columnIndexOfEyeLeftDvCylinder);
                        }
                        _item.setEyeLeftDvCylinder(_tmpEyeLeftDvCylinder);
                        final String _tmpEyeLeftDvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvAxis)) {
                            _tmpEyeLeftDvAxis = null;
                        } else {
                            _tmpEyeLeftDvAxis = _stmt.getText(_columnIndexOfEyeLeftDvAxis);
                        }
                        _item.setEyeLeftDvAxis(_tmpEyeLeftDvAxis);
                        final String _tmpEyeLeftDvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvPrism)) {
                            _tmpEyeLeftDvPrism = null;
                        } else {
                            _tmpEyeLeftDvPrism = _stmt.getText(_columnIndexOfEyeLeftDvPrism);
                        }
                        _item.setEyeLeftDvPrism(_tmpEyeLeftDvPrism);
                        final String _tmpEyeLeftNvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvSphere)) {
                            _tmpEyeLeftNvSphere = null;
                        } else {
                            _tmpEyeLeftNvSphere = _stmt.getText(_columnIndexOfEyeLeftNvSphere);
                        }
                        _item.setEyeLeftNvSphere(_tmpEyeLeftNvSphere);
                        final String _tmpEyeLeftNvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvCylinder)) {
                            _tmpEyeLeftNvCylinder = null;
                        } else {
                            _tmpEyeLeftNvCylinder = _stmt.getText(_columnIndexOfEyeLeftNvCylinder);
                        }
                        _item.setEyeLeftNvCylinder(_tmpEyeLeftNvCylinder);
                        final String _tmpEyeLeftNvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvAxis)) {
                            _tmpEyeLeftNvAxis = null;
                        } else {
                            _tmpEyeLeftNvAxis = _stmt.getText(_columnIndexOfEyeLeftNvAxis);
                        }
                        _item.setEyeLeftNvAxis(_tmpEyeLeftNvAxis);
                        final String _tmpEyeLeftNvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvPrism)) {
                            _tmpEyeLeftNvPrism = null;
                        } else {
                            _tmpEyeLeftNvPrism = _stmt.getText(_columnIndexOfEyeLeftNvPrism);
                        }
                        _item.setEyeLeftNvPrism(_tmpEyeLeftNvPrism);
                        final String _tmpEyeLeftAdd;
                        if (_stmt.isNull(_columnIndexOfEyeLeftAdd)) {
                            _tmpEyeLeftAdd = null;
                        } else {
                            _tmpEyeLeftAdd = _stmt.getText(_columnIndexOfEyeLeftAdd);
                        }
                        _item.setEyeLeftAdd(_tmpEyeLeftAdd);
                        final String _tmpPdRightNear;
                        if (_stmt.isNull(_columnIndexOfPdRightNear)) {
                            _tmpPdRightNear = null;
                        } else {
                            _tmpPdRightNear = _stmt.getText(_columnIndexOfPdRightNear);
                        }
                        _item.setPdRightNear(_tmpPdRightNear);
                        final String _tmpPdRightDistance;
                        if (_stmt.isNull(_columnIndexOfPdRightDistance)) {
                            _tmpPdRightDistance = null;
                        } else {
                            _tmpPdRightDistance = _stmt.getText(_columnIndexOfPdRightDistance);
                        }
                        _item.setPdRightDistance(_tmpPdRightDistance);
                        final String _tmpPdLeftNear;
                        if (_stmt.isNull(_columnIndexOfPdLeftNear)) {
                            _tmpPdLeftNear = null;
                        } else {
                            _tmpPdLeftNear = _stmt.getText(_columnIndexOfPdLeftNear);
                        }
                        _item.setPdLeftNear(_tmpPdLeftNear);
                        final String _tmpPdLeftDistance;
                        if (_stmt.isNull(_columnIndexOfPdLeftDistance)) {
                            _tmpPdLeftDistance = null;
                        } else {
                            _tmpPdLeftDistance = _stmt.getText(_columnIndexOfPdLeftDistance);
                        }
                        _item.setPdLeftDistance(_tmpPdLeftDistance);
                        final String _tmpEyePresDrName;
                        if (_stmt.isNull(_columnIndexOfEyePresDrName)) {
                            _tmpEyePresDrName = null;
                        } else {
                            _tmpEyePresDrName = _stmt.getText(_columnIndexOfEyePresDrName);
                        }
                        _item.setEyePresDrName(_tmpEyePresDrName);
                        final String _tmpEyePresRemarks;
                        if (_stmt.isNull(_columnIndexOfEyePresRemarks)) {
                            _tmpEyePresRemarks = null;
                        } else {
                            _tmpEyePresRemarks = _stmt.getText(_columnIndexOfEyePresRemarks);
                        }
                        _item.setEyePresRemarks(_tmpEyePresRemarks);
                        final Date _tmpEyePresUpdateDate;
                        final Long _tmp;
                        if (_stmt.isNull(_columnIndexOfEyePresUpdateDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfEyePresUpdateDate);
                        }
                        // A NULL update date reaches DateConverter.millisToDate as a null Long.
                        _tmpEyePresUpdateDate = DateConverter.millisToDate(_tmp);
                        _item.setEyePresUpdateDate(_tmpEyePresUpdateDate);
                        final String _tmpEyePresFrameDetail;
                        if (_stmt.isNull(_columnIndexOfEyePresFrameDetail)) {
                            _tmpEyePresFrameDetail = null;
                        } else {
                            _tmpEyePresFrameDetail = _stmt.getText(_columnIndexOfEyePresFrameDetail);
                        }
                        _item.setEyePresFrameDetail(_tmpEyePresFrameDetail);
                        final String _tmpEyePresLensDetail;
                        if (_stmt.isNull(_columnIndexOfEyePresLensDetail)) {
                            _tmpEyePresLensDetail = null;
                        } else {
                            _tmpEyePresLensDetail = _stmt.getText(_columnIndexOfEyePresLensDetail);
                        }
                        _item.setEyePresLensDetail(_tmpEyePresLensDetail);
                        final double _tmpEyePresTotalAmount;
                        // The amounts are read with getDouble, so a NULL amount reads as 0.0.
                        _tmpEyePresTotalAmount = _stmt.getDouble(_columnIndexOfEyePresTotalAmount);
                        _item.setEyePresTotalAmount(_tmpEyePresTotalAmount);
                        final double _tmpEyePresAdvanceAmount;
                        _tmpEyePresAdvanceAmount = _stmt.getDouble(_columnIndexOfEyePresAdvanceAmount);
                        _item.setEyePresAdvanceAmount(_tmpEyePresAdvanceAmount);
                        final boolean _tmpStatus;
                        final int _tmp_1;
                        // Every row here has Status 1 because of the WHERE clause, so the flag
                        // always comes back true.
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp_1 != 0;
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public EyePrescriptionModel getEyePrescriptionById(final long prescriptionId) {
        // Reads one active prescription by id. An unknown id and a prescription whose Status is
        // not 1 both return null, so a hidden prescription cannot be opened through this method.
        final String _sql = "SELECT * FROM EyePrescriptionDBModel WHERE  EyePrescription_Id = ? AND Status =1  ";
        return (EyePrescriptionModel) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, EyePrescriptionModel>() {
            @Override
            public EyePrescriptionModel invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // The prescription id fills the only placeholder.
                    _stmt.bindLong(_argIndex, prescriptionId);
                    final int _columnIndexOfEyePrescriptionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "EyePrescription_Id");
                    final int _columnIndexOfCustomerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Customer_Id");
                    final int _columnIndexOfPersonName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person_name");
                    final int _columnIndexOfPersonRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "person_relation");
                    final int _columnIndexOfEyeRightDvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Sphere");
                    final int _columnIndexOfEyeRightDvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Cylinder");
                    final int _columnIndexOfEyeRightDvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Axis");
                    final int _columnIndexOfEyeRightDvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Dv_Prism");
                    final int _columnIndexOfEyeRightNvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Sphere");
                    final int _columnIndexOfEyeRightNvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Cylinder");
                    final int _columnIndexOfEyeRightNvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Axis");
                    final int _columnIndexOfEyeRightNvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Nv_Prism");
                    final int _columnIndexOfEyeRightAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Right_Add");
                    final int _columnIndexOfEyeLeftDvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Sphere");
                    final int _columnIndexOfEyeLeftDvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Cylinder");
                    final int _columnIndexOfEyeLeftDvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Axis");
                    final int _columnIndexOfEyeLeftDvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Dv_Prism");
                    final int _columnIndexOfEyeLeftNvSphere = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Sphere");
                    final int _columnIndexOfEyeLeftNvCylinder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Cylinder");
                    final int _columnIndexOfEyeLeftNvAxis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Axis");
                    final int _columnIndexOfEyeLeftNvPrism = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Nv_Prism");
                    final int _columnIndexOfEyeLeftAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Left_Add");
                    final int _columnIndexOfPdRightNear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Right_Near");
                    final int _columnIndexOfPdRightDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Right_Distance");
                    final int _columnIndexOfPdLeftNear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Left_Near");
                    final int _columnIndexOfPdLeftDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pd_Left_Distance");
                    final int _columnIndexOfEyePresDrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Dr_Name");
                    final int _columnIndexOfEyePresRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Remarks");
                    final int _columnIndexOfEyePresUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Update_Date");
                    final int _columnIndexOfEyePresFrameDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Frame_Detail");
                    final int _columnIndexOfEyePresLensDetail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Lens_Detail");
                    final int _columnIndexOfEyePresTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Total_Amount");
                    final int _columnIndexOfEyePresAdvanceAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Eye_Pres_Advance_Amount");
                    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Status");
                    final EyePrescriptionModel _result;
                    // The query steps once; at most one row can match when EyePrescription_Id is
                    // the key.
                    if (_stmt.step()) {
                        _result = new EyePrescriptionModel();
                        final long _tmpEyePrescriptionId;
                        _tmpEyePrescriptionId = _stmt.getLong(_columnIndexOfEyePrescriptionId);
                        _result.setEyePrescriptionId(_tmpEyePrescriptionId);
                        final long _tmpCustomerId;
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId);
                        _result.setCustomerId(_tmpCustomerId);
                        final String _tmpPersonName;
                        if (_stmt.isNull(_columnIndexOfPersonName)) {
                            _tmpPersonName = null;
                        } else {
                            _tmpPersonName = _stmt.getText(_columnIndexOfPersonName);
                        }
                        _result.setPersonName(_tmpPersonName);
                        final String _tmpPersonRelation;
                        if (_stmt.isNull(_columnIndexOfPersonRelation)) {
                            _tmpPersonRelation = null;
                        } else {
                            _tmpPersonRelation = _stmt.getText(_columnIndexOfPersonRelation);
                        }
                        _result.setPersonRelation(_tmpPersonRelation);
                        final String _tmpEyeRightDvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvSphere)) {
                            _tmpEyeRightDvSphere = null;
                        } else {
                            _tmpEyeRightDvSphere = _stmt.getText(_columnIndexOfEyeRightDvSphere);
                        }
                        _result.setEyeRightDvSphere(_tmpEyeRightDvSphere);
                        final String _tmpEyeRightDvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvCylinder)) {
                            _tmpEyeRightDvCylinder = null;
                        } else {
                            _tmpEyeRightDvCylinder = _stmt.getText(_columnIndexOfEyeRightDvCylinder);
                        }
                        _result.setEyeRightDvCylinder(_tmpEyeRightDvCylinder);
                        final String _tmpEyeRightDvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvAxis)) {
                            _tmpEyeRightDvAxis = null;
                        } else {
                            _tmpEyeRightDvAxis = _stmt.getText(_columnIndexOfEyeRightDvAxis);
                        }
                        _result.setEyeRightDvAxis(_tmpEyeRightDvAxis);
                        final String _tmpEyeRightDvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeRightDvPrism)) {
                            _tmpEyeRightDvPrism = null;
                        } else {
                            _tmpEyeRightDvPrism = _stmt.getText(_columnIndexOfEyeRightDvPrism);
                        }
                        _result.setEyeRightDvPrism(_tmpEyeRightDvPrism);
                        final String _tmpEyeRightNvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvSphere)) {
                            _tmpEyeRightNvSphere = null;
                        } else {
                            _tmpEyeRightNvSphere = _stmt.getText(_columnIndexOfEyeRightNvSphere);
                        }
                        _result.setEyeRightNvSphere(_tmpEyeRightNvSphere);
                        final String _tmpEyeRightNvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvCylinder)) {
                            _tmpEyeRightNvCylinder = null;
                        } else {
                            _tmpEyeRightNvCylinder = _stmt.getText(_columnIndexOfEyeRightNvCylinder);
                        }
                        _result.setEyeRightNvCylinder(_tmpEyeRightNvCylinder);
                        final String _tmpEyeRightNvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvAxis)) {
                            _tmpEyeRightNvAxis = null;
                        } else {
                            _tmpEyeRightNvAxis = _stmt.getText(_columnIndexOfEyeRightNvAxis);
                        }
                        _result.setEyeRightNvAxis(_tmpEyeRightNvAxis);
                        final String _tmpEyeRightNvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeRightNvPrism)) {
                            _tmpEyeRightNvPrism = null;
                        } else {
                            _tmpEyeRightNvPrism = _stmt.getText(_columnIndexOfEyeRightNvPrism);
                        }
                        _result.setEyeRightNvPrism(_tmpEyeRightNvPrism);
                        final String _tmpEyeRightAdd;
                        if (_stmt.isNull(_columnIndexOfEyeRightAdd)) {
                            _tmpEyeRightAdd = null;
                        } else {
                            _tmpEyeRightAdd = _stmt.getText(_columnIndexOfEyeRightAdd);
                        }
                        _result.setEyeRightAdd(_tmpEyeRightAdd);
                        final String _tmpEyeLeftDvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvSphere)) {
                            _tmpEyeLeftDvSphere = null;
                        } else {
                            _tmpEyeLeftDvSphere = _stmt.getText(_columnIndexOfEyeLeftDvSphere);
                        }
                        _result.setEyeLeftDvSphere(_tmpEyeLeftDvSphere);
                        final String _tmpEyeLeftDvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvCylinder)) {
                            _tmpEyeLeftDvCylinder = null;
                        } else {
                            _tmpEyeLeftDvCylinder = _stmt.getText(_columnIndexOfEyeLeftDvCylinder);
                        }
                        _result.setEyeLeftDvCylinder(_tmpEyeLeftDvCylinder);
                        final String _tmpEyeLeftDvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvAxis)) {
                            _tmpEyeLeftDvAxis = null;
                        } else {
                            _tmpEyeLeftDvAxis = _stmt.getText(_columnIndexOfEyeLeftDvAxis);
                        }
                        _result.setEyeLeftDvAxis(_tmpEyeLeftDvAxis);
                        final String _tmpEyeLeftDvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeLeftDvPrism)) {
                            _tmpEyeLeftDvPrism = null;
                        } else {
                            _tmpEyeLeftDvPrism = _stmt.getText(_columnIndexOfEyeLeftDvPrism);
                        }
                        _result.setEyeLeftDvPrism(_tmpEyeLeftDvPrism);
                        final String _tmpEyeLeftNvSphere;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvSphere)) {
                            _tmpEyeLeftNvSphere = null;
                        } else {
                            _tmpEyeLeftNvSphere = _stmt.getText(_columnIndexOfEyeLeftNvSphere);
                        }
                        _result.setEyeLeftNvSphere(_tmpEyeLeftNvSphere);
                        final String _tmpEyeLeftNvCylinder;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvCylinder)) {
                            _tmpEyeLeftNvCylinder = null;
                        } else {
                            _tmpEyeLeftNvCylinder = _stmt.getText(_columnIndexOfEyeLeftNvCylinder);
                        }
                        _result.setEyeLeftNvCylinder(_tmpEyeLeftNvCylinder);
                        final String _tmpEyeLeftNvAxis;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvAxis)) {
                            _tmpEyeLeftNvAxis = null;
                        } else {
                            _tmpEyeLeftNvAxis = _stmt.getText(_columnIndexOfEyeLeftNvAxis);
                        }
                        _result.setEyeLeftNvAxis(_tmpEyeLeftNvAxis);
                        final String _tmpEyeLeftNvPrism;
                        if (_stmt.isNull(_columnIndexOfEyeLeftNvPrism)) {
                            _tmpEyeLeftNvPrism = null;
                        } else {
                            _tmpEyeLeftNvPrism = _stmt.getText(_columnIndexOfEyeLeftNvPrism);
                        }
                        _result.setEyeLeftNvPrism(_tmpEyeLeftNvPrism);
                        final String _tmpEyeLeftAdd;
                        if (_stmt.isNull(_columnIndexOfEyeLeftAdd)) {
                            _tmpEyeLeftAdd = null;
                        } else {
                            _tmpEyeLeftAdd = _stmt.getText(_columnIndexOfEyeLeftAdd);
                        }
                        _result.setEyeLeftAdd(_tmpEyeLeftAdd);
                        final String _tmpPdRightNear;
                        if (_stmt.isNull(_columnIndexOfPdRightNear)) {
                            _tmpPdRightNear = null;
                        } else {
                            _tmpPdRightNear = _stmt.getText(_columnIndexOfPdRightNear);
                        }
                        _result.setPdRightNear(_tmpPdRightNear);
                        final String _tmpPdRightDistance;
                        if (_stmt.isNull(_columnIndexOfPdRightDistance)) {
                            _tmpPdRightDistance = null;
                        } else {
                            _tmpPdRightDistance = _stmt.getText(_columnIndexOfPdRightDistance);
                        }
                        _result.setPdRightDistance(_tmpPdRightDistance);
                        final String _tmpPdLeftNear;
                        if (_stmt.isNull(_columnIndexOfPdLeftNear)) {
                            _tmpPdLeftNear = null;
                        } else {
                            _tmpPdLeftNear = _stmt.getText(_columnIndexOfPdLeftNear);
                        }
                        _result.setPdLeftNear(_tmpPdLeftNear);
                        final String _tmpPdLeftDistance;
                        if (_stmt.isNull(_columnIndexOfPdLeftDistance)) {
                            _tmpPdLeftDistance = null;
                        } else {
                            _tmpPdLeftDistance = _stmt.getText(_columnIndexOfPdLeftDistance);
                        }
                        _result.setPdLeftDistance(_tmpPdLeftDistance);
                        final String _tmpEyePresDrName;
                        if (_stmt.isNull(_columnIndexOfEyePresDrName)) {
                            _tmpEyePresDrName = null;
                        } else {
                            _tmpEyePresDrName = _stmt.getText(_columnIndexOfEyePresDrName);
                        }
                        _result.setEyePresDrName(_tmpEyePresDrName);
                        final String _tmpEyePresRemarks;
                        if (_stmt.isNull(_columnIndexOfEyePresRemarks)) {
                            _tmpEyePresRemarks = null;
                        } else {
                            _tmpEyePresRemarks = _stmt.getText(_columnIndexOfEyePresRemarks);
                        }
                        _result.setEyePresRemarks(_tmpEyePresRemarks);
                        final Date _tmpEyePresUpdateDate;
                        final Long _tmp;
                        if (_stmt.isNull(_columnIndexOfEyePresUpdateDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfEyePresUpdateDate);
                        }
                        // As in the list read, a NULL date is passed to DateConverter.millisToDate
                        // as null.
                        _tmpEyePresUpdateDate = DateConverter.millisToDate(_tmp);
                        _result.setEyePresUpdateDate(_tmpEyePresUpdateDate);
                        final String _tmpEyePresFrameDetail;
                        if (_stmt.isNull(_columnIndexOfEyePresFrameDetail)) {
                            _tmpEyePresFrameDetail = null;
                        } else {
                            _tmpEyePresFrameDetail = _stmt.getText(_columnIndexOfEyePresFrameDetail);
                        }
                        _result.setEyePresFrameDetail(_tmpEyePresFrameDetail);
                        final String _tmpEyePresLensDetail;
                        if (_stmt.isNull(_columnIndexOfEyePresLensDetail)) {
                            _tmpEyePresLensDetail = null;
                        } else {
                            _tmpEyePresLensDetail = _stmt.getText(_columnIndexOfEyePresLensDetail);
                        }
                        _result.setEyePresLensDetail(_tmpEyePresLensDetail);
                        final double _tmpEyePresTotalAmount;
                        // Amounts are read as doubles, with NULL reading as 0.0.
                        _tmpEyePresTotalAmount = _stmt.getDouble(_columnIndexOfEyePresTotalAmount);
                        _result.setEyePresTotalAmount(_tmpEyePresTotalAmount);
                        final double _tmpEyePresAdvanceAmount;
                        _tmpEyePresAdvanceAmount = _stmt.getDouble(_columnIndexOfEyePresAdvanceAmount);
                        _result.setEyePresAdvanceAmount(_tmpEyePresAdvanceAmount);
                        final boolean _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfStatus));
                        _tmpStatus = _tmp_1 != 0;
                        _result.setStatus(_tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public int executeCount(final SupportSQLiteQuery query) {
        // copyFrom takes the SQL and argument bindings out of the SupportSQLiteQuery into Room's
        // own query type. toRoomRawQuery then gives the SQL text and a function that replays those
        // bindings onto a prepared statement.
        final RoomRawQuery _binding = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        final String _sql = _binding.getSql();
        return (Integer) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, Integer>() {
            @Override
            public Integer invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The bindings must be applied before the first step; any placeholder left
                    // unbound would read as NULL.
                    _binding.getBindingFunction().invoke(_stmt);
                    final int _result;
                    if (_stmt.step()) {
                        // Only column 0 of the first row is read, so the query should put its
                        // count first, as in SELECT COUNT(*). The long is narrowed to int, and an
                        // empty result gives 0.
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    @Override
    public boolean hasRows(final SupportSQLiteQuery query) {
        // The raw query is unpacked the same way as in executeCount, as SQL text plus a binding
        // function that is replayed on the prepared statement.
        final RoomRawQuery _binding = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        final String _sql = _binding.getSql();
        return (Boolean) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, Boolean>() {
            @Override
            public Boolean invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    _binding.getBindingFunction().invoke(_stmt);
                    final boolean _result;
                    // The first column of the first row is read as a flag, so SELECT EXISTS(...)
                    // or a COUNT both work, and any non-zero number gives true. A row whose first
                    // column is 0 or NULL gives false, and so does a query that returns no rows.
                    if (_stmt.step()) {
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(0));
                        _result = _tmp != 0;
                    } else {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    // Columns of a raw query are optional: a missing column yields index -1 and is skipped.
    @Override
    public List queryEyePrescriptions(final SupportSQLiteQuery query) {
        // Results are built as EyePrescriptionSummary objects, not full prescription models. The
        // caller's SQL decides which of the known columns appear, and any extra columns in the
        // result are ignored.
        final RoomRawQuery _binding = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        final String _sql = _binding.getSql();
        return (List) DBUtil.performBlocking(__db, true, false, new Function1<SQLiteConnection, List<EyePrescriptionSummary>>() {
            @Override
            public List<EyePrescriptionSummary> invoke(SQLiteConnection _connection) {
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // The caller's argument bindings are applied before the column lookups and the
                    // first step.
                    _binding.getBindingFunction().invoke(_stmt);
                    // getColumnIndex returns -1 for an absent column instead of throwing as
                    // getColumnIndexOrThrow does. Every field below is guarded by that -1 check.
                    final int _cursorIndexOfEyePrescriptionId = SQLiteStatementUtil.getColumnIndex(_stmt, "EyePrescription_Id");
                    final int _cursorIndexOfCustomerId = SQLiteStatementUtil.getColumnIndex(_stmt, "Customer_Id");
                    final int _cursorIndexOfCustomerName = SQLiteStatementUtil.getColumnIndex(_stmt, "Customer_Name");
                    final int _cursorIndexOfPersonName = SQLiteStatementUtil.getColumnIndex(_stmt, "person_name");
                    final int _cursorIndexOfEyeRightDvSphere = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Dv_Sphere");
                    final int _cursorIndexOfEyeRightDvCylinder = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Dv_Cylinder");
                    final int _cursorIndexOfEyeRightDvAxis = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Dv_Axis");
                    final int _cursorIndexOfEyeRightDvPrism = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Dv_Prism");
                    final int _cursorIndexOfEyeRightNvSphere = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Nv_Sphere");
                    final int _cursorIndexOfEyeRightNvCylinder = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Nv_Cylinder");
                    final int _cursorIndexOfEyeRightNvAxis = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Nv_Axis");
                    final int _cursorIndexOfEyeRightNvPrism = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Nv_Prism");
                    final int _cursorIndexOfEyeRightAdd = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Right_Add");
                    final int _cursorIndexOfEyeLeftDvSphere = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Dv_Sphere");
                    final int _cursorIndexOfEyeLeftDvCylinder = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Dv_Cylinder");
                    final int _cursorIndexOfEyeLeftDvAxis = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Dv_Axis");
                    final int _cursorIndexOfEyeLeftDvPrism = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Dv_Prism");
                    final int _cursorIndexOfEyeLeftNvSphere = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Nv_Sphere");
                    final int _cursorIndexOfEyeLeftNvCylinder = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Nv_Cylinder");
                    final int _cursorIndexOfEyeLeftNvAxis = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Nv_Axis");
                    final int _cursorIndexOfEyeLeftNvPrism = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Nv_Prism");
                    final int _cursorIndexOfEyeLeftAdd = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Left_Add");
                    final int _cursorIndexOfPdRightNear = SQLiteStatementUtil.getColumnIndex(_stmt, "Pd_Right_Near");
                    final int _cursorIndexOfPdRightDistance = SQLiteStatementUtil.getColumnIndex(_stmt, "Pd_Right_Distance");
                    final int _cursorIndexOfPdLeftNear = SQLiteStatementUtil.getColumnIndex(_stmt, "Pd_Left_Near");
                    final int _cursorIndexOfPdLeftDistance = SQLiteStatementUtil.getColumnIndex(_stmt, "Pd_Left_Distance");
                    final int _cursorIndexOfEyePresDrName = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Dr_Name");
                    final int _cursorIndexOfEyePresRemarks = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Remarks");
                    final int _cursorIndexOfEyePresUpdateDate = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Update_Date");
                    final int _cursorIndexOfEyePresFrameDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Frame_Detail");
                    final int _cursorIndexOfEyePresLensDetail = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Lens_Detail");
                    final int _cursorIndexOfEyePresTotalAmount = SQLiteStatementUtil.getColumnIndex(_stmt, "Eye_Pres_Total_Amount");
                    final List<EyePrescriptionSummary> _result = new ArrayList<EyePrescriptionSummary>();
                    while (_stmt.step()) {
                        final EyePrescriptionSummary _item_1;
                        _item_1 = new EyePrescriptionSummary();
                        // When the query leaves out EyePrescription_Id, the setter is skipped and
                        // the summary keeps its own initial value for the id.
                        if (_cursorIndexOfEyePrescriptionId != -1) {
                            final long _tmpEyePrescriptionId;
                            _tmpEyePrescriptionId = _stmt.getLong(_cursorIndexOfEyePrescriptionId);
                            _item_1.setEyePrescriptionId(_tmpEyePrescriptionId);
                        }
                        if (_cursorIndexOfCustomerId != -1) {
                            final long _tmpCustomerId;
                            _tmpCustomerId = _stmt.getLong(_cursorIndexOfCustomerId);
                            _item_1.setCustomerId(_tmpCustomerId);
                        }
                        if (_cursorIndexOfCustomerName != -1) {
                            final String _tmpCustomerName;
                            if (_stmt.isNull(_cursorIndexOfCustomerName)) {
                                _tmpCustomerName = null;
                            } else {
                                _tmpCustomerName = _stmt.getText(_cursorIndexOfCustomerName);
                            }
                            _item_1.setCustomerName(_tmpCustomerName);
                        }
                        // The customer's contact columns, present when the query joins the customer
                        // table (the sales-order export).
                        final int _cursorIndexOfCustomerPhNo = SQLiteStatementUtil.getColumnIndex(_stmt, "Customer_Ph_No");
                        // These three lookups run inside the loop, so they are repeated for every
                        // row, unlike the indexes resolved before it. A NULL phone number or email
                        // skips the setter as well, leaving the summary's own initial value in
                        // place.
                        if (_cursorIndexOfCustomerPhNo != -1 && !_stmt.isNull(_cursorIndexOfCustomerPhNo)) {
                            _item_1.setCustomerPhNo(_stmt.getText(_cursorIndexOfCustomerPhNo));
                        }
                        final int _cursorIndexOfCustomerEmailId = SQLiteStatementUtil.getColumnIndex(_stmt, "Customer_Email_id");
                        if (_cursorIndexOfCustomerEmailId != -1 && !_stmt.isNull(_cursorIndexOfCustomerEmailId)) {
                            _item_1.setCustomerEmailId(_stmt.getText(_cursorIndexOfCustomerEmailId));
                        }
                        final int _cursorIndexOfCustomerGender = SQLiteStatementUtil.getColumnIndex(_stmt, "Customer_Gender");
                        // Gender has no NULL check, so a NULL gender reads as 0 when the column is
                        // present.
                        if (_cursorIndexOfCustomerGender != -1) {
                            _item_1.setCustomerGender((int) _stmt.getLong(_cursorIndexOfCustomerGender));
                        }
                        if (_cursorIndexOfPersonName != -1) {
                            final String _tmpPersonName;
                            if (_stmt.isNull(_cursorIndexOfPersonName)) {
                                _tmpPersonName = null;
                            } else {
                                _tmpPersonName = _stmt.getText(_cursorIndexOfPersonName);
                            }
                            _item_1.setPersonName(_tmpPersonName);
                        }
                        if (_cursorIndexOfEyeRightDvSphere != -1) {
                            final String _tmpEyeRightDvSphere;
                            if (_stmt.isNull(_cursorIndexOfEyeRightDvSphere)) {
                                _tmpEyeRightDvSphere = null;
                            } else {
                                _tmpEyeRightDvSphere = _stmt.getText(_cursorIndexOfEyeRightDvSphere);
                            }
                            _item_1.setEyeRightDvSphere(_tmpEyeRightDvSphere);
                        }
                        if (_cursorIndexOfEyeRightDvCylinder != -1) {
                            final String _tmpEyeRightDvCylinder;
                            if (_stmt.isNull(_cursorIndexOfEyeRightDvCylinder)) {
                                _tmpEyeRightDvCylinder = null;
                            } else {
                                _tmpEyeRightDvCylinder = _stmt.getText(_cursorIndexOfEyeRightDvCylinder);
                            }
                            _item_1.setEyeRightDvCylinder(_tmpEyeRightDvCylinder);
                        }
                        if (_cursorIndexOfEyeRightDvAxis != -1) {
                            final String _tmpEyeRightDvAxis;
                            if (_stmt.isNull(_cursorIndexOfEyeRightDvAxis)) {
                                _tmpEyeRightDvAxis = null;
                            } else {
                                _tmpEyeRightDvAxis = _stmt.getText(_cursorIndexOfEyeRightDvAxis);
                            }
                            _item_1.setEyeRightDvAxis(_tmpEyeRightDvAxis);
                        }
                        if (_cursorIndexOfEyeRightDvPrism != -1) {
                            final String _tmpEyeRightDvPrism;
                            if (_stmt.isNull(_cursorIndexOfEyeRightDvPrism)) {
                                _tmpEyeRightDvPrism = null;
                            } else {
                                _tmpEyeRightDvPrism = _stmt.getText(_cursorIndexOfEyeRightDvPrism);
                            }
                            _item_1.setEyeRightDvPrism(_tmpEyeRightDvPrism);
                        }
                        if (_cursorIndexOfEyeRightNvSphere != -1) {
                            final String _tmpEyeRightNvSphere;
                            if (_stmt.isNull(_cursorIndexOfEyeRightNvSphere)) {
                                _tmpEyeRightNvSphere = null;
                            } else {
                                _tmpEyeRightNvSphere = _stmt.getText(_cursorIndexOfEyeRightNvSphere);
                            }
                            _item_1.setEyeRightNvSphere(_tmpEyeRightNvSphere);
                        }
                        if (_cursorIndexOfEyeRightNvCylinder != -1) {
                            final String _tmpEyeRightNvCylinder;
                            if (_stmt.isNull(_cursorIndexOfEyeRightNvCylinder)) {
                                _tmpEyeRightNvCylinder = null;
                            } else {
                                _tmpEyeRightNvCylinder = _stmt.getText(_cursorIndexOfEyeRightNvCylinder);
                            }
                            _item_1.setEyeRightNvCylinder(_tmpEyeRightNvCylinder);
                        }
                        if (_cursorIndexOfEyeRightNvAxis != -1) {
                            final String _tmpEyeRightNvAxis;
                            if (_stmt.isNull(_cursorIndexOfEyeRightNvAxis)) {
                                _tmpEyeRightNvAxis = null;
                            } else {
                                _tmpEyeRightNvAxis = _stmt.getText(_cursorIndexOfEyeRightNvAxis);
                            }
                            _item_1.setEyeRightNvAxis(_tmpEyeRightNvAxis);
                        }
                        if (_cursorIndexOfEyeRightNvPrism != -1) {
                            final String _tmpEyeRightNvPrism;
                            if (_stmt.isNull(_cursorIndexOfEyeRightNvPrism)) {
                                _tmpEyeRightNvPrism = null;
                            } else {
                                _tmpEyeRightNvPrism = _stmt.getText(_cursorIndexOfEyeRightNvPrism);
                            }
                            _item_1.setEyeRightNvPrism(_tmpEyeRightNvPrism);
                        }
                        if (_cursorIndexOfEyeRightAdd != -1) {
                            final String _tmpEyeRightAdd;
                            if (_stmt.isNull(_cursorIndexOfEyeRightAdd)) {
                                _tmpEyeRightAdd = null;
                            } else {
                                _tmpEyeRightAdd = _stmt.getText(_cursorIndexOfEyeRightAdd);
                            }
                            _item_1.setEyeRightAdd(_tmpEyeRightAdd);
                        }
                        if (_cursorIndexOfEyeLeftDvSphere != -1) {
                            final String _tmpEyeLeftDvSphere;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftDvSphere)) {
                                _tmpEyeLeftDvSphere = null;
                            } else {
                                _tmpEyeLeftDvSphere = _stmt.getText(_cursorIndexOfEyeLeftDvSphere);
                            }
                            _item_1.setEyeLeftDvSphere(_tmpEyeLeftDvSphere);
                        }
                        if (_cursorIndexOfEyeLeftDvCylinder != -1) {
                            final String _tmpEyeLeftDvCylinder;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftDvCylinder)) {
                                _tmpEyeLeftDvCylinder = null;
                            } else {
                                _tmpEyeLeftDvCylinder = _stmt.getText(_cursorIndexOfEyeLeftDvCylinder);
                            }
                            _item_1.setEyeLeftDvCylinder(_tmpEyeLeftDvCylinder);
                        }
                        if (_cursorIndexOfEyeLeftDvAxis != -1) {
                            final String _tmpEyeLeftDvAxis;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftDvAxis)) {
                                _tmpEyeLeftDvAxis = null;
                            } else {
                                _tmpEyeLeftDvAxis = _stmt.getText(_cursorIndexOfEyeLeftDvAxis);
                            }
                            _item_1.setEyeLeftDvAxis(_tmpEyeLeftDvAxis);
                        }
                        if (_cursorIndexOfEyeLeftDvPrism != -1) {
                            final String _tmpEyeLeftDvPrism;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftDvPrism)) {
                                _tmpEyeLeftDvPrism = null;
                            } else {
                                _tmpEyeLeftDvPrism = _stmt.getText(_cursorIndexOfEyeLeftDvPrism);
                            }
                            _item_1.setEyeLeftDvPrism(_tmpEyeLeftDvPrism);
                        }
                        if (_cursorIndexOfEyeLeftNvSphere != -1) {
                            final String _tmpEyeLeftNvSphere;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftNvSphere)) {
                                _tmpEyeLeftNvSphere = null;
                            } else {
                                _tmpEyeLeftNvSphere = _stmt.getText(_cursorIndexOfEyeLeftNvSphere);
                            }
                            _item_1.setEyeLeftNvSphere(_tmpEyeLeftNvSphere);
                        }
                        if (_cursorIndexOfEyeLeftNvCylinder != -1) {
                            final String _tmpEyeLeftNvCylinder;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftNvCylinder)) {
                                _tmpEyeLeftNvCylinder = null;
                            } else {
                                _tmpEyeLeftNvCylinder = _stmt.getText(_cursorIndexOfEyeLeftNvCylinder);
                            }
                            _item_1.setEyeLeftNvCylinder(_tmpEyeLeftNvCylinder);
                        }
                        if (_cursorIndexOfEyeLeftNvAxis != -1) {
                            final String _tmpEyeLeftNvAxis;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftNvAxis)) {
                                _tmpEyeLeftNvAxis = null;
                            } else {
                                _tmpEyeLeftNvAxis = _stmt.getText(_cursorIndexOfEyeLeftNvAxis);
                            }
                            _item_1.setEyeLeftNvAxis(_tmpEyeLeftNvAxis);
                        }
                        if (_cursorIndexOfEyeLeftNvPrism != -1) {
                            final String _tmpEyeLeftNvPrism;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftNvPrism)) {
                                _tmpEyeLeftNvPrism = null;
                            } else {
                                _tmpEyeLeftNvPrism = _stmt.getText(_cursorIndexOfEyeLeftNvPrism);
                            }
                            _item_1.setEyeLeftNvPrism(_tmpEyeLeftNvPrism);
                        }
                        if (_cursorIndexOfEyeLeftAdd != -1) {
                            final String _tmpEyeLeftAdd;
                            if (_stmt.isNull(_cursorIndexOfEyeLeftAdd)) {
                                _tmpEyeLeftAdd = null;
                            } else {
                                _tmpEyeLeftAdd = _stmt.getText(_cursorIndexOfEyeLeftAdd);
                            }
                            _item_1.setEyeLeftAdd(_tmpEyeLeftAdd);
                        }
                        if (_cursorIndexOfPdRightNear != -1) {
                            final String _tmpPdRightNear;
                            if (_stmt.isNull(_cursorIndexOfPdRightNear)) {
                                _tmpPdRightNear = null;
                            } else {
                                _tmpPdRightNear = _stmt.getText(_cursorIndexOfPdRightNear);
                            }
                            _item_1.setPdRightNear(_tmpPdRightNear);
                        }
                        if (_cursorIndexOfPdRightDistance != -1) {
                            final String _tmpPdRightDistance;
                            if (_stmt.isNull(_cursorIndexOfPdRightDistance)) {
                                _tmpPdRightDistance = null;
                            } else {
                                _tmpPdRightDistance = _stmt.getText(_cursorIndexOfPdRightDistance);
                            }
                            _item_1.setPdRightDistance(_tmpPdRightDistance);
                        }
                        if (_cursorIndexOfPdLeftNear != -1) {
                            final String _tmpPdLeftNear;
                            if (_stmt.isNull(_cursorIndexOfPdLeftNear)) {
                                _tmpPdLeftNear = null;
                            } else {
                                _tmpPdLeftNear = _stmt.getText(_cursorIndexOfPdLeftNear);
                            }
                            _item_1.setPdLeftNear(_tmpPdLeftNear);
                        }
                        if (_cursorIndexOfPdLeftDistance != -1) {
                            final String _tmpPdLeftDistance;
                            if (_stmt.isNull(_cursorIndexOfPdLeftDistance)) {
                                _tmpPdLeftDistance = null;
                            } else {
                                _tmpPdLeftDistance = _stmt.getText(_cursorIndexOfPdLeftDistance);
                            }
                            _item_1.setPdLeftDistance(_tmpPdLeftDistance);
                        }
                        if (_cursorIndexOfEyePresDrName != -1) {
                            final String _tmpEyePresDrName;
                            if (_stmt.isNull(_cursorIndexOfEyePresDrName)) {
                                _tmpEyePresDrName = null;
                            } else {
                                _tmpEyePresDrName = _stmt.getText(_cursorIndexOfEyePresDrName);
                            }
                            _item_1.setEyePresDrName(_tmpEyePresDrName);
                        }
                        if (_cursorIndexOfEyePresRemarks != -1) {
                            final String _tmpEyePresRemarks;
                            if (_stmt.isNull(_cursorIndexOfEyePresRemarks)) {
                                _tmpEyePresRemarks = null;
                            } else {
                                _tmpEyePresRemarks = _stmt.getText(_cursorIndexOfEyePresRemarks);
                            }
                            _item_1.setEyePresRemarks(_tmpEyePresRemarks);
                        }
                        // The date is converted only when the column is present. A NULL date
                        // becomes whatever DateConverter.millisToDate returns for a null Long.
                        if (_cursorIndexOfEyePresUpdateDate != -1) {
                            final Date _tmpEyePresUpdateDate;
                            final Long _tmp;
                            if (_stmt.isNull(_cursorIndexOfEyePresUpdateDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _stmt.getLong(_cursorIndexOfEyePresUpdateDate);
                            }
                            _tmpEyePresUpdateDate = DateConverter.millisToDate(_tmp);
                            _item_1.setEyePresUpdateDate(_tmpEyePresUpdateDate);
                        }
                        if (_cursorIndexOfEyePresFrameDetail != -1) {
                            final String _tmpEyePresFrameDetail;
                            if (_stmt.isNull(_cursorIndexOfEyePresFrameDetail)) {
                                _tmpEyePresFrameDetail = null;
                            } else {
                                _tmpEyePresFrameDetail = _stmt.getText(_cursorIndexOfEyePresFrameDetail);
                            }
                            _item_1.setEyePresFrameDetail(_tmpEyePresFrameDetail);
                        }
                        if (_cursorIndexOfEyePresLensDetail != -1) {
                            final String _tmpEyePresLensDetail;
                            if (_stmt.isNull(_cursorIndexOfEyePresLensDetail)) {
                                _tmpEyePresLensDetail = null;
                            } else {
                                _tmpEyePresLensDetail = _stmt.getText(_cursorIndexOfEyePresLensDetail);
                            }
                            _item_1.setEyePresLensDetail(_tmpEyePresLensDetail);
                        }
                        // Only the total amount is mapped; the advance amount and Status are not
                        // read into the summary. Any filtering on Status therefore has to be
                        // written in the caller's WHERE clause.
                        if (_cursorIndexOfEyePresTotalAmount != -1) {
                            final double _tmpEyePresTotalAmount;
                            _tmpEyePresTotalAmount = _stmt.getDouble(_cursorIndexOfEyePresTotalAmount);
                            _item_1.setEyePresTotalAmount(_tmpEyePresTotalAmount);
                        }
                        // Each row adds one summary, so the list keeps the order of the caller's
                        // SQL, and a query with no rows returns an empty list.
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        });
    }

    // No type converters are required by this DAO.
    public static List getRequiredConverters() {
        // Collections.EMPTY_LIST is a shared list that cannot be modified, so a caller that tries
        // to add to it gets an UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

}
