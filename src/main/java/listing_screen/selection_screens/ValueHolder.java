/*
 * Carries one TetrisDataSource reference, fixed at construction and exposed as a public final
 * field.
 */
package listing_screen.selection_screens;

import app.ui.lambdas.TetrisDataSource;

public final class ValueHolder {
    public final TetrisDataSource value;

    public ValueHolder(
        TetrisDataSource value
    ) {
        this.value = value;
    }
}
