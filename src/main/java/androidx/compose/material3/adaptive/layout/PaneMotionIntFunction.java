/*
 * A one-argument function object that maps an Integer to an Integer through one of six
 * PaneMotionKt helpers chosen by kind. Each helper receives the stored motion data provider and
 * the unboxed argument. Kinds 0 to 4 call i, m, b, g and j in that order, and any other kind calls
 * c.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function1;

public final class PaneMotionIntFunction implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    /**
     * This is the only captured value besides kind, and every branch passes it as the helper's
     * first argument.
     */
    public final PaneScaffoldMotionDataProvider motionDataProvider;

    public PaneMotionIntFunction(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, int i) {
        this.kind = i;
        this.motionDataProvider = paneScaffoldMotionDataProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument fails here with NullPointerException, and a non-Integer with
                // ClassCastException, before any helper runs; the same holds in every branch.
                int intValue = ((Integer) obj).intValue();
                return Integer.valueOf(PaneMotionKt.i(this.motionDataProvider, intValue));
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                return Integer.valueOf(PaneMotionKt.m(this.motionDataProvider, intValue2));
            case 2:
                return Integer.valueOf(PaneMotionKt.b(this.motionDataProvider, ((Integer) obj).intValue()));
            case 3:
                int intValue3 = ((Integer) obj).intValue();
                return Integer.valueOf(PaneMotionKt.g(this.motionDataProvider, intValue3));
            case 4:
                int intValue4 = ((Integer) obj).intValue();
                return Integer.valueOf(PaneMotionKt.j(this.motionDataProvider, intValue4));
            default:
                int intValue5 = ((Integer) obj).intValue();
                // Negative kinds and kinds above 4 all end up here.
                return Integer.valueOf(PaneMotionKt.c(this.motionDataProvider, intValue5));
        }
    }
}
