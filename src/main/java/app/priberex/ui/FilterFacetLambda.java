/*
 * Three-argument composable body that serves three different screens. Its four captured slots are
 * typed as Object or Function, and kind decides how each slot is cast. Kind 0 calls
 * neededRouteContent with a Function1, a String, a NeededViewModel, a Function2 and PaddingValues.
 * Kind 1 calls FilterSheetContent with a String, a Function2, a FilterFacet, a Function0 and a
 * ColumnScope. Any other kind calls cartBodyContent with a List, a Function0, a CartViewModel, a
 * Function0 and PaddingValues. The slot names fit only some of these uses, so go by the casts in
 * invoke.
 */
package app.priberex.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;

import java.util.List;

import app.cart.CartScreenKt;
import app.ui.filter.FilterBottomSheetKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilterFacetLambda implements Function3 {
    public final int kind;
    public final Object filter;
    public final Object query;
    public final Object cart;
    public final Function padding;

    /**
     * General constructor. Its values must match the casts of the chosen kind: for example, kind 0
     * needs a Function1 in filter and a NeededViewModel in cart. A mismatch is not caught here but
     * throws ClassCastException at the first invoke.
     */
    public FilterFacetLambda(Object filter, Object query, ViewModel cart, Function padding, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.query = query;
        this.cart = cart;
        this.padding = padding;
    }

    /**
     * Fixes kind 1 and declares each parameter with the exact type the filter-sheet branch casts
     * to, so a mismatch fails at compile time instead.
     */
    public FilterFacetLambda(String query, Function2 padding, FilterFacet filter, Function0 cart) {
        this.kind = 1;
        this.query = query;
        this.padding = padding;
        this.filter = filter;
        this.cart = cart;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (kind) {
            case 0: {
                return NeededScreenKt.neededRouteContent(
                        (Function1) filter,
                        (String) query,
                        (NeededViewModel) cart,
                        (Function2) padding,
                        (PaddingValues) a1,
                        (Composer) a2,
                        (Integer) a3
                );
            }
            case 1: {
                return FilterBottomSheetKt.FilterSheetContent(
                        (String) query,
                        (Function2) padding,
                        (FilterFacet) filter,
                        (Function0) cart,
                        (ColumnScope) a1,
                        (Composer) a2,
                        (Integer) a3
                );
            }
            // Used for every kind other than 0 and 1. Here filter must hold a List and query must
            // hold a Function0, not a String.
            default: {
                return CartScreenKt.cartBodyContent(
                        (List) filter,
                        (Function0) query,
                        (CartViewModel) cart,
                        (Function0) padding,
                        (PaddingValues) a1,
                        (Composer) a2,
                        (Integer) a3
                );
            }
        }
    }
}
