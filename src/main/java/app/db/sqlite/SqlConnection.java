/*
 * Declares a closable connection that turns a query string into a prepared statement.
 */
package app.db.sqlite;

public interface SqlConnection extends AutoCloseable {
    SqlStatement prepare(String query);

    @Override
    void close();
}
