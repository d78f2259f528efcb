/*
 * Callback that takes a result through resumeWith and exposes its context.
 */
package coroutines2;

public interface Continuation {

    public void resumeWith(Object result);

    public CoroutineContextManager getContext();
}
