/*
 * Re-invokes showPlaceholderChip with a stored alpha, brush and changed mask each time this
 * Function2 is called.
 */
package app.category.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.functions.Function2;

public final class GradientBoxComposable implements Function2 {
    public final float alpha;
    public final Brush brush;
    public final int changedFlags;

    public GradientBoxComposable(float alpha, Brush brush, int changedFlags) {
        this.alpha = alpha;
        this.brush = brush;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Number) $changed).intValue();

        // Unlike the other wrappers here, the stored mask goes through as it is, with no force bit
        // and no updateChangedFlags call; the mask argument to invoke is unboxed but not used.
        CategoryScreenKt.showPlaceholderChip(alpha, brush, $composer2, changedFlags);

        return kotlin.Unit.INSTANCE;
    }
}
