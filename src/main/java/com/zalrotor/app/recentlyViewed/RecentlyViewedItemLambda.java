/*
 * Adapts one Function3 shape to two composable bodies. The constructor fixes the variant, which
 * decides how invoke casts its arguments. It either calls
 * RecentlyViewedScreenKt.productCardContent with a SavedProduct and a ColumnScope, or
 * StateBoxKt.stateBoxContent with a MutableState and a BoxScope. Both branches forward the three
 * long values in the same fixed order.
 */
package com.zalrotor.app.recentlyViewed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalrotor.app.savedItems.SavedProduct;

import widgets.StateBoxKt;

public final class RecentlyViewedItemLambda implements kotlin.jvm.functions.Function3 {
    // 0: column content for a SavedProduct, 1: box content backed by a MutableState
    public final int variant;
    public final long $primary;
    /**
     * Declared as Object so one field can hold either a SavedProduct or a MutableState; each
     * constructor pairs it with the matching variant.
     */
    public final java.lang.Object $item;
    public final long $secondary;
    public final long $tertiary;
    
    public RecentlyViewedItemLambda(long $primary, MutableState $item, long $secondary, long $tertiary) {
        this.variant = 1;
        this.$primary = $primary;
        this.$item = $item;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object composer, java.lang.Object changed) {
        switch (this.variant) {
            case 0: {
                SavedProduct product = (SavedProduct) this.$item;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer $composer = (Composer) composer;
                // The changed flags arrive boxed and must be an Integer, or the cast throws
                // ClassCastException.
                int $changed = (Integer) changed;
                return RecentlyViewedScreenKt.productCardContent(product, this.$primary, this.$secondary, this.$tertiary, columnScope, $composer, $changed);
            }
            default: {
                MutableState state = (MutableState) this.$item;
                BoxScope boxScope = (BoxScope) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // Here $primary comes before the state, unlike productCardContent, where the
                // product leads.
                return StateBoxKt.stateBoxContent(this.$primary, state, this.$secondary, this.$tertiary, boxScope, $composer, $changed);
            }
        }
    }
    
    public RecentlyViewedItemLambda(SavedProduct $item, long $primary, long $secondary, long $tertiary) {
        this.variant = 0;
        this.$item = $item;
        this.$primary = $primary;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
    }
}
