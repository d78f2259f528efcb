/*
 * Adapts four OrderHistoryKt and CategoryScreenKt calls to a two-argument function that takes a
 * Composer and a second argument; kind picks the call, and index goes in as its int argument.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import androidx.compose.runtime.Composer;

import app.category.ui.CategoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ChipStyle;

public final class ComposeActionLambda implements Function2 {

    public final ChipStyle resources;
    public final int index;
    public final int kind; // Distinguishes the four cases

    // Constructor for similar pattern: (index, resources)
    public ComposeActionLambda(int index, ChipStyle resources) {
        // The (index, resources) constructor always selects the default branch, filterDrawerBadge.
        this.kind = 3;
        this.index = index;
        this.resources = resources;
    }

    // Constructor for similar pattern: (resources, index)
    public ComposeActionLambda(ChipStyle resources, int index, int kind) {
        this.kind = kind;
        this.resources = resources;
        this.index = index;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        // Kinds 0 to 2 ignore the second argument and return Unit; for example, kind 2 with index
        // 5 calls Header(resources, composer, 5).
        switch (kind) {
            case 0:
                int i = index;
                OrderHistoryKt.LoadingSection(resources, composer, i);
                break;

            case 1:
                int i1 = index;
                OrderHistoryKt.AnimatedBackground(resources, composer, i1);
                break;

            case 2:
                int i2 = index;
                OrderHistoryKt.Header(resources, composer, i2);
                break;

            // Kind 3, and any value outside 0 to 2, unboxes the second argument as flags and
            // returns the result of filterDrawerBadge.
            default:
                int flags = ((Integer) var2).intValue();
                return CategoryScreenKt.filterDrawerBadge(index, resources, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
