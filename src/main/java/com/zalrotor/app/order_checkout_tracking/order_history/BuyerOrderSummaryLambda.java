/*
 * Wraps a Compose call for one BuyerOrderSummary as a two-argument function that takes the
 * Composer and an Integer and returns whatever the chosen OrderHistoryKt function returns.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;

import kotlin.jvm.functions.Function2;

import theme.ChipStyle;

public final class BuyerOrderSummaryLambda implements Function2 {
    public final int kind;
    public final ChipStyle resources;
    public final BuyerOrderSummary buyerOrderSummary;

    public BuyerOrderSummaryLambda(ChipStyle resources, BuyerOrderSummary buyerOrderSummary, int kind) {
        this.kind = kind;
        this.resources = resources;
        this.buyerOrderSummary = buyerOrderSummary;
    }

    @Override
    public final Object invoke(Object keyObj, Object unchangedObj) {
        Composer composer = (Composer) keyObj;
        // The second argument is unboxed and passed on as the int parameter of the chosen
        // function.
        int unchanged = (Integer) unchangedObj;
        switch (kind) {
            case 0:
                return OrderHistoryKt.ExpandedDetailsItem(resources, buyerOrderSummary, composer, unchanged);
            // Every kind other than 0, not only 1, reaches ExpandedDetailsAction.
            default:
                return OrderHistoryKt.ExpandedDetailsAction(resources, buyerOrderSummary, composer, unchanged);
        }
    }
}
