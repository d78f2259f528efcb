/*
 * Renders a search screen for a navigation entry: mode 0 shows the search-in-universe screen and
 * any other mode shows the needed-item search, each with back, retry and navigate callbacks. The
 * entry is cast to the matching route class, and the screen function's result is returned
 * unchanged.
 */
package app.animation.transition;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.navigation.AppNavGraphKt;
import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchRouteContent implements Function3 {
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function1 onNavigate;
    public final int mode;

    public SearchRouteContent(Function0 callback0, Function0 callback02, Function1 callback1, int i) {
        this.mode = i;
        this.onBack = callback0;
        this.onRetry = callback02;
        this.onNavigate = callback1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A mode that does not match the entry's route class throws ClassCastException at the
        // cast. A null change-flags value throws NullPointerException when unboxed.
        switch (this.mode) {
            case 0:
                ZalrotorRoute.SearchInUniverseRoute searchInUniverseRoute = (ZalrotorRoute.SearchInUniverseRoute) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return AppNavGraphKt.searchInUniverseScreen(this.onBack, this.onRetry, this.onNavigate, searchInUniverseRoute, composer, intValue);
            default:
                ZalrotorRoute.SearchNeededRoute searchNeededRoute = (ZalrotorRoute.SearchNeededRoute) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return AppNavGraphKt.searchNeededScreen(this.onBack, this.onRetry, this.onNavigate, searchNeededRoute, composer2, intValue2);
        }
    }
}
