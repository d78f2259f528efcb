/*
 * Holds one TetrisDataSource, set once at construction, never reassigned.
 */
package app.ui.lambdas;

public final class TetrisDataSourceHolder {
    public final TetrisDataSource dataSource;

    public TetrisDataSourceHolder(TetrisDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
