/*
 * Empty context singleton that holds no elements: lookups find nothing, removal and folding change
 * nothing, and adding another context yields that context.
 */
package coroutines2;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Context without any elements.
public final class DispatcherScope
    implements Serializable, CoroutineContextManager {

    public static final DispatcherScope INSTANCE = new DispatcherScope();

    @Override public CoroutineContextManager minusKey(CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Nothing to remove, so the same instance comes back.
        return this;
    }

    @Override public CoroutineContextElement get(CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override public java.lang.String toString() {
        return "EmptyCoroutineContext";
    }

    @Override public int hashCode() {
        // Fixed hash; equals is not overridden, so equality is identity.
        return 0;
    }

    @Override public <R> R fold(R initial, Function2 operation) {
        return initial;
    }

    @Override public CoroutineContextManager plus(CoroutineContextManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Identity for plus: INSTANCE.plus(c) returns c itself.
        return context;
    }
}
