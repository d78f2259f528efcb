/*
 * Packs two arguments and a changed-flags value into one object that Compose can call back with a
 * composer, so many two-argument composables across the app can share one class. The kind, fixed
 * at construction, picks which composable invoke calls and how the two stored objects are cast.
 * The casts only succeed if the creator paired each kind with arguments of the matching types.
 * Each invoke runs the chosen composable once and returns Unit.
 */
package app.selling.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.accounts.ui.AccountKt;
import app.accounts.ui.AccountSettingsKt;
import app.accounts.ui.BlockedUsersScreenKt;
import app.accounts.ui.TierDisplayData;
import app.cart.CartScreenKt;
import app.category.ui.CategoryScreenKt;
import app.category.ui.PaginationState;
import app.obteTec.presentation.ObteTecComposables;
import app.filters.FilterMainScreen;
import app.listing_screen.ui.ListingScreenKt;
import app.memorygame.GameItem;
import app.memorygame.GameShowcaseKt;
import app.messages.ui.ConversationScreenKt;
import app.messages.ui.MessagesListScreenKt;
import app.notification.ui.NotificationScreenKt;
import app.notification.ui.UiNotification;
import app.technician.find.FindTechnicianScreenKt;
import app.technician.find.SpecializationPickerKt;
import app.ui.team.TeamManagementScreenKt;

import com.zalrotor.app.accounts_management.AccountsViewModel;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.community.data.repository.BlockedUser;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.databaseRepositories.product_repository.ObteTecItem;
import com.zalrotor.app.messages.model.ConversationSummary;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.selling.data.TeamMember;
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel;
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation;
import com.zalrotor.app.technician.TechnicianPro;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    /**
     * Kinds 0 to 17 each map to a specific composable, and any other value falls to the cart
     * quantity button.
     */
    public final int kind;
    /**
     * Its real type depends on kind, for example a TeamInvitation for kind 2 or a String for kind
     * 14.
     */
    public final Object first;
    public final Object second;
    /**
     * These are the flags captured when the object was built, and invoke uses them instead of the
     * value Compose passes in.
     */
    public final int changedFlags;

    /**
     * Kind is the last parameter although it is the first field, so callers pass the two
     * arguments, then the flags, then the kind.
     */
    public DispatchComposable(Object first, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Only the composer is used, cast from the first argument, and the second argument from
     * Compose is ignored.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Kind 0 expects a SellerSettingsState and a SellerSettingsViewModel, and a mismatched
            // pair throws ClassCastException at these casts.
            case 0:
                SellerSettingsScreenKt.sellerProfileContent(
                    (SellerSettingsState) first,
                    (SellerSettingsViewModel) second,
                    (Composer) composer,
                    changedFlags
                );
                break;
            case 1:
                ListingScreenKt.sectionWrapper(
                        (Function2) first,
                        (Function2) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            // Kinds 2, 3, 4, 5, 7, 9, 11, 13 and 17 share one shape: a data item first and a
            // no-argument callback second, with the stored flags passed as they are.
            case 2:
                TeamManagementScreenKt.showPendingInviteCard(
                        (TeamInvitation) first,
                        (Function0) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            case 3:
                TeamManagementScreenKt.drawTeamMemberCard(
                       (TeamMember)first,
                       (Function0)second,
                       (Composer) composer,
                       changedFlags
                );
                break;
            case 4:
                FindTechnicianScreenKt.showTechnicianProCard(
                        (TechnicianPro) first,
                        (Function0) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            case 5:
                SpecializationPickerKt.showRepairTypeCard(
                        (Specialization) first,
                        (Function0) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            case 6:
                CategoryScreenKt.showPriceRangeSection(
                        (Map) first,
                        (Function2) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            case 7:
                CategoryScreenKt.showPaginationFooter(
                        (PaginationState) first,
                        (Function0) second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            // Kinds 8, 10, 14, 15, 16 and the default set the low force bit on the stored flags
            // before updateChangedFlags, so the callee runs its body instead of skipping. For
            // example, stored flags 6 become updateChangedFlags(7). The other kinds pass the
            // stored flags unchanged.
            case 8:
                ConversationScreenKt.ConversationScreen(
                        (ZalrotorRoute.ConversationRoute) first,
                        (Function0) second,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;

            case 9:
                MessagesListScreenKt.showConversationItem(
                        (ConversationSummary) first,
                        (Function0) second,
                        (Composer) composer,
                        changedFlags
                );
                break;

            case 10:
                AccountKt.IdentitySelectionSheet(
                        (Function0)first,
                        (AccountsViewModel)second,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags|1)
                );
                break;
            case 11:
                AccountKt.tierChipWithExpiry(
                        (TierDisplayData)first,
                        (Function0)second,
                        (Composer) composer,
                        changedFlags
                );
                break;
            // Kinds 12, 15 and 16 take a one-argument callback as second, while kinds 1, 6 and 14
            // take a two-argument function there.
            case 12:
                AccountSettingsKt.showSellerTiers(
                        (WorkspaceStatus)first,
                        (Function1) second,
                        (Composer) composer,
                        changedFlags
                );
                break;

            case 13:
                BlockedUsersScreenKt.renderBlockedUserItemWithFlags(
                        (BlockedUser)first,
                        (Function0)second,
                        (Composer) composer,
                        changedFlags
                );
                break;

            case 14:
                FilterMainScreen.FilterSection(
                        (String)first,
                        (Function2)second,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
                );
                break;
            case 15:
                ObteTecComposables.CompactDeviceCard(
                        (ObteTecItem) first,
                        (Function1) second,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags|1)
                );
                break;

            case 16:
                GameShowcaseKt.GameCard(
                        (GameItem) first,
                        (Function1) second,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags|1)
                );
            // This break ends case 16, so it does not fall into case 17.
            break;
            case 17:
                NotificationScreenKt.notificationCard(
                        (UiNotification)first,
                        (Function0) second,
                        (Composer)composer,
                        changedFlags
                );
                break;
            // Any kind outside 0 to 17, including negative values, lands here and needs an
            // ImageVector and a Function0.
            default:
                CartScreenKt.QuantityButton(
                        (ImageVector) first,
                        (Function0) second,
                        (Composer)composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags|1)
                );
        }
        // The result is Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
