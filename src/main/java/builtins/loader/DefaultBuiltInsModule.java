/*
 * BuiltInsModule subclass whose only addition is a shared instance, held in an InitializerLazy
 * that wraps BuiltInsProvider.fallbackProvider.
 */
package builtins.loader;

import lazyinit.InitializerLazy;

import storage.StorageManager;

public final class DefaultBuiltInsModule extends BuiltInsModule {
    public static final InitializerLazy defaultInstance = new InitializerLazy(BuiltInsProvider.fallbackProvider);

    public DefaultBuiltInsModule(StorageManager storage) {
        super(storage);
    }
}
