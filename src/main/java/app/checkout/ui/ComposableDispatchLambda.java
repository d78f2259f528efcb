/*
 * Lets one two-argument lambda class stand for seven top-bar and navigation-icon composables
 * across several screens. The kind picks the target, and the stored colors object and Function0
 * are passed through with the caller's composer and int. The two constructors differ only in
 * parameter order, so a call site can pass state and content either way round.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.AccountModuleColors;
import app.coroutines.PayoutSettingsScreenKt;
import app.reviews.screen.ReviewScreenKt;
import app.userprofile.EditProfileScreenKt;
import app.accounts.ui.BlockedUsersScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    public final int kind;
    public final AccountModuleColors state;
    public final Function0 content;

    public ComposableDispatchLambda(AccountModuleColors state, Function0 content, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // The second argument must be a boxed Integer: unboxing throws NullPointerException for
        // null, and a wrong type throws ClassCastException.
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return CheckoutScreenKt.enhancedTopBar(state, content, composer, intValue);
            case 1:
                return PayoutSettingsScreenKt.PayoutSettingsHeader(state, content, composer, intValue);
            case 2:
                return PayoutSettingsScreenKt.PayoutSettingsTopBar(state, content, composer, intValue);
            case 3:
                return ReviewScreenKt.topBarBackButton(state, content, composer, intValue);
            case 4:
                return EditProfileScreenKt.topAppBarNavigationIcon(state, content, composer, intValue);
            case 5:
                return BlockedUsersScreenKt.invokeNavigationIcon(state, content, composer, intValue);
            // Any kind above 5, and any negative kind, falls here to the blocked-users top bar.
            default:
                return BlockedUsersScreenKt.invokeTopAppBar(state, content, composer, intValue);
        }
    }

    public ComposableDispatchLambda(Function0 content, AccountModuleColors state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }
}
