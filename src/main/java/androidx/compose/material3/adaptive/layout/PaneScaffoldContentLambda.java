/*
 * A three-argument composable function object that casts its captured object and scope according
 * to kind and calls one helper. Kind 0 calls DefaultAnimatedPaneOverride.d, passing the first
 * argument as an AnimatedVisibilityScope. Other kinds call ThreePaneScaffoldKt.a. In both branches
 * the second argument is the Composer and the third a boxed Integer.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function4;

public final class PaneScaffoldContentLambda implements Function3 {
    // selects the lambda body run by invoke()
    public final int kind;
    /**
     * Stored untyped because its type depends on kind. Kind 0 needs an AnimatedPaneOverrideScope.
     */
    public final Object capturedPane;
    /**
     * Declared as ExtendedPaneScaffoldScope but narrowed per branch: kind 0 needs an
     * ExtendedPaneScaffoldPaneScope, other kinds a ThreePaneScaffoldScopeImpl.
     */
    public final ExtendedPaneScaffoldScope scope;

    public PaneScaffoldContentLambda(Object obj, ExtendedPaneScaffoldScope extendedPaneScaffoldScope, int i) {
        this.kind = i;
        this.capturedPane = obj;
        this.scope = extendedPaneScaffoldScope;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return DefaultAnimatedPaneOverride.d((AnimatedPaneOverrideScope) this.capturedPane, (ExtendedPaneScaffoldPaneScope) this.scope, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Any kind other than 0 treats the first argument as a PaneExpansionState and
                // capturedPane as Function4.
                return ThreePaneScaffoldKt.a((Function4) this.capturedPane, (ThreePaneScaffoldScopeImpl) this.scope, (PaneExpansionState) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
