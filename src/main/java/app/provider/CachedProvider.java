/*
 * Wraps a factory so that its get result is computed at most once and then returned to every
 * caller. of creates the wrapper with the UNINITIALIZED sentinel and the delegate. get compares
 * the cached value with the sentinel to decide whether the delegate still has to be asked. After
 * the first successful call, the value is stored and the delegate reference is dropped.
 */
package app.provider;

public final class CachedProvider implements ga.a_2 {
    /**
     * A private sentinel object instead of null lets a null result be cached too. A delegate that
     * returns null stores null, and later calls return null without asking the delegate again.
     */
    public static final Object UNINITIALIZED = new Object();
    /**
     * Volatile, so a thread that sees a non-sentinel value outside the lock also sees the value as
     * it was fully stored.
     */
    public volatile Object instance;
    public volatile ScopedFactory delegate;

    public static ga.a_2 of(ScopedFactory delegate) {
        if ((Object) delegate instanceof CachedProvider) {
            return delegate;
        }
        CachedProvider provider = new CachedProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    // Double-checked locking: the delegate is asked once, then its result is cached and the delegate released.
    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // synchronized is reentrant, so if the delegate calls back into this get on
                    // the same thread, the inner call can store a value before this line returns.
                    result = delegate.get();
                    Object old = instance;
                    // Compares by identity. If a recursive call already stored a different object,
                    // this throws. If it stored the same object, the value is accepted.
                    if (old != UNINITIALIZED && old != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + old + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // Dropping the delegate lets it be garbage collected. Later calls never read
                    // it, because instance no longer equals the sentinel.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
