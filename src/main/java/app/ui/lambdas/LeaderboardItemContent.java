/*
 * Renders one row of a lazy leaderboard list. For the given index, it fetches the entry from the
 * captured list and draws it with LeaderboardRow inside a replace group, unless shouldExecute
 * allows the work to be skipped.
 */
package app.ui.lambdas;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class LeaderboardItemContent implements Function4 {
    public final List<LeaderboardEntry> $leaderboardData;
    
    public LeaderboardItemContent(List<LeaderboardEntry> $leaderboardData) {
        this.$leaderboardData = $leaderboardData;
    }
    
    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int $changed) {
        int $dirty;
        // Uses the same change-flag scheme as the subcategory grid: mask 6 for the scope (4
        // changed, 2 same) and mask 48 for the index (32 or 16).
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index must lie within the captured list, or get throws.
            LeaderboardEntry item = this.$leaderboardData.get(index);
            composer.startReplaceGroup(640819613);
            LeaderboardScreenKt.LeaderboardRow(item, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and flags; null or non-Number values throw before anything is
        // rendered.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
