/*
 * Captures a title, a no-argument action and a changed mask so that a composable taking (String,
 * Function0, Composer, int) can be called again later with a fresh Composer. The invoke method
 * casts its first argument to Composer, requires a non-null Integer second argument, and calls the
 * composable chosen by screenIndex. Indices 0, 1, 2, 14 and 15 pass the mask through
 * updateChangedFlags after setting bit 0. All other indices pass the stored mask unchanged. Unit
 * is returned in every case.
 */
package app.authentication.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accounts.ui.AccountKt;
import app.accounts.ui.ApplicationSettingsScreenKt;
import app.address.ui.AddressScreenKt;
import app.animation.transition.GlobalOverlayKt;
import app.obteTec.presentation.ObteTecComposables;
import app.messages.ui.MessagesListScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.search.ui.SearchScreenKt;
import app.selling.myProducts.MyProductsComposables;
import app.technician.find.FindTechnicianScreenKt;
import com.zalrotor.app.navigation.AppNavGraph;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import productdetail.ProductDetailComposables;

// Composable content lambda shared by several screens; screenIndex selects the composable to call.
public final class ScreenContentLambda implements Function2 {
    public final int screenIndex;
    public final String title;
    public final Function0 action;
    /**
     * Compose changed bitmask from the original call; setting bit 0, as the restart branches do,
     * is the Compose convention for forcing the callee to run rather than skip.
     */
    public final int changedFlags;

    public ScreenContentLambda(final String title, final Function0 action, int changedFlags, final int screenIndex) {
        this.screenIndex = screenIndex;
        this.title = title;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
         Composer composer = (Composer)o;
        ((Integer)o2).getClass();
         int updateChangedFlags0;
        switch (this.screenIndex) {
            case 0:
                // Worked example: a stored mask of 6 becomes 6 | 1 = 7, and updateChangedFlags(7)
                // is what AuthTopBar receives.
                updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AuthComponentsKt.AuthTopBar(this.title, this.action, composer, updateChangedFlags0);
                break;
            case 1:
                updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                AuthComponentsKt.ZalrotorAuthTopBar(this.title, this.action, composer, updateChangedFlags0);
                break;
            case 2:
                updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ForgotPasswordConfirmationScreenKt.ForgotPasswordConfirmationScreen(this.title, this.action, composer, updateChangedFlags0);
                break;
            case 3:
                // Indices 3 to 13 and the default hand over changedFlags exactly as stored, with
                // neither the force bit nor updateChangedFlags.
                SearchScreenKt.showCompactSearchItem(this.title, this.action, composer, this.changedFlags);
                break;
            case 4:
                SearchScreenKt.showSpecializedSearchGate(this.title, this.action, composer, this.changedFlags);
                break;
            case 5:
                MyProductsComposables.showProductRefreshWarning2(this.title, this.action, composer, this.changedFlags);
                break;
            case 6:
                ProductDetailComposables.showProDiscoveryOverlay(this.title, this.action, composer, this.changedFlags);
                break;
            case 7:
                ProductDetailComposables.showCompactErrorContent(this.title, this.action, composer, this.changedFlags);
                break;
            case 8:
                FindTechnicianScreenKt.showLoadMoreErrorCard(this.title, this.action, composer, this.changedFlags);
                break;
            case 9:
                MessagesListScreenKt.showErrorState(this.title, this.action, composer, this.changedFlags);
                break;
            case 10:
                AddressScreenKt.showErrorState(this.title, this.action, composer, this.changedFlags);
                break;
            case 11:
                GlobalOverlayKt.ErrorContentUpdate(this.title, this.action, composer, this.changedFlags);
                break;
            case 12:
                AppNavGraph.showPlaceholder(this.title, this.action, composer, this.changedFlags);
                break;
            case 13:
                AccountKt.verificationNudgeCardAt(this.title, this.action, composer, this.changedFlags);
                break;
            case 14:
                updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ApplicationSettingsScreenKt.AppTopBar(this.title, this.action, composer, updateChangedFlags0);
                break;
            case 15:
                updateChangedFlags0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                ObteTecComposables.FullScreenImageDialog(this.title, this.action, composer, updateChangedFlags0);
                break;
            default:
                // Negative indices and indices above 15 all end here, showing the notification
                // load error with the captured title and action.
                NotificationScreenKt.notificationLoadError(this.title, this.action, composer, this.changedFlags);
                break;
        }
        // The chosen composable's result is not used; invoke always yields Unit.
        return Unit.INSTANCE;
    }
}
