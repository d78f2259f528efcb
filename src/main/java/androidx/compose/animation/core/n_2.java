/*
 * Packs one of thirteen composable calls into a single Function2 object, chosen by lambdaIndex, so
 * a caller can hold a deferred call and later run it with a Composer and a changed value. The
 * constructors store up to five untyped arguments plus a changedFlags int. invoke then switches on
 * lambdaIndex, casts each slot to the parameter type of the selected target and forwards the
 * Composer. No field is reassigned after construction, so one instance can be invoked repeatedly
 * with the same captured arguments.
 */
package androidx.compose.animation.core;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.accounts.ui.AccountSettingsKt;
import app.account.theme.AccountModuleColors;
import app.address.ui.AddressScreenKt;
import app.community.detail.CommunityPostDetailScreenKt;
import app.community.nav.NavRoute;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.selling.myProducts.InventoryOverview;
import app.selling.myProducts.MyProductsComposables;
import app.priberex.ui.NeededScreenKt;
import app.ordermanagement.OrderManagementKt;
import app.coroutines.PayoutSettingsScreenKt;

import com.zalrotor.app.authentication.ContentConfig;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;
import com.zalrotor.app.payment.data.model.PayoutMethodFormState;

import kotlin.Unit;

import java.util.List;

public final class n_2 implements Function2 {
    /**
     * The five slots are typed Object and their meaning depends on lambdaIndex. A wrong object
     * type is not caught at construction; it only fails with a ClassCastException when invoke
     * reaches the cast for that slot.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;
    /**
     * Cases 0–2 pass changedFlags as a separate argument. Cases 3, 4, 5, 8 and 9 pass it unchanged
     * as the int after the Composer. Cases 6, 7, 10, 11 and the default branch set its lowest bit
     * and run it through updateChangedFlags first.
     */
    public final int changedFlags;
    /**
     * Selects the switch branch in invoke. Values 0 to 11 have their own cases, and every other
     * value, negative ones included, falls through to the default branch.
     */
    public final int lambdaIndex;

    /**
     * Takes arguments in slot order first to fifth, so the caller must put each target argument in
     * the slot its case reads. Case 8, for instance, reads third and fourth as its first two
     * arguments and first and second as its third and fourth.
     */
    public n_2(Object first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    // Always builds the ComposableLambdaImpl variant.
    public n_2(ComposableLambdaImpl first, Object third, Object fourth, Object second, Object fifth, int changedFlags) {
        // The parameter order first, third, fourth, second, fifth matches the argument order that
        // case 2 passes, so values arrive in the order that call takes them.
        this.lambdaIndex = 2;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.lambdaIndex) {
            case 0:
                // Cases 0–2 pass both the stored flags and the incoming changed value, which must
                // be an Integer. Later cases never read changed and return the shared Unit.INSTANCE instead
                // of the callee's result.
                return TransitionKt.b((Transition) this.first, (Transition.TransitionAnimationState) this.second, this.third, this.fourth, (FiniteAnimationSpec) this.fifth, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // All five slots must hold Function2 instances here. As in cases 0 and 2, the
                // callee's own return value is handed back unchanged.
                return ListItemKt.b((Function2) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Function2) this.fifth, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.first, this.third, this.fourth, this.second, this.fifth, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // The stored changedFlags reach this target exactly as given to the constructor,
                // with no bit set or adjusted.
                PayoutSettingsScreenKt.renderBankForm((PayoutMethodFormState) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (AccountModuleColors) this.fifth, (Composer) composer, this.changedFlags);
                return Unit.INSTANCE;
            case 4:
                OrderHistoryKt.ExpandedDetails((BuyerOrderSummary) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (AccountModuleColors) this.fifth, (Composer) composer, this.changedFlags);
                return Unit.INSTANCE;
            case 5:
                MyProductsComposables.inventoryOverviewCard((InventoryOverview) this.first, (String) this.second, (String) this.third, (String) this.fourth, (ContentConfig) this.fifth, (Composer) composer, this.changedFlags);
                return Unit.INSTANCE;
            case 6:
                // Setting the lowest bit means updateChangedFlags receives 7 for stored flags of
                // 6, and 1 for stored flags of 0, so its input is never zero in this branch.
                OrderManagementKt.CustomOrderManagementTopBar((String) this.first, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, (TopAppBarScrollBehavior) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                CommunityScreenKt.ReplyRow((CommunityReply) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (CommunityThemeColors) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                // Slot names do not follow argument position here. The target's first two
                // arguments come from third and fourth, and its third and fourth from first and
                // second, which a caller of the general constructor must mirror.
                CommunityPostDetailScreenKt.updateDetailScreen((NavRoute) this.third, (Function0) this.fourth, (String) this.first, (Function1) this.second, (Function0) this.fifth, (Composer) composer, this.changedFlags);
                return Unit.INSTANCE;
            case 9:
                AddressScreenKt.showAddressList((List) this.first, (String) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Composer) composer, this.changedFlags);
                return Unit.INSTANCE;
            case 10:
                AccountSettingsKt.ProfileSelectionScreen((SharedTransitionScope) this.first, (Function1) this.second, (Function0) this.third, (AnimatedVisibilityScope) this.fourth, (String) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                AccountSettingsKt.WorkspaceSwitcherSheet((List) this.first, (WorkspaceStatus) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for any lambdaIndex not matched above, including negative values and
                // anything above 11. The fifth slot must be a Function2 and the third a
                // NeededViewModel.
                NeededScreenKt.StandaloneNeededScreen((ZalrotorRoute.StandaloneNeededScreen) this.first, (Function0) this.second, (NeededViewModel) this.third, (Function1) this.fourth, (Function2) this.fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
