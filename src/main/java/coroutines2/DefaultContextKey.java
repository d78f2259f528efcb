/*
 * Key type with no members of its own, shared through INSTANCE.
 */
package coroutines2;

public final class DefaultContextKey implements CoroutineContextKey {

    public static final DefaultContextKey INSTANCE = new DefaultContextKey();
}
