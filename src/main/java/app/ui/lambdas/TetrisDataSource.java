package app.ui.lambdas;

import dagger.internal.Provider;

/**
 * Holds the provider given at construction; the reference never changes.
 */
public final class TetrisDataSource {
    public final Provider source;

    public TetrisDataSource(Provider source) {
        this.source = source;
    }
}
