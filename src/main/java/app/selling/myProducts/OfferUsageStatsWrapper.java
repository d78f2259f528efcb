package app.selling.myProducts;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats;

import ha.z;

import app.functional.a_2;
import app.functional.p_2;

/**
 * Re-calls an offer-limit sheet with the captured stats and two actions. Mode 0 uses
 * showOfferLimitSheet and any other mode uses offerLimitSheet.
 */
public final class OfferUsageStatsWrapper implements p_2 {

    public final OfferUsageStats $p$stockFilter;
    public final a_2 onFirst;
    public final a_2 onSecond;
    public final int changed;
    public final int switching_field;

    public OfferUsageStatsWrapper(OfferUsageStats offerUsageStats, a_2 callback0, a_2 callback02, int i, int i2) {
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
                // The stored flags go through unchanged, with no force bit.
                MyProductsComposables.showOfferLimitSheet(offerUsageStats, this.onFirst, this.onSecond, composer, this.changed);
                break;
            default:
                MyProductsComposables.offerLimitSheet(offerUsageStats, this.onFirst, this.onSecond, composer, this.changed);
                break;
        }
        return z.a;
    }
}
