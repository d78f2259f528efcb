/*
 * Driver contract: reports readiness and opens a named SqlConnection.
 */
package sqlite;

public interface SqlDriver {
    boolean isReady();

    SqlConnection connect(String name);
}
