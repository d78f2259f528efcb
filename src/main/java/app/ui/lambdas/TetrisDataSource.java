package app.ui.lambdas;

import h9.d_2;

/**
 * Holds the d_2 given at construction; the reference never changes.
 */
public final class TetrisDataSource {
    public final d_2 source;

    public TetrisDataSource(d_2 source) {
        this.source = source;
    }
}
