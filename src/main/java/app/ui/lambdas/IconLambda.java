/*
 * Adapts one of three icon-content composables to a two-argument Compose function. It holds the
 * icon and label and picks the target by selector when invoked.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.search.ui.SearchScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Replaces multiple anonymous Icon lambdas that take (Composer, Integer).
 */
public final class IconLambda implements Function2 {
    public final int selector;
    public final ImageVector icon;
    public final String label;

    public IconLambda(int selector, ImageVector icon, String label) {
        this.selector = selector;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing throws NullPointerException on a null argument. The changed value is forwarded
        // as is, and the callee's return value, not Unit, is handed back.
        int changed = (Integer) p2;
        switch (selector) {
            case 0:
                return TetrisScreensKt.repeatingButtonContent(icon, label, composer, changed);
            case 1:
                return TetrisScreensKt.controlButtonContent(icon, label, composer, changed);
            default:
                return SearchScreenKt.compactSuggestionChipContent(icon, label, composer, changed);
        }
    }
}
