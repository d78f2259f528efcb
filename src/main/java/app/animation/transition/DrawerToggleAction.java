package app.animation.transition;

import androidx.compose.material3.DrawerState;

import de.b0_2;
import de.e0;
import app.functional.a_2;

/**
 * Mode 0 builds DrawerToggleCoroutine with a final argument of 1, and every other mode uses 0. The
 * same scope and drawer state are reused on every call.
 */
public final class DrawerToggleAction implements a_2 {
    public final b0_2 scope;
    public final DrawerState drawerState;
    public final int mode;

    public DrawerToggleAction(int i, DrawerState drawerState, b0_2 coroutineScope) {
        this.mode = i;
        this.scope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                e0.D(this.scope, null, null, new DrawerToggleCoroutine(this.drawerState, null, 1), 3);
                return ha.z.a;
            default:
                e0.D(this.scope, null, null, new DrawerToggleCoroutine(this.drawerState, null, 0), 3);
                return ha.z.a;
        }
    }
}
