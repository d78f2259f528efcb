/*
 * A no-argument function object that passes the stored ThreePaneScaffoldValue to one of four
 * single-argument helpers chosen by kind. The helpers are ListDetailPaneScaffoldKt.c for kind 0,
 * SupportingPaneScaffoldKt.b for kind 1, ThreePaneScaffoldValue.b for kind 2, and
 * ThreePaneScaffoldValue.a for any other kind.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function0;

public final class ThreePaneValueSupplier implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final ThreePaneScaffoldValue scaffoldValue;

    public ThreePaneValueSupplier(ThreePaneScaffoldValue threePaneScaffoldValue, int i) {
        this.kind = i;
        this.scaffoldValue = threePaneScaffoldValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ListDetailPaneScaffoldKt.c(this.scaffoldValue);
            case 1:
                return SupportingPaneScaffoldKt.b(this.scaffoldValue);
            case 2:
                return ThreePaneScaffoldValue.b(this.scaffoldValue);
            default:
                // Kind 3, negative kinds and anything above 3 all reach this branch.
                return ThreePaneScaffoldValue.a(this.scaffoldValue);
        }
    }
}
