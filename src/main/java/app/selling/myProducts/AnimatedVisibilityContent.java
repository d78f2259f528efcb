/*
 * Adapts two MutableState values to the three-argument content lambda that AnimatedVisibility
 * expects, and sends each call to one of two composable bodies picked by the int fixed at
 * construction. Mode 0 renders the my-products screen header and any other mode renders the order
 * filter controls. Both bodies get the same two states, the visibility scope, the composer and the
 * unboxed flags int.
 */
package app.selling.myProducts;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ordermanagement.OrderManagementKt;

import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityContent implements Function3 {
    public final MutableState visibleState;
    public final MutableState expandedState;
    /**
     * Fixed per instance: 0 selects the header body and every other value selects the order filter
     * body.
     */
    public final int $switch_field;

    public AnimatedVisibilityContent(MutableState mutableState, MutableState mutableState2, int i) {
        this.$switch_field = i;
        this.visibleState = mutableState;
        this.expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$switch_field;
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument arrives boxed, so a null here throws NullPointerException on
        // unboxing.
        int detectedFaceKeypoint = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return MyProductsComposables.myProductsScreenHeader(visibleState, expandedState, AnimatedVisibility, composer, detectedFaceKeypoint);
            default:
                return OrderManagementKt.orderFilterControls(visibleState, expandedState, AnimatedVisibility, composer, detectedFaceKeypoint);
        }
    }
}
