package app.selling.myProducts;

import androidx.compose.runtime.MutableState;

import app.chart.ProductPerformance;
import app.obteTec.presentation.ObteTecComposables;
import com.zalrotor.app.subscription.SubscriptionColorPalette;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Writes the value it is invoked with into the held state and returns Unit.INSTANCE. Mode 0 expects a
 * ProductPerformance; any other mode expects a String.
 */
public final class StateSetterAction implements Function1 {

    public final MutableState state;
    public final int mode;

    public StateSetterAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                // A wrong argument type throws ClassCastException before the state is written.
                ProductPerformance product = (ProductPerformance) obj;
                mutableState.setValue(product);
                return unit;
            default:
                String it = (String) obj;
                SubscriptionColorPalette subscriptionColorPalette = ObteTecComposables.INSTANCE.getColors();
                mutableState.setValue(it);
                return unit;
        }
    }
}
