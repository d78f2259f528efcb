/*
 * Dispatches a Compose content call, by a screen id fixed at construction, to one composable
 * function. The composable receives the stored content callback, the current Composer and a
 * changed-flags value. Each call to invoke runs exactly one branch and returns Unit. Some branches
 * pass the stored flags through unchanged. The others first OR in bit 1 and pass the result
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accounts.ui.AccountKt;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.address.ui.AddressScreenKt;
import app.ai.ZalrotorAiScreenKt;
import app.cart.CartScreenKt;
import app.filters.FilterMainScreen;
import app.idverification.IdVerificationScreenKt;
import app.messages.ui.MessagesListScreenKt;
import app.productgrid.image.ReviewComposablesKt;
import app.selling.settings.SellerSettingsScreenKt;

import com.zalrotor.app.subscription.SubscriptionScreenKt;

public final class ComposableScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    /**
     * Compose changed-flags bitmask handed to the chosen composable, either as stored or with bit
     * 1 forced on, depending on the branch.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke; ids 0 through 13 have their own case and any other value falls
     * to the default.
     */
    public final int screenId;

    /**
     * Argument order is flags first, then screen id, then content, so swapping the two ints
     * silently renders a different screen.
     */
    public ComposableScreenLambda(int i, int screenId, kotlin.jvm.functions.Function0 content) {
        this.screenId = screenId;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int i;
        switch (screenId) {
            case 0:
                CheckoutScreenKt.updateEmptyCartState(content, composer, this.changedFlags);
                break;
            case 1:
                // Branches like this one OR in bit 1 before the flags go through
                // updateChangedFlags, so stored flags of 0 become 1 first; cases 0, 3 and 5
                // through 10 skip this step and pass the flags exactly as stored.
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CheckoutScreenKt.EnhancedTopBar(content, composer, i);
                break;
            case 2:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZalrotorAiScreenKt.ZalrotorAiTopBar(content, composer, i);
                break;
            case 3:
                SubscriptionScreenKt.errorStateView(content, composer, this.changedFlags);
                break;
            case 4:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IdVerificationScreenKt.SuccessView(content, composer, i);
                break;
            case 5:
                ReviewComposablesKt.showCompactEmptyReviewPrompt(content, composer, this.changedFlags);
                break;
            case 6:
                SellerSettingsScreenKt.settingsTopBar(content, composer, this.changedFlags);
                break;
            case 7:
                SellerSettingsScreenKt.upgradeTeaserOverlay(content, composer, this.changedFlags);
                break;
            case 8:
                MessagesListScreenKt.showEmptyState(content, composer, this.changedFlags);
                break;
            case 9:
                AddressScreenKt.showEmptyState(content, composer, this.changedFlags);
                break;
            case 10:
                AccountKt.showTierAddButton(content, composer, this.changedFlags);
                break;
            case 11:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ApplicationSettingsScreenKt.PrivacyPolicyScreen(content, composer, i);
                break;
            case 12:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ApplicationSettingsScreenKt.LanguageSettingsScreen(content, composer, i);
                break;
            case 13:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FilterMainScreen.FilterScreen(content, composer, i);
                break;
            // Catches every id outside 0 to 13, including negative ones, so an unexpected id
            // renders the empty-cart view instead of failing.
            default:
                i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CartScreenKt.EmptyCartView(content, composer, i);
                break;
        }
        return unit;
    }
}
