/*
 * Immutable wrapper that carries one ItemPair in a public final field set at construction.
 */
package app.community.presentation;

import app.coroutines.ItemPair;

public final class ValueHolder {
    public final ItemPair data;

    public ValueHolder(ItemPair itemPair) {
        this.data = itemPair;
    }
}
