/*
 * Implements a three-argument Compose lambda whose body is chosen by an index fixed at
 * construction. Each call casts the Composer and the changed-flags int, then forwards them with
 * the receiver, the stored string and the one-argument callback to one of four composable
 * functions.
 */
package com.zalrotor.app.savedItems;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.accounts.ui.AccountKt;

import app.location.compose.LocationScreens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Compose-lambda bodies taking a string and a callback, dispatched by index. */
public final class SavedItemCardLambda implements Function3 {
    public final int index;
    public final String productId;
    public final Function1 onAction;

    public SavedItemCardLambda(String productId, Function1 onAction) {
        // The two-argument constructor always selects case 2, the email verification notice card.
        this.index = 2;
        this.productId = productId;
        this.onAction = onAction;
    }

    public SavedItemCardLambda(String productId, Function1 onAction, int index) {
        this.index = index;
        this.productId = productId;
        this.onAction = onAction;
    }

    @Override
    
    public final Object invoke(Object _this, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        // Indexes 0 and 2 cast the receiver to ColumnScope, while 1 and every other value cast it
        // to LazyItemScope, so a receiver of the wrong scope fails its cast.
        switch (index) {
            case 0: {
                return SavedItemsComposables.savedItemsColumnContent(productId, onAction, (ColumnScope) _this, composer, i);
            }
            case 1: {
                return LocationScreens.allCountyItem(productId, onAction, (LazyItemScope) _this, composer, i);
            }
            case 2: {
                return AccountKt.emailVerificationNoticeCard(productId, onAction, (ColumnScope) _this, composer, i);
            }
            // Every index other than 0, 1 or 2, negatives included, reaches this branch.
            default: {
                return AccountKt.accountScreenItem(productId, onAction, (LazyItemScope) _this, composer, i);
            }
        }
    }
}
