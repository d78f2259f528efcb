/*
 * Replays the home screen composable with a fixed set of arguments. The constructor stores the two
 * animation scopes, three callbacks, the snackbar host, three view models, a top padding and three
 * int masks. invoke passes them all back along with whichever Composer the caller supplies. Only
 * the first mask is altered between capture and use.
 */
package app.home.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.accounts.AccountsViewModel;
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.messages.presentation.MessageListViewModel;

/**
 * Captures every argument of one ZalrotorHome_J1qPv4o call so invoke can repeat that call later with
 * whatever Composer it is handed.
 */
public final class ZalrotorHomeComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onNavigate;
    public final kotlin.jvm.functions.Function0 $onOpenCart;
    public final kotlin.jvm.functions.Function0 $onOpenMarket;
    /**
     * The two changed masks and the default mask travel with the other captured arguments. They
     * are handed back to ZalrotorHome_J1qPv4o with only the processing done in invoke.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final AnimatedVisibilityScope $animatedVisibilityScope;
    public final AuthenticationViewModel $authViewModel;
    public final SharedTransitionScope $sharedTransitionScope;
    public final SnackbarHostState $snackbarHostState;
    /**
     * Kept as a plain float with no unit attached here, and passed on as is.
     */
    public final float $topPadding;
    public final ZalrotorViewModel $viewModel;
    public final AccountsViewModel $accountsViewModel;
    public final MessageListViewModel $messageListViewModel;

    /**
     * Parameter order matches the argument order of ZalrotorHome_J1qPv4o, not the field declaration
     * order; keep the two in step when adding arguments.
     */
    public ZalrotorHomeComposable(SharedTransitionScope sharedTransitionScope, AnimatedVisibilityScope animatedVisibilityScope, kotlin.jvm.functions.Function1 onNavigate, kotlin.jvm.functions.Function0 onOpenMarket, kotlin.jvm.functions.Function0 onOpenCart, SnackbarHostState snackbarHostState, AuthenticationViewModel authenticationViewModel, MessageListViewModel messageListViewModel, AccountsViewModel accountsViewModel, float topPadding, ZalrotorViewModel zalrotorViewModel, int changed, int changed1, int defaultFlags) {
        this.$sharedTransitionScope = sharedTransitionScope;
        this.$animatedVisibilityScope = animatedVisibilityScope;
        this.$onNavigate = onNavigate;
        this.$onOpenMarket = onOpenMarket;
        this.$onOpenCart = onOpenCart;
        this.$snackbarHostState = snackbarHostState;
        this.$authViewModel = authenticationViewModel;
        this.$messageListViewModel = messageListViewModel;
        this.$accountsViewModel = accountsViewModel;
        this.$topPadding = topPadding;
        this.$viewModel = zalrotorViewModel;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // p1 is ignored and only the Composer is read from the call; a p0 that is not a Composer
        // throws ClassCastException.
        Composer composer = (Composer) p0;
        // The first mask gets its lowest bit set before updateChangedFlags; that is the bit other
        // composables here pass to shouldExecute as changed & 1. The second mask goes through
        // updateChangedFlags unmodified, and the default mask is passed exactly as captured.
        // Example: a captured changed of 6 becomes 7 before updateChangedFlags sees it.
        HomeScreenKt.ZalrotorHome_J1qPv4o(this.$sharedTransitionScope, this.$animatedVisibilityScope, this.$onNavigate, this.$onOpenMarket, this.$onOpenCart, this.$snackbarHostState, this.$authViewModel, this.$messageListViewModel, this.$accountsViewModel, this.$topPadding, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
