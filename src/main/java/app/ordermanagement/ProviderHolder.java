/*
 * Carries one ItemPair in a final field set once by the constructor.
 */
package app.ordermanagement;

import app.coroutines.ItemPair;

public final class ProviderHolder {
    public final ItemPair pair;

    public ProviderHolder(ItemPair pair) {
        this.pair = pair;
    }
}
