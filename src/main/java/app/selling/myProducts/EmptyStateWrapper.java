/*
 * Stores the arguments of an empty-state or error-state composable so it can be re-invoked as a
 * two-argument lambda. Mode 0 replays FilterEmptyState and any other mode replays
 * ErrorStateWithRetry. Both get the stored retry callback, modifier and defaults, plus the stored
 * changed flags after the force bit is added.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.SellerDashboardScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateWrapper implements Function2 {

    public final Function0 onRetry;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int switching_field;

    /**
     * Parameter order differs from field order: i is the changed flags, i2 the defaults and i3 the
     * mode, with the modifier and the callback last.
     */
    public EmptyStateWrapper(int i, int i2, int i3, Modifier modifier, Function0 callback0) {
        this.switching_field = i3;
        this.onRetry = callback0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Example: stored changed flags of 6 become 6 | 1 = 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MyProductsComposables.FilterEmptyState(this.onRetry, this.modifier, composer, updateChangedFlags, this.defaults);
                break;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SellerDashboardScreenKt.ErrorStateWithRetry(this.onRetry, this.modifier, composer, updateChangedFlags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
