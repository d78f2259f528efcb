/*
 * Cursor contract for binding parameters, stepping through rows and reading columns by index.
 */
package sqlite;

public interface SqlCursor extends AutoCloseable {
    int getColumnCount();

    String getColumnName(int index);

    boolean moveToNext();

    boolean isNull(int index);

    void bindNull(int index);

    void bindLong(int index, long value);

    /**
     * Takes the value before the index, unlike the other bind methods.
     */
    void bindDouble(double value, int index);

    void bindString(int index, String str);

    void clearBindings();

    long getLong(int index);

    double getDouble(int index);

    String getString(int index);

    void reset();

    /**
     * Reads column 0 of the current row, and any nonzero value counts as true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0;
    }

    default int getInt() {
        return (int) getLong(0);
    }
}
