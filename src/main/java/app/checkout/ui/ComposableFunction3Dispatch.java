/*
 * Maps a fixed kind number to one of thirty targets, so a single Function3 class can stand for
 * many stateless content lambdas. These cover checkout, chat, payouts, order history, subscription
 * and sign-in screens. invoke casts its three arguments to the types the chosen target expects,
 * usually a scope, the composer and a boxed Integer. It returns whatever that target returns.
 * Because the kind is set once at construction, an instance always calls the same target.
 */
package app.checkout.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;

import app.ai.ComposableSingletons;
import app.coroutines.PayoutSettingsLambdas;
import app.ui.actions.ActionLambdas;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryComposables;
import com.zalrotor.app.subscription.SubscriptionScreenSingletons;
import app.authentication.presentation.AuthBottomSheetLambdasKt;
import app.authentication.presentation.ChangePasswordSingletons;
import app.authentication.presentation.EmailVerificationSingletons;
import app.authentication.presentation.BackToSignInSingletons;

import kotlin.jvm.functions.Function3;

public final class ComposableFunction3Dispatch implements Function3 {
    /**
     * Selects the target in invoke and is final. Values 0 to 28 each have their own case. Every
     * other value, including negatives, reaches the action-list item content.
     */
    public final int kind;

    public ComposableFunction3Dispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Casts run only inside the chosen case. A mismatched argument throws ClassCastException
        // at that cast, and no target is called.
        switch (this.kind) {
            case 0:
                // Cases 0 to 4 serve the checkout screen. Cases 0 and 4 take a LazyItemScope for
                // list items; cases 1 to 3 take a RowScope for button content.
                return CheckoutScreenComposables.spacerContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 1:
                return CheckoutScreenComposables.closeButtonContent((RowScope) first, (Composer) second, (Integer) third);
            case 2:
                return CheckoutScreenComposables.cancelButtonContent((RowScope) first, (Composer) second, (Integer) third);
            case 3:
                return CheckoutScreenComposables.payNowContent((RowScope) first, (Composer) second, (Integer) third);
            case 4:
                return CheckoutScreenComposables.orderItemsContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 5:
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) first, (Composer) second, (Integer) third);
            case 6:
                // The only case whose arguments are not a scope, a composer and a flag value. It
                // takes an Applier, a SlotWriter and a RememberManager, the parameter shape of a
                // Compose change-list operation.
                return Operation.TestOperation.a((Applier) first, (SlotWriter) second, (RememberManager) third);
            case 7:
                // Cases 7 to 9 go to ComposableSingletons: 7 and 9 are list items, and 8 is row
                // content.
                return ComposableSingletons.typingIndicator((LazyItemScope) first, (Composer) second, (Integer) third);
            case 8:
                return ComposableSingletons.retryText((RowScope) first, (Composer) second, (Integer) third);
            case 9:
                return ComposableSingletons.emptyItem((LazyItemScope) first, (Composer) second, (Integer) third);
            case 10:
                // Cases 10 to 14 are payout-settings content; only case 12 takes a LazyItemScope.
                return PayoutSettingsLambdas.addContent((RowScope) first, (Composer) second, (Integer) third);
            case 11:
                return PayoutSettingsLambdas.retryContent((RowScope) first, (Composer) second, (Integer) third);
            case 12:
                return PayoutSettingsLambdas.spacerContent((LazyItemScope) first, (Composer) second, (Integer) third);
            case 13:
                return PayoutSettingsLambdas.enterCodeContent((RowScope) first, (Composer) second, (Integer) third);
            case 14:
                return PayoutSettingsLambdas.cancelContent((RowScope) first, (Composer) second, (Integer) third);
            case 15:
                // Cases 15 to 21 are all RowScope content for order history.
                return OrderHistoryComposables.payContent((RowScope) first, (Composer) second, (Integer) third);
            case 16:
                return OrderHistoryComposables.completePaymentContent((RowScope) first, (Composer) second, (Integer) third);
            case 17:
                return OrderHistoryComposables.rateContent((RowScope) first, (Composer) second, (Integer) third);
            case 18:
                return OrderHistoryComposables.supportContent((RowScope) first, (Composer) second, (Integer) third);
            case 19:
                return OrderHistoryComposables.contactSupportContent((RowScope) first, (Composer) second, (Integer) third);
            case 20:
                return OrderHistoryComposables.startShoppingContent((RowScope) first, (Composer) second, (Integer) third);
            case 21:
                return OrderHistoryComposables.retryContent((RowScope) first, (Composer) second, (Integer) third);
            case 22:
                // Cases 22 to 28 cover subscription retry, auth-sheet buttons, change-password,
                // email verification and back-to-sign-in content. Case 25 is the only one that
                // takes an AnimatedVisibilityScope.
                return SubscriptionScreenSingletons.retryButtonContent((RowScope) first, (Composer) second, (Integer) third);
            case 23:
                return AuthBottomSheetLambdasKt.googleButtonContent((RowScope) first, (Composer) second, (Integer) third);
            case 24:
                return AuthBottomSheetLambdasKt.emailButtonContent((RowScope) first, (Composer) second, (Integer) third);
            case 25:
                return ChangePasswordSingletons.passwordMismatchContent((AnimatedVisibilityScope) first, (Composer) second, (Integer) third);
            case 26:
                return EmailVerificationSingletons.verifyCodeTextContent((RowScope) first, (Composer) second, (Integer) third);
            case 27:
                return EmailVerificationSingletons.continueHomeTextContent((RowScope) first, (Composer) second, (Integer) third);
            case 28:
                return BackToSignInSingletons.content((RowScope) first, (Composer) second, (Integer) third);
            default:
                // Any kind outside 0 to 28 renders this item content rather than throwing.
                return ActionLambdas.itemContent((LazyItemScope) first, (Composer) second, (Integer) third);
        }
    }
}
