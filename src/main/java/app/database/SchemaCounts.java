/*
 * Static int-returning counters, each taking a prepared SqlStatement and a string. countRows
 * forwards to SqlOps and the other three to SqlTypeOps, with the arguments passed in the same
 * order.
 */
package app.database;

import app.db.sqlite.SqlStatement;

public abstract class SchemaCounts {
   public static final int countRows(SqlStatement sqlStatement, String countTriggers) {
      return SqlOps.countRows(sqlStatement, countTriggers);
   }

   /**
    * No state is kept between calls, so the counters may be called in any order.
    */
   public static final int countColumns(SqlStatement prepareColumns, String prepareIndexColumns) {
      return SqlTypeOps.countColumns(prepareColumns, prepareIndexColumns);
   }

   public static final int countIndexes(SqlStatement prepareIndexes, String toByte) {
      return SqlTypeOps.countIndexes(prepareIndexes, toByte);
   }

   public static final int countTriggers(SqlStatement prepareIndexTriggers, String prepareIndexWhere) {
      return SqlTypeOps.countTriggers(prepareIndexTriggers, prepareIndexWhere);
   }
}
