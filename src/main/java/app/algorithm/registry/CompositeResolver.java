/*
 * Lets several resolvers act as one, so callers of resolve see a single lookup across all of them.
 */
package app.algorithm.registry;

import app.font.AlgorithmId;

import java.util.Iterator;
import java.util.List;

/**
 * Tries each of [resolvers] in order and returns the first non-null result.
 */
public final class CompositeResolver extends AlgorithmResolver {
    public final List resolvers;

    public CompositeResolver(List resolvers) {
        this.resolvers = resolvers;
    }

    @Override
    public final Algorithm findAlgorithm(AlgorithmId id) {
        Iterator iterator = resolvers.iterator();
        while (iterator.hasNext()) {
            // Calls findAlgorithm rather than resolve, so a miss in one resolver falls through to
            // the next instead of failing.
            Algorithm found = ((AlgorithmResolver) iterator.next()).findAlgorithm(id);
            if (found != null) {
                return found;
            }
        }
        // An empty list or a miss in every resolver yields null, which the inherited resolve then
        // reports as not found.
        return null;
    }
}
