/*
 * Runs one of twelve click actions, chosen by kind, each pairing one MutableState with one
 * callback. Most kinds pass the state's current value to the callback. Others also write the state
 * before or after the call, so one class serves many buttons.
 */
package app.checkout.ui;

import androidx.compose.runtime.MutableState;

import app.home.bottomBar.SellTab;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckoutClickHandler implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public CheckoutClickHandler(int kind, MutableState state, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        // kind is fixed at construction, and any value outside 0 to 10 falls to the default
        // branch.
        switch (this.kind) {
            case 0: {
                callback.invoke(ZalrotorRoute.MyAddressesRoute.INSTANCE);
                // The state is set to false only after the route has been handed to the callback.
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                // The cast requires the state to hold a String or null; any other type throws
                // ClassCastException, and the same holds for the other casting kinds.
                callback.invoke((String) this.state.getValue());
                break;
            }
            case 2: {
                callback.invoke((String) this.state.getValue());
                break;
            }
            case 3: {
                callback.invoke((Boolean) this.state.getValue());
                break;
            }
            case 4: {
                callback.invoke((String) this.state.getValue());
                break;
            }
            case 5: {
                callback.invoke((String) this.state.getValue());
                break;
            }
            case 6: {
                MutableState state = this.state;
                Integer intValue = (Integer) state.getValue();
                callback.invoke(intValue);
                // The state is cleared after the callback, so the Integer is delivered once and a
                // second invoke passes null.
                state.setValue(null);
                break;
            }
            case 7: {
                callback.invoke((String) this.state.getValue());
                break;
            }
            case 8: {
                // Cases 8 to 10 and the default each record a SellTab first, then navigate to
                // their route.
                this.state.setValue(SellTab.MESSAGES);
                callback.invoke(ZalrotorRoute.Messages.INSTANCE);
                break;
            }
            case 9: {
                this.state.setValue(SellTab.AI);
                callback.invoke(ZalrotorRoute.ZalrotorAI.INSTANCE);
                break;
            }
            case 10: {
                this.state.setValue(SellTab.WORKSHOP);
                callback.invoke(ZalrotorRoute.AccountRoute.INSTANCE);
                break;
            }
            default: {
                this.state.setValue(SellTab.NEEDED);
                callback.invoke(new ZalrotorRoute.Community());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
