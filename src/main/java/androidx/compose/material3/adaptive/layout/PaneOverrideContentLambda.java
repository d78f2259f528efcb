/*
 * A composable function object that takes a Composer and a boxed int. It casts its two untyped
 * captured values, owner and scope, to the types that the selected helper needs. Kind 0 treats
 * them as a DefaultAnimatedPaneOverride and an AnimatedPaneOverrideScope, and kind 1 as a
 * DefaultThreePaneScaffoldOverride and a ThreePaneScaffoldOverrideScope. Any other kind treats
 * them as a ThreePaneScaffoldState and a PredictiveBackScaleState.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PaneOverrideContentLambda implements Function2 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final Object owner;
    public final Object scope;
    /**
     * A captured int that every branch passes between the scope and the Composer. It is distinct
     * from the int given to invoke.
     */
    public final int flags;

    /**
     * The argument order is owner, scope, flags, then kind. A wrong pairing only fails with
     * ClassCastException when invoke runs.
     */
    public PaneOverrideContentLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.scope = obj2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                DefaultAnimatedPaneOverride defaultAnimatedPaneOverride = (DefaultAnimatedPaneOverride) this.owner;
                AnimatedPaneOverrideScope animatedPaneOverrideScope = (AnimatedPaneOverrideScope) this.scope;
                int intValue = ((Integer) obj2).intValue();
                // The caller's int goes last, after the Composer, in all three branches.
                return DefaultAnimatedPaneOverride.e(defaultAnimatedPaneOverride, animatedPaneOverrideScope, this.flags, (Composer) obj, intValue);
            case 1:
                DefaultThreePaneScaffoldOverride defaultThreePaneScaffoldOverride = (DefaultThreePaneScaffoldOverride) this.owner;
                ThreePaneScaffoldOverrideScope threePaneScaffoldOverrideScope = (ThreePaneScaffoldOverrideScope) this.scope;
                int intValue2 = ((Integer) obj2).intValue();
                return DefaultThreePaneScaffoldOverride.c(defaultThreePaneScaffoldOverride, threePaneScaffoldOverrideScope, this.flags, (Composer) obj, intValue2);
            default:
                ThreePaneScaffoldState threePaneScaffoldState = (ThreePaneScaffoldState) this.owner;
                PredictiveBackScaleState predictiveBackScaleState = (PredictiveBackScaleState) this.scope;
                int intValue3 = ((Integer) obj2).intValue();
                return PredictiveBackScaleStateKt.a(threePaneScaffoldState, predictiveBackScaleState, this.flags, (Composer) obj, intValue3);
        }
    }
}
