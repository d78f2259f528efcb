/*
 * A one-argument function object that passes its stored int value, the stored PaneExpansionState
 * and the unboxed Integer argument to a static PaneExpansionState helper. It uses a for kind 0 and
 * e for any other kind, then boxes the int result.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function1;

public final class PaneExpansionIntFunction implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final PaneExpansionState expansionState;
    public final int value;

    /**
     * The first int is the captured value and the last is kind, so swapping them changes the
     * branch.
     */
    public PaneExpansionIntFunction(int i, PaneExpansionState paneExpansionState, int i2) {
        this.kind = i2;
        this.value = i;
        this.expansionState = paneExpansionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(PaneExpansionState.a(this.value, this.expansionState, ((Integer) obj).intValue()));
            default:
                return Integer.valueOf(PaneExpansionState.e(this.value, this.expansionState, ((Integer) obj).intValue()));
        }
    }
}
