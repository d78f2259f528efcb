/*
 * Shared Function0 whose invoke returns the EmptyList2 singleton on every call.
 */
package jvm.metadata;

import collections.EmptyList2;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object invoke() {
        // Reading the field makes sure EmptySetHolder is initialized.
        Set set = EmptySetHolder.EMPTY_SET;
        // The value returned is the empty list, not the set read above.
        return EmptyList2.INSTANCE;
    }
}
