/*
 * Declares a prepared statement with index-based binders, a step call and typed column getters;
 * being AutoCloseable, it can be closed by try-with-resources.
 */
package app.db.sqlite;

public interface SqlStatement extends AutoCloseable {

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void reset();

    boolean step();

    @Override
    void close();

    int getColumnCount();

    String getColumnName(int index);

    String getString(int index);

    long getLong(int index);

    double getDouble(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);

    /**
     * Any nonzero long reads as true, so 2 or -1 give true and only 0 gives false.
     */
    default boolean getBoolean(int index) {
        return getLong(index) != 0;
    }

}
