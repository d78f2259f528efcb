package app.checkout.ui;

import androidx.compose.runtime.MutableState;

import app.home.bottomBar.SellTab;

import com.zalrotor.app.navigation.ZalrotorRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback with no argument. kind picks the action, and the value in state must match the
 * cast for that kind, or the click fails.
 */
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
        switch (this.kind) {
            // Navigates to saved addresses first, then sets state to false.
            case 0: {
                ZalrotorRoute.MyAddressesRoute route = ZalrotorRoute.MyAddressesRoute.INSTANCE;
                callback.invoke(route);
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                String str = (String) this.state.getValue();
                callback.invoke(str);
                break;
            }
            case 2: {
                String str = (String) this.state.getValue();
                callback.invoke(str);
                break;
            }
            case 3: {
                Boolean boolValue = (Boolean) this.state.getValue();
                callback.invoke(boolValue);
                break;
            }
            case 4: {
                String str = (String) this.state.getValue();
                callback.invoke(str);
                break;
            }
            case 5: {
                String str = (String) this.state.getValue();
                callback.invoke(str);
                break;
            }
            // One-shot: the Integer is forwarded and then state is cleared to null, so a second
            // click passes null to callback.
            case 6: {
                MutableState state = this.state;
                Integer intValue = (Integer) state.getValue();
                callback.invoke(intValue);
                state.setValue(null);
                break;
            }
            case 7: {
                String str = (String) this.state.getValue();
                callback.invoke(str);
                break;
            }
            // Cases 8 to 10 and default set the tab before navigating, so the tab state is already
            // current when callback runs.
            case 8: {
                this.state.setValue(SellTab.MESSAGES);
                ZalrotorRoute.Messages messages = ZalrotorRoute.Messages.INSTANCE;
                callback.invoke(messages);
                break;
            }
            case 9: {
                this.state.setValue(SellTab.AI);
                ZalrotorRoute.ZalrotorAI zalrotorAI = ZalrotorRoute.ZalrotorAI.INSTANCE;
                callback.invoke(zalrotorAI);
                break;
            }
            case 10: {
                this.state.setValue(SellTab.WORKSHOP);
                ZalrotorRoute.AccountRoute accountRoute = ZalrotorRoute.AccountRoute.INSTANCE;
                callback.invoke(accountRoute);
                break;
            }
            // Runs for kind 11 and for any value above 10 or below 0.
            default: {
                this.state.setValue(SellTab.NEEDED);
                ZalrotorRoute.Community community = new ZalrotorRoute.Community();
                callback.invoke(community);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
