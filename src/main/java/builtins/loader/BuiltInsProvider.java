/*
 * Two shared instances live here. loaderProvider finds a BuiltInsLoader registered through
 * java.util.ServiceLoader, using that interface's own class loader. fallbackProvider builds and
 * initializes a new DefaultBuiltInsModule on its own StorageManager.
 */
package builtins.loader;

import errors.CoroutineErrors;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import storage.StorageManager;

/** Supplies either the service-loaded built-ins loader (variant 0) or a fresh default built-ins module. */
public final class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider loaderProvider = new BuiltInsProvider(0);
    public static final BuiltInsProvider fallbackProvider = new BuiltInsProvider(1);
    public final int variant;

    public BuiltInsProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // firstOrNull keeps the first implementation the service loader yields; any
                // further registered implementations are ignored.
                BuiltInsLoader loader = (BuiltInsLoader) CollectionsKt.firstOrNull(ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader()));
                if (loader != null) {
                    return loader;
                }
                // null is returned only if fail returns instead of throwing.
                CoroutineErrors.fail("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                return null;
            default:
                // Each call creates a new module with its own storage manager; sharing a single
                // module comes from DefaultBuiltInsModule.defaultInstance, which wraps this
                // provider.
                BuiltInsModule builtIns = new DefaultBuiltInsModule(new StorageManager("DefaultBuiltIns"));
                // initialize runs before the module is returned, so this path only hands out
                // initialized modules.
                builtIns.initialize();
                return builtIns;
        }
    }
}
