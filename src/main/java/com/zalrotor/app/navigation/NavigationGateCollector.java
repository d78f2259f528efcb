/*
 * Turns each navigation event from a flow into a change of screen, dispatching on the event's
 * type. Most events call the navigator function with a fixed route or one built from the event,
 * while back presses call onBackPressed instead. A clear-stack request is applied only while the
 * back stack holds just the loading route or when moving from welcome to home, so a restored stack
 * is not replaced; a logout reads the shared session state to choose its destination.
 */
package com.zalrotor.app.navigation;

import android.util.Log;

import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;

import app.auth.session.AppUiState;
import app.auth.session.BackPressedEvent;
import app.auth.session.ClearStackAndNavigateTo;
import app.auth.session.CompleteProfileEvent;
import app.auth.session.LoggedOutEvent;
import app.auth.session.NavigateHomeEvent;
import app.auth.session.NavigationEvent;
import app.auth.session.OnEmailVerificationRequired;
import app.auth.session.UpdatePasswordEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationGateCollector implements FlowCollector {
    /**
     * Read only to decide whether a ClearStackAndNavigateTo request should be honoured.
     */
    public final NavBackStack backStack;

    public final Function1 navigator;

    public final Function0 onBackPressed;

    public final State sessionState;

    public NavigationGateCollector(NavBackStack backStack, Function1 navigator, Function1 otherNavigator, Function0 onBackPressed, State sessionState) {
        this.backStack = backStack;
        this.navigator = navigator;
        this.onBackPressed = onBackPressed;
        this.sessionState = sessionState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        NavigationEvent navigationEvent = (NavigationEvent) value;
        boolean b = navigationEvent instanceof ClearStackAndNavigateTo;
        Function1 callback1 = this.navigator;
        if (b) {
            NavKey lastRoute = (NavKey) kotlin.collections.CollectionsKt.lastOrNull(this.backStack);
            // True only for a stack holding a single loading route. Example: [LoadingRoute] gives
            // true, while [LoadingRoute, HomeRoute] gives false because its size is 2.
            boolean isLoadingToAuth = this.backStack.size() == 1 && (kotlin.collections.CollectionsKt.firstOrNull(this.backStack) instanceof ZalrotorRoute.LoadingRoute);

            if (isLoadingToAuth || (lastRoute instanceof ZalrotorRoute.WelcomeRoute && ((ClearStackAndNavigateTo) navigationEvent).route instanceof com.zalrotor.app.navigation.ZalrotorRoute.HomeRoute)) {
                this.navigator.invoke(((ClearStackAndNavigateTo) navigationEvent).route);
            } else {
                // A restored stack takes priority over the request, which is only logged; the
                // boxed log result is discarded.
                Boxing.boxInt(Log.d("NavigationGate", "Ignoring ClearStackAndNavigateTo(" + ((ClearStackAndNavigateTo) navigationEvent).route + ") as backstack is already restored to: " + lastRoute));
            }
        } else if (navigationEvent instanceof BackPressedEvent) {
            this.onBackPressed.invoke();
        } else if (navigationEvent instanceof NavigateHomeEvent) {
            callback1.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
        } else if (navigationEvent instanceof LoggedOutEvent) {
            // The logging-out flag separates a deliberate logout, which goes to the welcome
            // screen, from any other logged-out event, which goes home.
            if (((AppUiState) this.sessionState.getValue()).isLoggingOut) {
                callback1.invoke(ZalrotorRoute.WelcomeRoute.INSTANCE);
            } else {
                callback1.invoke(ZalrotorRoute.HomeRoute.INSTANCE);
            }
        } else if (navigationEvent instanceof OnEmailVerificationRequired) {
            // The email from the event is carried into the verification route.
            callback1.invoke(new ZalrotorRoute.EmailVerificationRoute(((OnEmailVerificationRequired) navigationEvent).email));
        } else if (navigationEvent instanceof CompleteProfileEvent) {
            callback1.invoke(ZalrotorRoute.CompleteProfileRoute.INSTANCE);
        } else {
            if (!(navigationEvent instanceof UpdatePasswordEvent)) {
                androidx.media3.exoplayer.hls.playlist.a_2.d();
                return null;
            }
            callback1.invoke(ZalrotorRoute.UpdatePasswordRoute.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
