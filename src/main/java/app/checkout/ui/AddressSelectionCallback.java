/*
 * Handles a value picked on screen and returns Unit. Kind 0 takes an address and passes it to the
 * navigation callback. It then resets the shared checkout flags in CheckoutScreenKt and clears the
 * selected state. Any other kind takes a string, clears the selected state first, and then
 * navigates to an upgrade-to-seller route built from that string.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressSelectionCallback implements Function1 {
    public final int kind;
    public final Function1 onNavigate;
    public final MutableState selectedState;

    public AddressSelectionCallback(int kind, MutableState selectedState, Function1 onNavigate) {
        this.kind = kind;
        this.onNavigate = onNavigate;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                UserAddress address = (UserAddress) value;
                // getClass() on a null address throws NullPointerException here, before the
                // callback or any state change runs.
                address.getClass();
                this.onNavigate.invoke(address);
                // These are static fields, so every reader of CheckoutScreenKt sees readiness
                // false and a fresh address draft after this call, not just this screen.
                CheckoutScreenKt.checkoutReady = false;
                CheckoutScreenKt.addressDefaults = new CheckoutAddressDraft();
                Boolean selected = Boolean.FALSE;
                this.selectedState.setValue(selected);
                break;
            }
            case 1: {
                String text = (String) value;
                text.getClass();
                // Unlike kind 0, the selected state is cleared before navigation rather than after
                // it.
                Boolean selected = Boolean.FALSE;
                this.selectedState.setValue(selected);
                ZalrotorRoute.UpgradeToSellerRoute route = new ZalrotorRoute.UpgradeToSellerRoute(text);
                this.onNavigate.invoke(route);
                break;
            }
            default: {
                String text = (String) value;
                text.getClass();
                Boolean selected = Boolean.FALSE;
                this.selectedState.setValue(selected);
                ZalrotorRoute.UpgradeToSellerRoute route = new ZalrotorRoute.UpgradeToSellerRoute(text);
                this.onNavigate.invoke(route);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
