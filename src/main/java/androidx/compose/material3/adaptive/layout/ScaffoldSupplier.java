/*
 * A no-argument function object that casts its single captured target according to kind and
 * returns a one-argument helper's result. The target is an ExtendedPaneScaffoldPaneScope for kind
 * 0, a DragToResizeState for kind 1, a Function0 for kind 2, and a ThreePaneScaffoldScopeImpl for
 * any other kind.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function0;

public final class ScaffoldSupplier implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object target;

    public ScaffoldSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultAnimatedPaneOverride.f((ExtendedPaneScaffoldPaneScope) this.target);
            case 1:
                return DragToResizeStateKt.b((DragToResizeState) this.target);
            case 2:
                // Here the target is itself a no-argument function, and it is handed to the helper
                // without being invoked here.
                return PaneExpansionDraggableModifierKt.c((Function0) this.target);
            default:
                return ThreePaneScaffoldScopeImpl.a((ThreePaneScaffoldScopeImpl) this.target);
        }
    }
}
