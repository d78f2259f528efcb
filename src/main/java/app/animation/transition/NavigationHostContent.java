/*
 * Composable content for the shared-transition scope that builds the whole navigation graph. The
 * constructor captures what the graph needs: the back stack, view models, drawer, snackbar host,
 * sheet and list state, layout values and navigation callbacks. invoke adds the
 * SharedTransitionScope, Composer and change flags supplied at composition time, forwards
 * everything in one call to buildNavGraph and returns its result.
 */
package app.animation.transition;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.navigation.AppNavGraphKt;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationHostContent implements Function3 {
    public final NavBackStack backStack;
    public final NeededViewModel neededViewModel;
    public final CommunityViewModel communityViewModel;
    public final Function1 onNavigate;
    public final float topPadding;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final Function0 onBack;
    public final AuthenticationViewModel authViewModel;
    public final Function0 onLogout;
    public final State uiState;
    public final SnackbarHostState snackbarHost;
    public final Function1 onOpenChat;
    public final Function1 onOpenDetail;
    public final Function2 showMessage;
    public final MutableState sheetVisible;
    public final State listState;
    /**
     * All fields are final and set once in the constructor, so every call on this instance uses
     * the same captured values. Changing one means building a new instance.
     */
    public final boolean isWide;

    /**
     * Parameters arrive in the order buildNavGraph takes them, except for the
     * SharedTransitionScope. That scope is known only at composition and goes between uiState and
     * onNavigate in that call.
     */
    public NavigationHostContent(NavBackStack navBackStack, Function0 callback0, State state, Function1 callback1, Function2 callback2, AuthenticationViewModel authenticationViewModel, Function0 callback02, DrawerState drawerState, CoroutineScope coroutineScope, boolean z, float f, SnackbarHostState snackbarHostState, Function1 callback12, CommunityViewModel communityViewModel, NeededViewModel neededViewModel, Function1 callback13, MutableState mutableState, State state2) {
        this.backStack = navBackStack;
        this.onBack = callback0;
        this.uiState = state;
        this.onNavigate = callback1;
        this.showMessage = callback2;
        this.authViewModel = authenticationViewModel;
        this.onLogout = callback02;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
        this.isWide = z;
        this.topPadding = f;
        this.snackbarHost = snackbarHostState;
        this.onOpenChat = callback12;
        this.communityViewModel = communityViewModel;
        this.neededViewModel = neededViewModel;
        this.onOpenDetail = callback13;
        this.sheetVisible = mutableState;
        this.listState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) obj;
        Composer composer = (Composer) obj2;
        // The change flags arrive boxed and are unboxed here, so a null value would throw
        // NullPointerException.
        int intValue = (Integer) obj3;
        // The transition scope is passed fourth, after uiState, to match buildNavGraph's
        // parameters; the composer and flags go last, following the Compose calling convention.
        Object returnTransitionRelyingOnMovieClockReference = AppNavGraphKt.buildNavGraph(this.backStack, this.onBack, this.uiState, sharedTransitionScope, this.onNavigate, this.showMessage, this.authViewModel, this.onLogout, this.drawerState, this.scope, this.isWide, this.topPadding, this.snackbarHost, this.onOpenChat, this.communityViewModel, this.neededViewModel, this.onOpenDetail, this.sheetVisible, this.listState, composer, intValue);
        return returnTransitionRelyingOnMovieClockReference;
    }
}
