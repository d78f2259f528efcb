/*
 * Holds the arguments captured for a three-parameter composable slot and forwards them to one of
 * three rendering functions, together with the scope, composer and change flags supplied at call
 * time. The selector decides both the target function and how the untyped content and state fields
 * are cast. Selectors 0 and 1 treat them as a handler and two State objects for animated listing
 * sections. Any other value treats them as an order summary, its colors and its status for an
 * order-history item. Every branch passes the stamp through unchanged as the first argument.
 */
package app.listing_screen.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;

import app.account.theme.AccountModuleColors;
import app.runtime.FunctionAdapter;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotFunction implements Function3 {
    public final int selector;
    public final long stamp;
    /**
     * Typed as Object because its meaning depends on the selector, so a mismatch between the
     * selector and the stored types only fails at invoke time, with a ClassCastException.
     */
    public final Object content;
    public final Object stateOne;
    public final Object stateTwo;

    public ComposableSlotFunction(
        int selector,
        long stamp,
        Object content,
        Object stateOne,
        Object stateTwo
    ) {
        this.selector = selector;
        this.stamp = stamp;
        this.content = content;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (this.selector) {
            case 0:
                FunctionAdapter content = (FunctionAdapter)this.content;
                State uiState = (State)this.stateOne;
                State screenStateNullable = (State)this.stateTwo;
                AnimatedVisibilityScope $this$renderAnimatedSection = (AnimatedVisibilityScope)o1;
                Composer $composer = (Composer)o2;
                // Unboxing the change flags throws NullPointerException if o3 is null, before the
                // render call runs.
                int $changed = (Integer)o3;
                return ListingScreenKt.renderAnimatedSection(
                    this.stamp,
                    content,
                    uiState,
                    screenStateNullable,
                    $this$renderAnimatedSection,
                    $composer,
                    $changed
                );
            case 1:
                FunctionAdapter content2 = (FunctionAdapter)this.content;
                State uiState2 = (State)this.stateOne;
                State screenStateNullable2 = (State)this.stateTwo;
                AnimatedVisibilityScope $this$renderAnimatedCard = (AnimatedVisibilityScope)o1;
                Composer $composer2 = (Composer)o2;
                int $changed2 = (Integer)o3;
                return ListingScreenKt.renderAnimatedCard(
                    this.stamp,
                    content2,
                    uiState2,
                    screenStateNullable2,
                    $this$renderAnimatedCard,
                    $composer2,
                    $changed2
                );
            // Every selector other than 0 and 1 lands here, so the fields must hold an order
            // summary, colors and status, or the casts throw.
            default:
                BuyerOrderSummary order = (BuyerOrderSummary)this.content;
                AccountModuleColors colors = (AccountModuleColors)this.stateOne;
                OrderStatus status = (OrderStatus)this.stateTwo;
                ColumnScope $this$item = (ColumnScope)o1;
                Composer $composer3 = (Composer)o2;
                int $changed3 = (Integer)o3;
                return OrderHistoryKt.FloatingStatusIndicatorItem(
                    this.stamp,
                    order,
                    colors,
                    status,
                    $this$item,
                    $composer3,
                    $changed3
                );
        }
    }
}
