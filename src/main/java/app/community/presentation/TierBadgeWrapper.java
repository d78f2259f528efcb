/*
 * Repeats a TierBadge render for the captured AuthorTier with the captured change flags whenever
 * invoked with a Composer and an Integer; the Integer is only checked for null.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.community.domain.model.AuthorTier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierBadgeWrapper implements Function2 {
    public final int changedFlags;
    public final AuthorTier tier;
    public final int mode; // every mode renders TierBadge

    public TierBadgeWrapper(AuthorTier tier, int changedFlags, int mode) {
        this.mode = mode;
        this.tier = tier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();

        // The mode does not change the output: both branches make the same TierBadge call.
        switch (mode) {
            case 0:
                // Bit 0 is set before the update, so a captured changedFlags of 2 becomes 3 before
                // updateChangedFlags runs.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CommunityScreenKt.TierBadge(tier, composer, updatedChanged);
            break;
            default:
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CommunityScreenKt.TierBadge(tier, composer, updatedChanged2);
            break;
        }
        return Unit.INSTANCE;
    }
}
