/*
 * Adapts a four-argument Compose content lambda to the checkout address step. Each call unpacks
 * the animated content scope, a Boolean, the Composer and a changed-flags int. It forwards them,
 * with the eight values captured at construction, to CheckoutScreenKt.addressStepContent and
 * returns whatever that call returns. The captured values stay fixed for the lambda's lifetime;
 * only the four call arguments change between invocations.
 */
package app.checkout.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.account.theme.AccountModuleColors;

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class AnimatedContentLambda implements Function4 {
    public final List items;
    public final Function5 onSelect;
    public final boolean enabled;
    public final MutableState selected;
    public final AccountModuleColors style;
    public final Function0 onAction;
    public final UserAddress address;
    public final Function1 onConfirm;

    public AnimatedContentLambda(MutableState selected, UserAddress userAddress, List items, AccountModuleColors accountModuleColors, Function0 onAction, Function1 onConfirm, Function5 onSelect, boolean enabled) {
        this.items = items;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.selected = selected;
        this.style = accountModuleColors;
        this.onAction = onAction;
        this.address = userAddress;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
        // The Boolean and Integer arguments are unboxed here, so a null or wrongly typed argument
        // throws before addressStepContent runs.
        boolean booleanValue = ((Boolean) p2).booleanValue();
        Composer composer = (Composer) p3;
        int intValue = ((Integer) p4).intValue();
        return CheckoutScreenKt.addressStepContent(this.items, this.onSelect, this.enabled, this.selected, this.style, this.onAction, this.address, this.onConfirm, animatedContentScope, booleanValue, composer, intValue);
    }
}
