/*
 * Packages one dashboard content block as a three-argument function object that holds the view
 * model and five metric states. On invoke it casts the scope, composer and changed-flags
 * arguments, hands everything to one of two screen-level content functions, and returns whatever
 * that function returns. Which function runs is fixed when the object is built.
 */
package app.chart;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;

import kotlin.jvm.functions.Function3;

public final class DashboardContentLambda implements Function3 {
    public final State revenueState;
    public final State ordersState;
    public final State visitorsState;
    public final State phoneViewsState;
    public final State timesSeenState;
    public final SellerDashboardViewModel viewModel;
    // 0 renders the metric cards, 1 the comparison row.
    public final int classId;

    /**
     * The two constructors differ only in parameter order, and that order picks the branch: the
     * view model first gives id 0.
     */
    public DashboardContentLambda(SellerDashboardViewModel viewModel, State revenueState, State ordersState, State visitorsState, State phoneViewsState, State timesSeenState) {
        this.classId = 0;
        this.viewModel = viewModel;
        this.revenueState = revenueState;
        this.ordersState = ordersState;
        this.visitorsState = visitorsState;
        this.phoneViewsState = phoneViewsState;
        this.timesSeenState = timesSeenState;
    }

    /**
     * The states first and the view model third gives id 1. The fields end up holding the same
     * values either way.
     */
    public DashboardContentLambda(State revenueState, State ordersState, SellerDashboardViewModel viewModel, State visitorsState, State phoneViewsState, State timesSeenState) {
        this.classId = 1;
        this.revenueState = revenueState;
        this.ordersState = ordersState;
        this.viewModel = viewModel;
        this.visitorsState = visitorsState;
        this.phoneViewsState = phoneViewsState;
        this.timesSeenState = timesSeenState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The first argument must match the branch: a column scope for id 0 and an animated
        // visibility scope otherwise. A mismatch fails the cast with a ClassCastException.
        switch (this.classId) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // changedArg must be a non-null Integer. It is unboxed and passed on as the
                // caller's changed flags.
                int intValue = ((Integer) changedArg).intValue();
                return SellerDashboardScreenKt.metricCardsContent(this.viewModel, this.revenueState, this.ordersState, this.visitorsState, this.phoneViewsState, this.timesSeenState, columnScope, composer, intValue);
            }
            default: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SellerDashboardScreenKt.comparisonRowContent(this.revenueState, this.ordersState, this.viewModel, this.visitorsState, this.phoneViewsState, this.timesSeenState, animatedVisibilityScope, composer, intValue);
            }
        }
    }
}
