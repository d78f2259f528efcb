/*
 * AnimatedVisibility content slot that passes the captured AnswersTab, the scope, the Composer and
 * the changed-flags int to AppColors4.ProductDeliveryCoverageSlot when mode is 0, and to
 * AppColors4.SpecificationsSlot for any other mode.
 */
package productdetail;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

public final class VisibilityContentLambda implements kotlin.jvm.functions.Function3 {
    public final AnswersTab state;

    // 决定 invoke 调用哪个内容
    public final int mode;

    public VisibilityContentLambda(AnswersTab state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the switch, so both modes require an AnimatedVisibilityScope as the
        // first argument.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;

        switch (mode) {
            case 0:
                return AppColors4.ProductDeliveryCoverageSlot(this.state, animatedVisibilityScope, composer, intValue);
            default:
                return AppColors4.SpecificationsSlot(this.state, animatedVisibilityScope, composer, intValue);
        }
    }
}
