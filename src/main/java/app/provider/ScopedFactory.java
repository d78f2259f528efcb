/*
 * Marker interface that adds nothing to ga.a_2 and serves as the delegate type that
 * CachedProvider.of accepts.
 */
package app.provider;

public interface ScopedFactory extends ga.a_2 {
}
