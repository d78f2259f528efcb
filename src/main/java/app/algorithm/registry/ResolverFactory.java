/*
 * Supplies the registry's lazy values in two modes. Mode 0 turns the priority-keyed provider map
 * into a sorted list of resolvers. Any other mode reads registeredProviders and reduces it to one
 * resolver. Because that read initializes registeredProviders, later registrations in
 * AlgorithmProviders are refused.
 */
package app.algorithm.registry;

import app.database.dao.ProductChatDaoImpl;

import app.home.ui.SortComparator;

import errors.CoroutineErrors;

import kotlin.Lazy;

import ia.t_2;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResolverFactory implements Function0<Object> {
    // 0 lists the registered resolvers, any other value builds a single resolver from them
    public final int kind;
    public final ProductChatDaoImpl registry;

    public ResolverFactory(ProductChatDaoImpl registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Iterable entries = (Iterable) ((LinkedHashMap) registry.providers).entrySet();
                    // Entries are ordered by SortComparator before unwrapping, so list order
                    // follows that comparator rather than map insertion order.
                    Iterable sorted = t_2.V0(new SortComparator(16), entries);
                    ArrayList list = new ArrayList<>(ia.u.X(sorted, 10));
                    for (Map.Entry entry : (Iterable<Map.Entry>) sorted) {
                        // Each lazy provider is forced here, so building the list creates every
                        // registered provider.
                        list.add((AlgorithmResolver) ((Lazy) entry.getValue()).getValue());
                    }
                    return list;
                }
            default:
                {
                    List providers = (List) ((Lazy) registry.registeredProviders).getValue();
                    int size = providers.size();
                    AlgorithmResolver resolver;
                    if (size != 0) {
                        // One provider is returned as is; two or more, say three, are wrapped in a
                        // CompositeResolver that tries them in list order.
                        resolver = size != 1 ? new CompositeResolver(providers) : (AlgorithmResolver) CollectionsKt.first(providers);
                    } else {
                        // An empty list is reported as a state failure; null is returned only if
                        // failState returns.
                        CoroutineErrors.failState("No providers registered. Please provide a dependency or register provider explicitly");
                        resolver = null;
                    }
                    return resolver;
                }
        }
    }
}
