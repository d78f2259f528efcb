/*
 * A two-argument function object whose target type and argument types depend on kind. Kinds 0 and
 * 1 take a Composer and a boxed int and call DefaultThreePaneScaffoldOverride helpers. Kind 2 and
 * every other kind take two Floats and work on a DragToResizeState or a PaneExpansionState target.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PaneScaffoldSlotLambda implements Function2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object target;

    public PaneScaffoldSlotLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return DefaultThreePaneScaffoldOverride.a((ThreePaneScaffoldOverrideScope) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DefaultThreePaneScaffoldOverride.b((ThreePaneScaffoldValue) this.target, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // The first Float is passed still boxed and only the second is unboxed. The
                // default branch, by contrast, unboxes both.
                return DragToResizeState$animateTo$1.h((DragToResizeState) this.target, (Float) obj, ((Float) obj2).floatValue());
            default:
                float firstValue = ((Float) obj).floatValue();
                // A null in either Float argument throws NullPointerException during unboxing.
                return PaneExpansionState.d((PaneExpansionState) this.target, firstValue, ((Float) obj2).floatValue());
        }
    }
}
