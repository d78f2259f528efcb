/*
 * Adapts a (ColumnScope, Composer, Integer) call into AttributesKt.typeViewContent, supplying the
 * label, two colors and selection state captured at construction.
 */
package listing.helpers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ColumnScopeLambda implements Function3 {
    public final String label;

    public final long color;

    public final boolean selected;

    public final long textColor;

    /**
     * Takes color and textColor first, unlike the field order, so callers must put the two longs
     * there.
     */
    public ColumnScopeLambda(long color, long textColor, String label, boolean selected) {
        this.label = label;
        this.color = color;
        this.selected = selected;
        this.textColor = textColor;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope)p1;
        Composer composer = (Composer)p2;
        int i = ((Integer)p3).intValue();
        // Returns whatever typeViewContent returns rather than Unit.INSTANCE, passing the scope
        // and composer after the captured values.
        return AttributesKt.typeViewContent(this.label, this.color, this.selected, this.textColor, columnScope, composer, i);
    }
}
