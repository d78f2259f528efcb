/*
 * Shared stateless function that divides a number's int value by 3, truncating: 8 gives 2, -4
 * gives -1.
 */
package app.notification.ui;

import kotlin.jvm.functions.Function1;

public final class ThirdsMapper implements Function1 {
    
    public static final ThirdsMapper INSTANCE = new ThirdsMapper();
    
    @Override
    public final Object invoke(final Object it) {
        return ((Number) it).intValue() / 3;
    }
    
}
