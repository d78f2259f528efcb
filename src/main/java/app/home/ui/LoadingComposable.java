/*
 * Replays one of two loading or header composables, told apart only by which constructor built the
 * instance. The label-first constructor sets variant 0 and the changed-first constructor sets
 * variant 1. Both store the same label, enabled flag and flag words.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.search.ui.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingComposable implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final String label;
    public final int flags;
    public final int variant;

    public LoadingComposable(String label, boolean enabled, int changed, int flags) {
        this.variant = 0;
        this.label = label;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    public LoadingComposable(int changed, String label, boolean enabled, int flags) {
        this.variant = 1;
        this.changed = changed;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Integer num = (Integer) p2;
        int variant = this.variant;
        Composer composer = (Composer) p1;
        // Only checks the invoke integer for null; neither branch uses its value.
        num.getClass();
        switch (variant) {
            case 0:
                // Bit 1 forces the carousel loading placeholder to recompose, and
                // updateChangedFlags adjusts the other bits before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeCarouselKt.HomeCarouselLoading(this.label, this.enabled, composer, updateChangedFlags, this.flags);
                break;
            default:
                // This branch passes the saved flags unmodified, with changed at the head of the
                // argument list.
                SearchScreenKt.showDiscoveryTeaserHeader(this.changed, this.label, this.enabled, composer, this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
