/*
 * A no-argument function object that passes its two captured values to one of two
 * DragToResizeStateKt helpers, chosen by kind, and returns that helper's result.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

public final class DragToResizeDirectionSupplier implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object target;
    public final Enum enumValue;

    /**
     * Parameters come in the order target, enum value, kind. Neither value is cast here, so a
     * mismatch only shows up when invoke runs.
     */
    public DragToResizeDirectionSupplier(Object obj, Enum value, int i) {
        this.kind = i;
        this.target = obj;
        this.enumValue = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs target to be a DockedEdge and enumValue a LayoutDirection; any
                // other kind needs a DragToResizeState and a DragToResizeState.State.
                return DragToResizeStateKt.d((DockedEdge) this.target, (LayoutDirection) this.enumValue);
            default:
                return DragToResizeStateKt.c((DragToResizeState) this.target, (DragToResizeState.State) this.enumValue);
        }
    }
}
