/*
 * Coroutine scope over a fixed context that also works with try-with-resources. Its close method
 * passes that context and a null cause to CoroutineBuilders.k.
 */
package app.scope;

import coroutines.CoroutineBuilders;

import coroutines2.ErrorInfo;

import kotlinx.coroutines.CoroutineScope;

public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {
    public final ErrorInfo context;

    public CloseableCoroutineScope(ErrorInfo context) {
        this.context = context;
    }

    @Override
    public final void close() {
        CoroutineBuilders.k(this.context, null);
    }

    @Override
    public final ErrorInfo getCoroutineContext() {
        return this.context;
    }
}
