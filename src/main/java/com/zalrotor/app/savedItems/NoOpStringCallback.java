/*
 * Takes one argument, casts it to String, ignores it and always returns Unit.
 */
package com.zalrotor.app.savedItems;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** No-op string callback passed to SavedItemCard. */
public final class NoOpStringCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        String it = (String) value;
        return Unit.INSTANCE;
    }
}
