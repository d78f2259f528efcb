/*
 * Context operations: fold with an accumulator, look up or remove by key, and combine two
 * contexts; DispatcherScope is the empty implementation.
 */
package coroutines2;

import kotlin.jvm.functions.Function2;

public interface CoroutineContextManager {

    public <R> R fold(R initial, Function2 operation);

    public <E extends CoroutineContextElement> E get(CoroutineContextKey key);

    public CoroutineContextManager minusKey(CoroutineContextKey key);

    public CoroutineContextManager plus(CoroutineContextManager context);
}
