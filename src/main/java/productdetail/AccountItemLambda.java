/*
 * Adapts a stored color to one of two three-argument composable content slots, chosen by mode.
 * invoke casts its arguments to a scope, the Composer and the changed-flags int, then forwards
 * them with the color: mode 0 goes to AppColors4.LoadingIndicatorSlot with an
 * AnimatedVisibilityScope, and any other mode goes to ModelSelectionScreenKt.skipButtonLabel with
 * a RowScope.
 */
package productdetail;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import listing_screen.selection_screens.ModelSelectionScreenKt;

public final class AccountItemLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Passed unchanged as the first argument to whichever target invoke calls.
     */
    public final long colorValue;

    // 决定 invoke 调用哪个内容
    public final int mode;

    public AccountItemLambda(long colorValue, int mode) {
        this.mode = mode;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 is tested, so every other value takes the default branch, not just 1. There the
        // first argument must be a RowScope or the cast throws ClassCastException.
        switch (mode) {
            case 0: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppColors4.LoadingIndicatorSlot(this.colorValue, animatedVisibilityScope, composer, intValue);
            }
            default: {
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return ModelSelectionScreenKt.skipButtonLabel(this.colorValue, rowScope, composer2, intValue2);
            }
        }
    }
}
