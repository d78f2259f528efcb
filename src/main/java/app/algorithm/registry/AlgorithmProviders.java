/*
 * Builds one shared registry when the class loads and fills its priority-keyed provider map with
 * the default algorithm provider at priority 100. Registration is refused with an error if
 * priority 100 is already taken, or if the registry's registeredProviders lazy value has already
 * been read.
 */
package app.algorithm.registry;

import algorithms.AlgorithmProvider;
import algorithms.DefaultAlgorithms;

import app.database.dao.ProductChatDaoImpl;

import errors.CoroutineErrors;

import kotlin.Lazy;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;

public abstract class AlgorithmProviders {
    /**
     * Shared registry; providers maps an integer priority to a lazy provider, and
     * registeredProviders is the lazy list derived from it.
     */
    public static final ProductChatDaoImpl registry = new ProductChatDaoImpl(4);

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AlgorithmProvider[]{new AlgorithmProvider()}).iterator();
        } catch (Throwable e) {
            // Wrapping the failure in ServiceConfigurationError makes it surface as an error from
            // this class's initialization.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // Registers each loaded provider at priority 100 while the provider list has not been read yet
        while (iterator.hasNext()) {
            iterator.next();
            Lazy provider = DefaultAlgorithms.provider;
            Map providers = (LinkedHashMap) registry.providers;
            if (!providers.containsKey(100)) {
                if (!((Lazy) registry.registeredProviders).isInitialized()) {
                    providers.put(100, provider);
                    continue;
                }
                CoroutineErrors.failState("Cannot register provider after `getRegisteredProviders` was called");
                break;
            }
            CoroutineErrors.failArgument("Provider with priority 100 already registered. Every registered provider should have unique priority.");
            break;
        }
    }
}
