/*
 * Packs one of thirty unary conversions or callbacks into a Function1 object, selected by
 * lambdaIndex. The index is the only state, so an instance carries no captured data and behaves
 * the same on every call. invoke casts its single argument to the type the chosen target takes and
 * returns that target's result unchanged. A wrong argument type surfaces as a ClassCastException
 * inside invoke rather than at construction.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class o_2 implements Function1 {
    /**
     * Values 0 to 28 pick a dedicated case. Any other value, negative or larger, reaches the
     * default branch instead of being rejected.
     */
    public final int lambdaIndex;

    public o_2(int lambdaIndex) {

        this.lambdaIndex = lambdaIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        switch (this.lambdaIndex) {
            // Cases 0 to 13 all go to VectorConvertersKt. From 0 to 12, the even cases take an
            // AnimationVector and the odd cases take a value type such as DpOffset, Size, Offset,
            // IntOffset, IntSize or Rect. Case 13 takes an AnimationVector1D like case 0.
            case 0:
                return VectorConvertersKt.d((AnimationVector1D) p);
            case 1:
                return VectorConvertersKt.g((DpOffset) p);
            case 2:
                return VectorConvertersKt.i((AnimationVector2D) p);
            case 3:
                return VectorConvertersKt.c((Size) p);
            case 4:
                return VectorConvertersKt.o((AnimationVector2D) p);
            case 5:
                return VectorConvertersKt.p((Offset) p);
            case 6:
                return VectorConvertersKt.n((AnimationVector2D) p);
            case 7:
                return VectorConvertersKt.k((IntOffset) p);
            case 8:
                return VectorConvertersKt.m((AnimationVector2D) p);
            case 9:
                return VectorConvertersKt.a((IntSize) p);
            case 10:
                return VectorConvertersKt.h((AnimationVector2D) p);
            case 11:
                return VectorConvertersKt.r((Rect) p);
            case 12:
                // This is the only case that takes an AnimationVector4D; every other vector case
                // takes a one- or two-component vector.
                return VectorConvertersKt.q((AnimationVector4D) p);
            case 13:
                return VectorConvertersKt.j((AnimationVector1D) p);
            case 14:
                // Cases 14 and 15 take drag-and-drop inputs: a DragAndDropEvent here and a
                // ContentDrawScope in the next case.
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) p);
            case 15:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) p);
            case 16:
                // Cases 16, 20 and 24 each take a Placeable.PlacementScope, going to the list,
                // grid and staggered-grid measure helpers in turn.
                return LazyListMeasureKt.a((Placeable.PlacementScope) p);
            case 17:
                // Cases 17, 22 and 23 cast to Integer, and cases 18, 21 and 25 cast to List, so
                // the caller must pass a boxed int or a list that matches the chosen index.
                return LazyListScope.c((Integer) p);
            case 18:
                return LazyListState.a((List) p);
            case 19:
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) p);
            case 20:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) p);
            case 21:
                return LazyGridState.d((List) p);
            case 22:
                return LazyGridStateKt.d((Integer) p);
            case 23:
                return LazyGridStateKt.b((Integer) p);
            case 24:
                return LazyStaggeredGridMeasureKt.b((Placeable.PlacementScope) p);
            case 25:
                return LazyStaggeredGridState.b((List) p);
            case 26:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) p);
            case 27:
                // Cases 27 and 28 both call SelectionMagnifierKt, this one with an Offset and the
                // next with an AnimationVector2D.
                return SelectionMagnifierKt.b((Offset) p);
            case 28:
                return SelectionMagnifierKt.d((AnimationVector2D) p);
            default:
                // Reached by any index other than 0 to 28, and the argument must then be a Long
                // for the cast to succeed.
                return SelectionRegistrarImpl.c((Long) p);
        }
    }
}
