/*
 * Renders one row of a lazy list: invoke picks the SavedProduct at the given index, remembers a
 * click callback bound to onItemClick and that product, and hands both to
 * RecentlyViewedScreenKt.showCardDefault. The four-argument Object overload unboxes its inputs and
 * delegates to the typed overload.
 */
package com.zalrotor.app.recentlyViewed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.savedItems.SavedProduct;

import java.util.List;

import lambdas.BoundCallback;

public final class RecentlyViewedListItemLambda implements kotlin.jvm.functions.Function4 {
    public final List $products;
    public final kotlin.jvm.functions.Function1 $onItemClick;
    
    public RecentlyViewedListItemLambda(List $products, kotlin.jvm.functions.Function1 $onItemClick) {
        this.$products = $products;
        this.$onItemClick = $onItemClick;
    }
    
    @Composable
    public final void invoke(LazyItemScope $this$items, int it, Composer $composer, int $changed) {
        int $dirty = $changed;
        // The composer is asked only when the caller left these flag bits at zero; 4 records a
        // change, 2 records none.
        if (($changed & 6) == 0) {
            $dirty |= ($composer.changed($this$items))? 4:2;
        }
        if (($changed & 48) == 0) {
            $dirty |= ($composer.changed(it))? 32:16;
        }
        // For $changed 0 with no changes, $dirty is 2|16 = 18, and 18 & 147 = 18, not 146, so the
        // body runs.
        if (!$composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        SavedProduct item = (SavedProduct) this.$products.get(it);
        $composer.startReplaceGroup(-1713878450);
        // The non-short-circuit | makes both changed calls run every time.
        boolean invalid = $composer.changed(this.$onItemClick) | $composer.changed(item);
        java.lang.Object value = $composer.rememberedValue();
        // A new callback is built when either key changed or nothing was remembered yet; otherwise
        // the same instance is reused across recompositions.
        if (invalid || value == Composer.Companion.getEmpty()) {
            value = new BoundCallback(3, this.$onItemClick, item);
            $composer.updateRememberedValue(value);
        }
        RecentlyViewedScreenKt.showCardDefault(item, (kotlin.jvm.functions.Function0) value, $composer);
        $composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object scope, java.lang.Object index, java.lang.Object composer, java.lang.Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
