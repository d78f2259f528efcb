/*
 * Adapts a recompose callback into a call to OrderManagementKt.StatsRow with three captured
 * counts.
 */
package app.ordermanagement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatsRowLambda implements Function2 {
    public final int $pendingCount;
    public final int $completedCount;
    public final int $failedCount;
    public final int $$changed;

    public StatsRowLambda(int pendingCount, int completedCount, int failedCount, int changed) {
        this.$pendingCount = pendingCount;
        this.$completedCount = completedCount;
        this.$failedCount = failedCount;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is only unboxed. StatsRow instead gets the stored $$changed with bit 0
        // set before it goes through updateChangedFlags, e.g. a stored 6 becomes 7.
        OrderManagementKt.StatsRow(this.$pendingCount, this.$completedCount, this.$failedCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
