/*
 * Holds a singleton and a lazily created built-ins loader from BuiltInsProvider.loaderProvider.
 * PUBLICATION mode lets racing first calls each run the provider, but only one result is kept.
 */
package builtins.loader;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class BuiltInsHolder {
    public static final BuiltInsHolder instance = new BuiltInsHolder();
    public static final Object lazyProvider;

    static {
        lazyProvider = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, BuiltInsProvider.loaderProvider);
    }
}
