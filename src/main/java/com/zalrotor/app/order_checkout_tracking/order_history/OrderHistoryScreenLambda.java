/*
 * Adapts two screen bodies to a three-argument function: kind 0 calls
 * OrderHistoryKt.OrderHistoryScreenBody with padding, and kind 1 calls
 * ListingScreenKt.AnimatedListingContent with an animated visibility scope. Each constructor
 * spreads its ten captured values over the same loosely typed fields, and invoke casts them back
 * by kind before forwarding them with the Composer and flags. The field names follow neither
 * variant's meaning, so each constructor and the matching invoke branch must be kept in step.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.listing_screen.ui.ListingScreenKt;

import theme.ChipStyle;
import app.account.theme.NeededColors;

public final class OrderHistoryScreenLambda implements Function3 {

    public final int kind;
    /**
     * These Object-typed fields hold different types per kind; only the invoke branch for the same
     * kind knows how to cast them.
     */
    public final Object lambdaState;
    public final Function1 innerLambda;
    public final Object viewModel;
    public final State listState;
    public final Object sheetState;
    public final State fabState;
    public final State dialogState;
    public final State listingState;
    public final Object hubLambda;
    public final Object summaryState;

    // Constructor for the first variant
    public OrderHistoryScreenLambda(ChipStyle chipStyle, OrdersHistoryViewmodel ordersHistoryViewmodel,
                                    Function1 callback1, CoroutineScope coroutineScope,
                                    MutableState mutableState, State state,
                                    NeededColors neededColors, MutableState mutableState2,
                                    SnackbarHostState snackbarHostState, MutableState mutableState3) {
        // Kind 0 stores the coroutine scope in sheetState, the colors in summaryState and the
        // snackbar host in hubLambda; invoke undoes exactly this mapping.
        this.kind = 0;
        this.lambdaState = chipStyle;
        this.viewModel = ordersHistoryViewmodel;
        this.innerLambda = callback1;
        this.sheetState = coroutineScope;
        this.fabState = mutableState;
        this.listState = state;
        this.summaryState = neededColors;
        this.dialogState = mutableState2;
        this.hubLambda = snackbarHostState;
        this.listingState = mutableState3;
    }

    // Constructor for the second variant
    public OrderHistoryScreenLambda(Function3 lambdaState, Function1 innerLambda, fb.g_2 viewModel,
                                    State listState, Function1 sheetState,
                                    State fabState, State dialogState,
                                    State listingState, State snackIconLambda, State hubLambda) {
        // Kind 1 stores its arguments in declared order, with snackIconLambda landing in
        // summaryState.
        this.kind = 1;
        this.lambdaState = lambdaState;
        this.innerLambda = innerLambda;
        this.viewModel = viewModel;
        this.listState = listState;
        this.sheetState = sheetState;
        this.fabState = fabState;
        this.dialogState = dialogState;
        this.listingState = listingState;
        this.summaryState = snackIconLambda;
        this.hubLambda = hubLambda;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        switch (kind) {
            // These casts mirror the kind 0 constructor; a mismatch throws ClassCastException on
            // the first invoke.
            case 0: {
                ChipStyle chipStyle = (ChipStyle) lambdaState;
                OrdersHistoryViewmodel vm = (OrdersHistoryViewmodel) viewModel;
                CoroutineScope coroutineScope = (CoroutineScope) sheetState;
                MutableState mutableState = (MutableState) fabState;
                NeededColors neededColors = (NeededColors) summaryState;
                MutableState mutableState2 = (MutableState) dialogState;
                SnackbarHostState snackbarHostState = (SnackbarHostState) hubLambda;
                MutableState mutableState3 = (MutableState) listingState;

                // The arguments arrive as PaddingValues, a Composer and a boxed Integer of flags.
                PaddingValues paddingValues = (PaddingValues) var1;
                Composer composer = (Composer) var2;
                int flags = ((Integer) var3).intValue();

                // Forwards the captured values in the constructor's parameter order, then padding,
                // composer and flags, and returns the callee's result.
                return OrderHistoryKt.OrderHistoryScreenBody(
                        chipStyle, vm, innerLambda, coroutineScope, mutableState,
                        listState, neededColors, mutableState2, snackbarHostState,
                        mutableState3, paddingValues, composer, flags);
            }
            default: {
                // Kind 1 casts back lambdaState, viewModel, sheetState and the last three states;
                // listState, fabState and dialogState are already State and pass on as they are.
                Function3 lambdaFn = (Function3) lambdaState;
                fb.g_2 vm = (fb.g_2) viewModel;
                Function1 sheetFn = (Function1) sheetState;
                State listingStateVal = (State) listingState;
                State summaryStateVal = (State) summaryState;
                State hubLambdaVal = (State) hubLambda;

                // Here the first argument is an AnimatedVisibilityScope instead of padding.
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) var1;
                Composer composer = (Composer) var2;
                int flags = ((Integer) var3).intValue();

                return ListingScreenKt.AnimatedListingContent(
                        lambdaFn, innerLambda, vm,
                        listState, sheetFn, fabState, dialogState,
                        listingStateVal, summaryStateVal, hubLambdaVal,
                        scope, composer, flags);
            }
        }
    }
}
