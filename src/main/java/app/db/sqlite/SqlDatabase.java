/*
 * Declares a database handle that opens a connection for a given path.
 */
package app.db.sqlite;

public interface SqlDatabase {
    SqlConnection open(String path);

}
