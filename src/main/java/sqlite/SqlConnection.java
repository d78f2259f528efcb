/*
 * Connection contract: prepare turns SQL into a cursor, and isOpen reports the connection's state.
 */
package sqlite;

public interface SqlConnection extends AutoCloseable {
    SqlCursor prepare(String sql);

    boolean isOpen();
}
