/*
 * Carries one ItemPair, set once at construction in a public final field.
 */
package app.messages.ui;

import app.coroutines.ItemPair;

public final class DataSourceHolder {
    public final ItemPair source;

    public DataSourceHolder(ItemPair source) {
        this.source = source;
    }
}
