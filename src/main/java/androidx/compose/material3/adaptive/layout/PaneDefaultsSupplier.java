/*
 * A no-argument function object that returns the value of one of three zero-argument helpers,
 * chosen by kind.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function0;

public final class PaneDefaultsSupplier implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;

    public PaneDefaultsSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LevitatedPaneScrimDefaults.a();
            case 1:
                return PaneKt.b();
            default:
                // Any kind other than 0 or 1, negatives included, reaches ThreePaneScaffoldKt.g.
                return ThreePaneScaffoldKt.g();
        }
    }
}
