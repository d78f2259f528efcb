/*
 * Get-or-create lookup for a cache entry keyed by a string in the registry's shared
 * ConcurrentHashMap.
 */
package app.viewmodel.factories;

import app.values.ValueFactory;

import java.util.concurrent.ConcurrentHashMap;

import app.algorithm.registry.Algorithm;

import app.font.AlgorithmId;

import app.storage.StorageRegistry;

import app.cache.CacheEntry;
import app.cache.CacheValue;

public final class ConcurrentCacheProvider implements Algorithm {
    public ConcurrentCacheProvider() {
    }

    public ConcurrentCacheProvider(StorageRegistry storageRegistry, String str, AlgorithmId algorithmId) {
        // getClass() throws on null, so both arguments are checked before the map is touched.
        storageRegistry.getClass();
        algorithmId.getClass();
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) storageRegistry.cache;
        Object obj = concurrentHashMap.get(str);
        if (obj == null) {
            ValueFactory valueFactory = new ValueFactory(str, 4);
            CacheEntry cacheEntry = new CacheEntry(valueFactory);
            // putIfAbsent returns the value another thread stored first, if any. Only a null
            // return means this new entry was stored, so every caller ends up with the single
            // shared entry.
            obj = concurrentHashMap.putIfAbsent(str, cacheEntry);
            if (obj == null) {
                obj = cacheEntry;
            }
        }
        // The cast throws ClassCastException if the map holds something other than a CacheValue.
        CacheValue cacheValue = (CacheValue) obj;
    }
}
