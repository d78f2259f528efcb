/*
 * Carries a SnackbarHostState into one of fourteen snackbar-host or content calls, selected by the
 * kind fixed at construction, and replays it as a Function2 over a Composer and a boxed Integer.
 * One host state and a kind are the whole state, so every branch passes the same host object
 * through unchanged.
 */
package app.home.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import app.accounts.ui.ApplicationSettingsScreenKt;
import app.checkout.ui.CheckoutScreenKt;
import app.community.presentation.CommunityScreenKt;
import app.coroutines.PayoutSettingsScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.ordermanagement.OrderManagementKt;
import app.reviews.writeReview.WriteReviewUiKt;
import app.selling.editproduct.EditProductScreenKt;
import app.selling.settings.SellerSettingsScreenKt;
import app.ui.team.TeamManagementScreenKt;
import app.userprofile.EditProfileScreenKt;

import com.zalrotor.app.MainActivity;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;

import kotlin.jvm.functions.Function2;

public final class SnackbarHostLambda implements Function2 {
    /**
     * Cases cover 0 to 12; any other value, negative ones included, reaches the notifications host
     * in the default branch.
     */
    public final int kind;
    public final SnackbarHostState snackbarHostState;

    /**
     * kind is not checked here, so an unknown value is only noticed through the default branch
     * when invoked.
     */
    public SnackbarHostLambda(SnackbarHostState snackbarHostState, int kind) {
        this.kind = kind;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Integer; a null p2 throws NullPointerException
        // when unboxed.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.zalrotorHomeSnackbar(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return CheckoutScreenKt.checkoutSnackbar(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return PayoutSettingsScreenKt.payoutSettingsSnackbar(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return OrderHistoryKt.SnackbarContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return WriteReviewUiKt.snackbarHostContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return EditProductScreenKt.snackbarHostContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return OrderManagementKt.snackbarHost(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return CommunityScreenKt.communitySnackbar(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return SellerSettingsScreenKt.snackbarHostContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return TeamManagementScreenKt.snackbarHostContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return EditProfileScreenKt.snackbarHostContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                // Kind 11 calls the activity's app content with the host state rather than a
                // screen's snackbar host, using the same argument shape.
                return MainActivity.renderAppContent(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return ApplicationSettingsScreenKt.securitySnackbarHost(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached by kind 13 and by any kind without its own case.
                return NotificationScreenKt.notificationsSnackbarHost(this.snackbarHostState, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
