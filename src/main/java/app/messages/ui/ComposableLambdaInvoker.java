/*
 * Adapts thirty composable bodies from several classes to the single Kotlin Function3 shape,
 * choosing one by the kind fixed at construction. Each call casts the first argument to the
 * receiver the chosen body expects (a RowScope, LazyItemScope, AnimatedVisibilityScope or a
 * ZalrotorRoute subtype), casts the second to Composer, and unboxes the third as the int change
 * flags. The invoker holds no state beyond kind, so one instance can be reused. For example,
 * MessageListComposableSingletons wraps kinds 0 and 1 in its find-someone and retry text lambdas.
 */
package app.messages.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountComposables;
import app.accounts.ui.AccountSettingsComposablesKt;
import app.accounts.ui.ApplicationSettingsComposables;
import app.accounts.ui.BlockedUsersComposables;
import app.address.ui.AddressScreenComposables;
import app.composables.SingletonComposables;
import app.userprofile.ComposableLambdaHolder;
import com.zalrotor.app.navigation.ComposableSingletons;
import com.zalrotor.app.navigation.ZalrotorRoute;
import kotlin.jvm.functions.Function3;

/**
 * Dispatches three-argument composable lambdas by kind.
 */
public final class ComposableLambdaInvoker implements Function3 {

    /**
     * Selects the target body. Values 0 to 28 map to explicit cases; every other value, negatives
     * included, falls to the default branch, so an out-of-range kind renders the filter content
     * rather than throwing.
     */
    public final int kind;
    public ComposableLambdaInvoker(int kind) { this.kind = kind; }

    /**
     * Returns whatever the target returns. A receiver of the wrong type throws ClassCastException
     * before the target runs, and a null third argument throws NullPointerException on unboxing.
     * Changing a kind's target means the first argument its callers pass must change with it.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            // Kinds 0 and 1 are the ones MessageListComposableSingletons builds for its
            // findSomeoneTextLambda and retryTextLambda; both expect a RowScope.
            case 0: return MessageListComposableSingletons.findSomeoneText((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1: return MessageListComposableSingletons.retryText((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2: return AddressScreenComposables.invokeEmptyRowContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3: return AddressScreenComposables.invokeDismissButton((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // LazyItemScope receivers (kinds 4, 6, 22, 23, 24 and the default) must come from a
            // lazy list item; passing a RowScope to these kinds fails the cast.
            case 4: return AddressScreenComposables.invokeLazyItemSpacer((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5: return AddressScreenComposables.invokeAddFirstAddressText((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6: return AddressScreenComposables.invokeLazyItemGap((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7: return AddressScreenComposables.invokeTryAgainText((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8: return AddressScreenComposables.invokeCancelText((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9: return AddressScreenComposables.invokeAddNewButton((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kinds 10 to 12 take an instance of the matching ZalrotorRoute subtype rather than a
            // layout scope.
            case 10: return ComposableSingletons.memoryMatchContent((ZalrotorRoute.MemoryMatch) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11: return ComposableSingletons.techForumContent((ZalrotorRoute.TechForum) p1, (Composer) p2, ((Integer) p3).intValue());
            case 12: return ComposableSingletons.testRouteContent((ZalrotorRoute.TestRoute) p1, (Composer) p2, ((Integer) p3).intValue());
            case 13: return ComposableLambdaHolder.rowContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14: return AccountComposables.VerifyContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15: return AccountComposables.SignInContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16: return AccountComposables.CreateAccountContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17: return AccountSettingsComposablesKt.upgradeContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            // Kind 18 is the only case that receives an AnimatedVisibilityScope.
            case 18: return AccountSettingsComposablesKt.linearProgressContent((AnimatedVisibilityScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 19: return AccountSettingsComposablesKt.updateSpecializationContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 20: return AccountSettingsComposablesKt.disableShortcutContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 21: return AccountSettingsComposablesKt.enableShortcutContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 22: return AccountSettingsComposablesKt.switchWorkspaceContent((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 23: return AccountSettingsComposablesKt.spacerContent((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 24: return AccountSettingsComposablesKt.spacerContentAlt((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 25: return AccountSettingsComposablesKt.switchLabelContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 26: return ApplicationSettingsComposables.SwitchToLightContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 27: return BlockedUsersComposables.UnblockContent((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 28: return SingletonComposables.invokeLambda((RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default: return app.filters.FilterMainTestComposables.customerReviewsFilterContent((LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
