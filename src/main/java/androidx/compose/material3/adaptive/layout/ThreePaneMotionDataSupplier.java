/*
 * A no-argument function object that returns ThreePaneScaffoldMotionDataProvider.b of the stored
 * provider for kind 0, and ThreePaneScaffoldMotionDataProvider.a of it for any other kind.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function0;

public final class ThreePaneMotionDataSupplier implements Function0 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final ThreePaneScaffoldMotionDataProvider motionDataProvider;

    /**
     * The provider is captured once and passed on every call, and the constructor does no null
     * check.
     */
    public ThreePaneMotionDataSupplier(ThreePaneScaffoldMotionDataProvider motionDataProvider, int i) {
        this.kind = i;
        this.motionDataProvider = motionDataProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ThreePaneScaffoldMotionDataProvider.b(this.motionDataProvider);
            default:
                return ThreePaneScaffoldMotionDataProvider.a(this.motionDataProvider);
        }
    }
}
