/*
 * Replays one of two offer-limit sheet composables as a two-argument lambda, using an
 * OfferUsageStats value and two callbacks captured at construction. Mode 0 calls
 * showOfferLimitSheet and any other mode calls offerLimitSheet. The caller supplies only the
 * composer; its flags int is read and dropped.
 */
package app.selling.myProducts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfferUsageStatsWrapper implements Function2 {

    /**
     * Passed as the first argument of whichever sheet is called; its contents are not read here.
     */
    public final OfferUsageStats $p$stockFilter;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changed;
    public final int switching_field;

    /**
     * Parameters come in this order: stats, first callback, second callback, changed flags, and
     * the mode last.
     */
    public OfferUsageStatsWrapper(OfferUsageStats offerUsageStats, Function0 callback0, Function0 callback02, int i, int i2) {
        this.switching_field = i2;
        this.$p$stockFilter = offerUsageStats;
        this.onFirst = callback0;
        this.onSecond = callback02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OfferUsageStats offerUsageStats = this.$p$stockFilter;
        switch (i) {
            case 0:
                // Both modes set the force bit on the stored flags and pass them through
                // updateChangedFlags.
                MyProductsComposables.showOfferLimitSheet(offerUsageStats, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                MyProductsComposables.offerLimitSheet(offerUsageStats, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
