/*
 * Implements a three-argument Compose lambda that closes over one string and whose body is chosen
 * by an index fixed at construction. Each call casts the second and third arguments to the
 * Composer and the changed-flags int. It then passes the string, the receiver and those two values
 * to one of nineteen content functions from various screens. The caller must pair each index with
 * a receiver of the matching type, or the cast fails.
 */
package com.zalrotor.app.savedItems;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.location.compose.LocationScreens;
import app.search.ui.SearchScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.selling.myProducts.OrderFilterPillKt;
import app.technician.find.FindTechnicianScreenKt;
import app.memorygame.MemoryMatchGameKt;
import com.zalrotor.app.navigation.AppNavGraph;
import com.zalrotor.app.subscription.SpecializationScreenKt;
import com.zalrotor.app.subscription.SubscriptionScreenKt;
import com.zalrotor.app.subscription.SubscriptionSuccessScreenKt;
import io.github.jan.supabase.compose.auth.ui.password.PasswordFieldKt;
import listing.helpers.ListingHelpersKt;
import productdetail.ProductDetailComposables;
import ui.ErrorStateKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Compose-lambda bodies taking a string, dispatched by index. */
public final class SavedItemsScreenLambda implements Function3 {
    /**
     * Unlike SavedItemCardLambda, this class has no constructor with a default index, so every
     * creator gives the index explicitly.
     */
    public final int index;
    /**
     * Passed first to every branch; how it is used is up to each target function.
     */
    public final String label;

    public SavedItemsScreenLambda(String label, int index) {
        this.index = index;
        this.label = label;
    }

    @Override
    
    public final Object invoke(Object _this, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        // Receiver types per index: Function2 for 0, 7 and 15; ColumnScope for 5; List for 10 and
        // 11; AnimatedVisibilityScope for 12 and 13; LazyItemScope for 14; PaddingValues for 16;
        // RowScope for all the rest, default included.
        switch (index) {
            case 0: {
                // Index 0 is the saved items top bar, and the Function2 receiver is passed through
                // unchanged.
                return SavedItemsComposables.savedItemsTopBar(label, (Function2) _this, composer, i);
            }
            case 1: {
                return SpecializationScreenKt.invokeButtonLabel(label, (RowScope) _this, composer, i);
            }
            case 2: {
                return SubscriptionScreenKt.pioneerHeroButtonLabel(label, (RowScope) _this, composer, i);
            }
            case 3: {
                return SubscriptionScreenKt.advancedTierButtonLabel(label, (RowScope) _this, composer, i);
            }
            case 4: {
                return SubscriptionSuccessScreenKt.buttonLabelRow(label, (RowScope) _this, composer, i);
            }
            case 5: {
                return SearchScreenKt.compactProductImage(label, (ColumnScope) _this, composer, i);
            }
            case 6: {
                return SearchScreenKt.specializedExplorePlansLabel(label, (RowScope) _this, composer, i);
            }
            case 7: {
                return MyProductsComposables.myProductsTopBarTitle(label, (Function2) _this, composer, i);
            }
            case 8: {
                return OrderFilterPillKt.orderDropdownLabel(label, (RowScope) _this, composer, i);
            }
            case 9: {
                return ProductDetailComposables.renderHubJoinLabel(label, (RowScope) _this, composer, i);
            }
            case 10: {
                // Indexes 10 and 11 call two functions of the same class, each with a List
                // receiver.
                return PasswordFieldKt.r(label, (List) _this, composer, i);
            }
            case 11: {
                return PasswordFieldKt.t(label, (List) _this, composer, i);
            }
            case 12: {
                return ListingHelpersKt.renderSubtitle(label, (AnimatedVisibilityScope) _this, composer, i);
            }
            case 13: {
                return FindTechnicianScreenKt.animatedLocationBannerContent(label, (AnimatedVisibilityScope) _this, composer, i);
            }
            case 14: {
                return FindTechnicianScreenKt.animatedLocationBannerItem(label, (LazyItemScope) _this, composer, i);
            }
            case 15: {
                return LocationScreens.searchFieldContent(label, (Function2) _this, composer, i);
            }
            case 16: {
                return AppNavGraph.paddedScreenContent(label, (PaddingValues) _this, composer, i);
            }
            case 17: {
                return ErrorStateKt.errorStateRetryButtonContent(label, (RowScope) _this, composer, i);
            }
            default: {
                // Index 18 and every unmatched value reach this branch.
                return MemoryMatchGameKt.labelRowContent(label, (RowScope) _this, composer, i);
            }
        }
    }
}
