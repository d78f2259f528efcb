/*
 * Wraps three screen content blocks behind one Function3, so each can be handed to a layout that
 * supplies a scope. Each constructor fixes kind and spreads its arguments over shared slots.
 * invoke casts them back and calls the auth sheet content, the seller dashboard content or the
 * listing tabs with the scope, composer and change int. Slot types differ by kind, so each
 * constructor must match its branch in invoke.
 */
package app.authentication.presentation;

import lambdas.CategoryGridContent;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.UriHandler;

import app.account.theme.NeededColors;
import app.runtime.FunctionAdapter;
import app.chart.SellerDashboardScreenKt;
import app.listing_screen.ui.ListingScreenKt;
import coroutines.CoroutineScope;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function3 {
    public final int kind;
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    /**
     * The only slot typed as State; all three kinds put a State here, so it is passed without a
     * cast.
     */
    public final State state;
    public final Object value4;
    public final Object value5;
    public final Object value6;
    public final Object value7;
    public final Object value8;
    public final Object value9;

    /**
     * kind 2: value0 is the grid content, value1 and value3 are callbacks, value2 is an adapter,
     * and value4 to value9 are States.
     */
    public ScreenLambda(CategoryGridContent value0, Function1 value1, FunctionAdapter value2, Function1 value3, State state, State value4, State value5, State value6, State value7, State value8, State value9) {
        this.kind = 2;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.state = state;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // kind 0 expects a ColumnScope and reads value9 as the UriHandler; a mismatch
                // throws ClassCastException.
                unit = AuthSheetKt.sheetContent((String) this.value0, (String) this.value1, (Brush) this.value2, this.state, (CoroutineScope) this.value3, (AuthenticationViewModel) this.value4, (SheetState) this.value5, (Context) this.value6, (Function0) this.value7, (Function0) this.value8, (UriHandler) this.value9, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
            case 1:
                // Here state is passed second, right after the view model, matching where the kind
                // 1 constructor stores it.
                unit = SellerDashboardScreenKt.screenContent((SellerDashboardViewModel) this.value0, this.state, (State) this.value1, (NeededColors) this.value2, (State) this.value3, (State) this.value4, (State) this.value5, (State) this.value6, (State) this.value7, (State) this.value8, (Function1) this.value9, (PaddingValues) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
            // Reached by kind 2 and by any value other than 0 or 1; the scope must be an
            // AnimatedVisibilityScope.
            default:
                unit = ListingScreenKt.mainSuccessTabs((CategoryGridContent) this.value0, (Function1) this.value1, (FunctionAdapter) this.value2, (Function1) this.value3, this.state, (State) this.value4, (State) this.value5, (State) this.value6, (State) this.value7, (State) this.value8, (State) this.value9, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
                break;
        }
        return unit;
    }

    /**
     * kind 0: two Strings, a Brush, a coroutine scope, the view model, the sheet state, a context,
     * two Function0 callbacks and the UriHandler.
     */
    public ScreenLambda(String value0, String value1, Brush value2, State state, CoroutineScope value3, AuthenticationViewModel value4, SheetState value5, Context value6, Function0 value7, Function0 value8, UriHandler value9) {
        this.kind = 0;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.state = state;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
    }

    /**
     * kind 1: the view model, a color set in value2, eight States (state, value1 and value3 to
     * value8) and one Function1 callback in value9.
     */
    public ScreenLambda(SellerDashboardViewModel value0, State state, State value1, NeededColors value2, State value3, State value4, State value5, State value6, State value7, State value8, Function1 value9) {
        this.kind = 1;
        this.value0 = value0;
        this.state = state;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
    }
}
