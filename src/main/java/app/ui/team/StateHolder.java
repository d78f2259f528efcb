/*
 * Wraps one ItemPair in a final field and adds no behaviour of its own.
 */
package app.ui.team;

import app.coroutines.ItemPair;

public final class StateHolder {
    public final ItemPair state;

    public StateHolder(ItemPair state) {
        this.state = state;
    }
}
