/*
 * Keeps a storage registry and, in its constructor, builds one callback object bound to itself,
 * chosen by the integer.
 */
package app.viewmodel.factories;

import app.algorithm.registry.Algorithm;

import app.storage.StorageRegistry;

public final class StorageRequestDispatcher implements Algorithm {
    public final StorageRegistry registry;

    public StorageRequestDispatcher(StorageRegistry storageRegistry, int i) {
        this.registry = storageRegistry;
        // Values 2, 3 and 4 map to ViewModelInitializer kinds 0, 1 and 2. The value 1 builds the
        // other callback type with 29, and every remaining value, including 0, builds it with 28.
        // Every branch first null-checks the registry.
        switch (i) {
            case 1:
                storageRegistry.getClass();
                new io.github.jan.supabase.storage.resumable.a_2(this, 29);
                return;
            case 2:
                storageRegistry.getClass();
                new ViewModelInitializer(this, 0);
                return;
            case 3:
                storageRegistry.getClass();
                new ViewModelInitializer(this, 1);
                return;
            case 4:
                storageRegistry.getClass();
                new ViewModelInitializer(this, 2);
                return;
            default:
                storageRegistry.getClass();
                new io.github.jan.supabase.storage.resumable.a_2(this, 28);
                return;
        }
    }
}
