/*
 * Draws a placeholder bone by passing the captured modifier, shape and two int masks, with the
 * Composer from p1, to one of two shimmer functions. The Integer in p2 is unboxed but not used.
 */
package app.home.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Draws a skeleton bone with the captured modifier and shape.
public final class ModifierShapeDispatcher implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final Modifier modifier;
    public final RoundedCornerShape shape;
    public final int firstFlag;
    public final int secondFlag;

    public ModifierShapeDispatcher(Modifier modifier, RoundedCornerShape shape, int firstFlag, int secondFlag, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.shape = shape;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        Composer p1Composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.modifier;
        // Selector 0 selects the carousel bone; every other value selects the home bone.
        switch (selector) {
            case 0:
                // Both targets take the Composer before the two masks, and the masks keep their
                // captured order.
                HomeCarouselKt.updateHomeCarouselBone(modifier, this.shape, p1Composer, this.firstFlag, this.secondFlag);
                break;
            default:
                HomeShimmerKt.updateHomeBone(modifier, this.shape, p1Composer, this.firstFlag, this.secondFlag);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
