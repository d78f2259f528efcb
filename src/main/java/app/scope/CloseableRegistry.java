/*
 * Tracks closeable resources, some keyed by tag and some untagged, together with a closed flag. It
 * also offers a helper that closes one resource without letting its exception escape.
 */
package app.scope;

import java.util.LinkedHashMap;

import java.util.LinkedHashSet;

import app.database.dao.ThemeColors;

import app.logging.CategoryHeaderContent;

public final class CloseableRegistry {
    /**
     * Volatile, so a change made on one thread is seen by other threads reading the flag.
     */
    public volatile boolean closed;
    public final TagRegistry registry = new TagRegistry();
    public final LinkedHashMap taggedCloseables = new LinkedHashMap();
    public final LinkedHashSet closeables = new LinkedHashSet();

    // Closes the given resource, reporting any failure instead of propagating it
    public static void closeQuietly(AutoCloseable autoCloseable) {
        // A null resource is skipped. Only Exception is caught, so Errors still propagate.
        if (autoCloseable != null) {
            try {
                ThemeColors.r(autoCloseable);
            } catch (Exception exception) {
                CategoryHeaderContent.p(exception);
            }
        }
    }
}
