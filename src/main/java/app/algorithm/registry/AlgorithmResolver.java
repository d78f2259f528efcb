/*
 * Looks up algorithms by id; resolve reports a missing algorithm through
 * CoroutineErrors.failWithValue with the id, where findAlgorithm would return null.
 */
package app.algorithm.registry;

import app.font.AlgorithmId;

import errors.CoroutineErrors;

public abstract class AlgorithmResolver {

    public abstract Algorithm findAlgorithm(AlgorithmId id);

    public final Algorithm resolve(AlgorithmId id) {
        Algorithm found = findAlgorithm(id);
        if (found != null) {
            return found;
        }
        CoroutineErrors.failWithValue(id, "Algorithm not found: ");
        return null;
    }
}
