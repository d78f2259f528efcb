/*
 * Captures every argument of one CheckoutScreen call so that invoking it with a Composer runs
 * CheckoutScreen again with the same values. The changedArg passed to invoke is ignored; only the
 * stored flag words are used.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields mirror CheckoutScreen's parameters one for one, in the same order, and are passed
 * back by position.
 */
public final class CheckoutScreenContent implements Function2 {
    public final CheckoutUiState uiState;
    public final Function1 callbacks;
    public final Function0 onProceed;
    public final Function0 onDismiss;
    public final Function1 onSelectAddress;
    public final Function1 onRemoveItem;
    public final Function0 onNavigateBack;
    public final Function0 onConfirm;
    public final Function1 onPhoneChanged;
    public final ya.t_2 onPaymentIntent;
    public final Function0 onDeliveryOption;
    public final Function1 onAddNew;
    public final Function0 onSaveAddress;
    public final Function1 onRefresh;
    public final Modifier modifier;
    /**
     * These are two changed-flag words and a third int. The first two are adjusted in invoke;
     * flags is passed through as is.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    public CheckoutScreenContent(CheckoutUiState uiState, Function1 callbacks, Function0 onProceed, Function0 onDismiss, Function1 onSelectAddress, Function1 onRemoveItem, Function0 onNavigateBack, Function0 onConfirm, Function1 onPhoneChanged, ya.t_2 onPaymentIntent, Function0 onDeliveryOption, Function1 onAddNew, Function0 onSaveAddress, Function1 onRefresh, Modifier modifier, int changedFlags, int changedFlags2, int flags) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.onProceed = onProceed;
        this.onDismiss = onDismiss;
        this.onSelectAddress = onSelectAddress;
        this.onRemoveItem = onRemoveItem;
        this.onNavigateBack = onNavigateBack;
        this.onConfirm = onConfirm;
        this.onPhoneChanged = onPhoneChanged;
        this.onPaymentIntent = onPaymentIntent;
        this.onDeliveryOption = onDeliveryOption;
        this.onAddNew = onAddNew;
        this.onSaveAddress = onSaveAddress;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    /**
     * composerArg must be a Composer, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first word gets its lowest bit set before updateChangedFlags. The second goes
        // through updateChangedFlags alone, and flags is not transformed at all.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        CheckoutScreenKt.CheckoutScreen(this.uiState, this.callbacks, this.onProceed, this.onDismiss, this.onSelectAddress, this.onRemoveItem, this.onNavigateBack, this.onConfirm, this.onPhoneChanged, this.onPaymentIntent, this.onDeliveryOption, this.onAddNew, this.onSaveAddress, this.onRefresh, this.modifier, composer, changed, changed2, this.flags);
        // Always returns Unit, whatever CheckoutScreen does.
        return Unit.INSTANCE;
    }
}
