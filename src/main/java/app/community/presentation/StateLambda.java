/*
 * A composable block that passes the two captured mutable states to CreatePostScreenEffect when
 * kind is 0, or to showListingScreen for any other kind.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.listing_screen.ui.ListingScreenKt;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final MutableState expanded;
    public final MutableState expandedPromotionId;
    public final int kind;

    public StateLambda(
        MutableState expanded,
        MutableState expandedPromotionId,
        int kind
    ) {
        this.kind = kind;
        this.expanded = expanded;
        this.expandedPromotionId = expandedPromotionId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The change value must be a boxed Integer. Both targets receive the same two states in
        // the same order, and the target's return value is returned unchanged.
        int intValue = ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                return CreatePostScreenKt.CreatePostScreenEffect(expanded, expandedPromotionId, composer2, intValue);
            default:
                return ListingScreenKt.showListingScreen(expanded, expandedPromotionId, composer2, intValue);
        }
    }
}
