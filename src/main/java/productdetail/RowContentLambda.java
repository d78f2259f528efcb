/*
 * Row content slot that forwards the stored enabled flag and color, followed by the RowScope,
 * Composer and changed-flags int it receives, to AppColors4.ToolbarCartButtonLabel.
 */
package productdetail;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class RowContentLambda implements kotlin.jvm.functions.Function3 {
    public final long color;
    public final boolean enabled;

    /**
     * The constructor takes the color first, while the target receives enabled first.
     */
    public RowContentLambda(long color, boolean enabled) {
        this.enabled = enabled;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        return AppColors4.ToolbarCartButtonLabel(this.enabled, this.color, rowScope, composer, intValue);
    }
}
