/*
 * Row content that passes its captured flag and label, the RowScope from p1, the Composer from p2
 * and the unboxed mask from p3 to one of two composables.
 */
package app.home.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.idverification.IdVerificationScreenKt;

// Row content taking a flag and a label.
public final class RowComposableDispatcher implements kotlin.jvm.functions.Function3 {
    public final int selector;
    public final boolean flag;
    public final String label;

    public RowComposableDispatcher(String label, int selector, boolean flag) {
        this.selector = selector;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int selector = this.selector;
        RowScope p1RowScope = (androidx.compose.foundation.layout.RowScope) p1;
        int intValue = ((Integer) p3).intValue();
        // Selector 0 draws the home error state with retry; every other value draws the ID
        // verification primary button.
        return switch (selector) {
            case 0 -> HomeScreenKt.errorStateWithRetry(this.flag, this.label, p1RowScope, (Composer) p2, intValue);
            default -> IdVerificationScreenKt.primaryButtonContent(this.flag, this.label, p1RowScope, (Composer) p2, intValue);
        };
    }
}
