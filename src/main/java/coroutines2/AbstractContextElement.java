/*
 * Base for a context element that stores its key and forwards get, minusKey, fold and plus to the
 * static ElementDefaults helpers, passing itself as the element.
 */
package coroutines2;

import contexts.ElementDefaults;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement
    implements CoroutineContextElement {
    private final CoroutineContextKey key;

    public AbstractContextElement(
        CoroutineContextKey key
    ) {
        // Rejects a null key at construction, so getKey never returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override public <E extends CoroutineContextElement> E get(CoroutineContextKey key) {
        // Unchecked cast: the element type the caller asks for is not verified here.
        return (E) ElementDefaults.get(this, key);
    }

    @Override public CoroutineContextKey getKey() {
        return this.key;
    }

    @Override public CoroutineContextManager minusKey(CoroutineContextKey key) {
        return ElementDefaults.minusKey(this, key);
    }

    @Override public <R> R fold(R initial, Function2 operation) {
        return (R) ElementDefaults.fold(this, initial, operation);
    }

    @Override public CoroutineContextManager plus(CoroutineContextManager context) {
        return ElementDefaults.plus(this, context);
    }
}
