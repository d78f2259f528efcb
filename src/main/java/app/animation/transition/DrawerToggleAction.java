/*
 * Click action that launches a coroutine in the given scope to act on a navigation drawer, without
 * waiting for it. Mode 0 launches the coroutine built with variant 1, and any other mode uses
 * variant 0.
 */
package app.animation.transition;

import androidx.compose.material3.DrawerState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class DrawerToggleAction implements Function0 {
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final int mode;

    public DrawerToggleAction(int mode, DrawerState drawerState, CoroutineScope coroutineScope) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // launch returns at once, using the default start and no extra context. invoke
                // therefore returns Unit while the coroutine is still running in the scope.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DrawerToggleCoroutine(this.drawerState, 1));
                return kotlin.Unit.INSTANCE;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DrawerToggleCoroutine(this.drawerState, 0));
                return kotlin.Unit.INSTANCE;
        }
    }
}
