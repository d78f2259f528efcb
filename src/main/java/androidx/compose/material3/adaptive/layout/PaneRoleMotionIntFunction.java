/*
 * A one-argument function object that passes the stored motion data provider, the stored
 * PaneScaffoldRole and the unboxed Integer argument to PaneMotionKt.a for kind 0 or to
 * PaneMotionKt.n for any other kind, then boxes the int result.
 */
package androidx.compose.material3.adaptive.layout;

import kotlin.jvm.functions.Function1;

public final class PaneRoleMotionIntFunction implements Function1 {
    // selects the lambda body run by invoke()
    public final int kind;
    public final PaneScaffoldMotionDataProvider motionDataProvider;
    public final PaneScaffoldRole role;

    /**
     * Both captured objects are fixed here; only the Integer passed to invoke changes from call to
     * call.
     */
    public PaneRoleMotionIntFunction(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, PaneScaffoldRole paneScaffoldRole, int i) {
        this.kind = i;
        this.motionDataProvider = paneScaffoldMotionDataProvider;
        this.role = paneScaffoldRole;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(PaneMotionKt.a(this.motionDataProvider, this.role, ((Integer) obj).intValue()));
            default:
                return Integer.valueOf(PaneMotionKt.n(this.motionDataProvider, this.role, ((Integer) obj).intValue()));
        }
    }
}
