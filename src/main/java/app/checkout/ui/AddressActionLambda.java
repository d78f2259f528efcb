/*
 * Defers an address action until it is invoked with no arguments. Modes 0, 1 and any unlisted mode
 * hand the captured UserAddress itself to the one-argument callback, while mode 2 hands over only
 * the id from getId(), so the callback must accept whichever type its mode supplies.
 */
package app.checkout.ui;

import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressActionLambda implements Function0 {

    public final int mode;

    public final Function1 callback;
    public final UserAddress address;

    public AddressActionLambda(Function1 callback, UserAddress userAddress, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.address = userAddress;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit, so callers see no result whichever mode runs.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.address);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.address);
                return Unit.INSTANCE;
            case 2:
                // The id is read when the action fires, not when the lambda is built.
                String id = this.address.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.address);
                return Unit.INSTANCE;
        }
    }
}
