/*
 * Supplies composable slot content for buttons and one list item. Each instance captures a boolean
 * flag and a selector. invoke(scope, composer, changed) forwards the flag, the cast scope, the
 * composer and the unboxed change mask to one screen-level content function and returns its
 * result. Almost every branch expects a RowScope. Selector 3 expects a LazyItemScope instead. The
 * selector is fixed at construction, so one class serves many call sites across the screens.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountKt;
import app.address.ui.AddressScreenKt;
import ai.AiScreenKt;
import buttons.ButtonContentKt;
import app.checkout.ui.CheckoutScreenKt;
import app.community.presentation.CommunityScreenKt;
import community.CreatePostScreenKt;
import kotlin.jvm.functions.Function3;
import app.priberex.ui.NeededDetailComponents;
import app.ordermanagement.OrderManagementKt;
import app.coroutines.PayoutSettingsScreenKt;
import app.ui.actions.UserProfileScreenKt;
import app.reviews.screen.ReviewScreenKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.auth.session.WelcomeScreenKt;
import app.ui.team.TeamManagementScreenKt;
import app.userprofile.EditProfileScreenKt;

// Composable slot lambdas that receive a boolean flag; the selector picks the body to run.
public final class RowSlotLambda implements Function3 {
    /**
     * Values 0 to 19 map to named cases. 20 and every other value fall to the default content
     * function.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument of every content function, so the flag means whatever
     * the receiving screen function makes of it.
     */
    public final boolean enabled;

    /**
     * The flag comes first and the selector second, the reverse of the field order used by the
     * similar state-based classes.
     */
    public RowSlotLambda(boolean enabled, int selector) {
        this.selector = selector;
        this.enabled = enabled;
    }

    /**
     * The third argument must be a boxed Integer, because unboxing a null throws a
     * NullPointerException. A scope of the wrong type throws a ClassCastException in the chosen
     * branch.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (selector) {
            case 0:
                return LoginScreenKt.loginButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 1:
                // Selectors 1 and 2 both target the checkout screen, each with its own content
                // function.
                return CheckoutScreenKt.placeOrderButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 2:
                return CheckoutScreenKt.paymentButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 3:
                // The only branch that casts the scope to LazyItemScope rather than RowScope.
                // Passing a row scope with this selector fails the cast.
                return AiScreenKt.loadingItem(enabled, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 4:
                // Selectors 4 and 5 share the payout settings screen but call different content
                // functions.
                return PayoutSettingsScreenKt.saveButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 5:
                return PayoutSettingsScreenKt.addMethodButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 6:
                return ReviewScreenKt.submitButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 7:
                return UserProfileScreenKt.followButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 8:
                return WelcomeScreenKt.continueButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 9:
                return ButtonContentKt.loadingContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 10:
                // Selectors 10 to 12 all come from order management, one content function each.
                return OrderManagementKt.acceptButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 11:
                return OrderManagementKt.rejectButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 12:
                return OrderManagementKt.updateButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 13:
                return CommunityScreenKt.postButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 14:
                return CreatePostScreenKt.publishButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 15:
                return SellerSettingsScreenKt.saveButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 16:
                return TeamManagementScreenKt.inviteButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 17:
                return AddressScreenKt.saveButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 18:
                return EditProfileScreenKt.saveButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            case 19:
                return AccountKt.actionButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());

            // Catches selector 20 and any out-of-range value alike, so a wrong selector renders
            // this content instead of failing.
            default:
                return NeededDetailComponents.respondButtonContent(enabled, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
