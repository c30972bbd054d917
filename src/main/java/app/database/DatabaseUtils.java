/*
 * Groups static database helpers. Each method forwards its arguments unchanged to DatabaseOps (for
 * initialize) or CursorOps (for the rest) and returns whatever that call returns, adding no checks
 * of its own.
 */
package app.database;

import app.db.core.Database;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.db.sqlite.SqlConnection;
import app.db.support.DatabaseHandle;
import app.db.support.DatabaseQuery;
import app.func.Block;

import java.io.File;
import java.io.IOException;

public abstract class DatabaseUtils {
   public static final void initialize(SqlConnection sqlConnection) {
      DatabaseOps.initialize(sqlConnection);
   }

   public static final void release(DatabaseHandle cursor) {
      CursorOps.release(cursor);
   }

   /**
    * The two flags and the block go straight to CursorOps.performSuspending, and this class
    * supplies no defaults for them.
    */
   public static final Object performSuspending(Database db, boolean inTransaction, boolean cancellable, Block block) {
      return CursorOps.performSuspending(db, inTransaction, cancellable, block);
   }

   public static final Cursor queryCursor(Database db, DatabaseQuery sqLiteQuery, boolean copyResult, CancellationSignal signal) {
      return CursorOps.queryCursor(db, sqLiteQuery, copyResult, signal);
   }

   /**
    * Any IOException from CursorOps.readFileVersion propagates to the caller unchanged.
    */
   public static final int readFileVersion(File file) throws IOException {
      return CursorOps.readFileVersion(file);
   }
}
