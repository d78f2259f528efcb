/*
 * Handles text input for a price filter held in a MutableState and reports changes through
 * onFilterChanged. Mode 0, set by the two-argument constructor, submits the stored value with the
 * new input and then clears the state; other modes keep only the input's digits, store them and
 * report a min or max price FilterValue.
 */
package app.community.presentation;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PriceInputHandler implements Function1 {
    public final Function2 onFilterChanged;
    public final MutableState priceState;
    public final int mode; // 0: submit pending state value, 1: min price, other: max price

    public PriceInputHandler(Function2 onFilterChanged, MutableState priceState) {
        this.mode = 0;
        this.onFilterChanged = onFilterChanged;
        this.priceState = priceState;
    }

    @Override
    public final Object invoke(Object value) {
        String input = (String) value;
        switch (mode) {
            case 0:
                String current = (String) priceState.getValue();
                onFilterChanged.invoke(current, input);
                // The state is cleared only after onFilterChanged has received the stored value,
                // leaving null for the next input.
                priceState.setValue(null);
                break;
            case 1:
                StringBuilder sb = new StringBuilder();
                int len = input.length();
                // Every non-digit character is dropped, decimal point included: "1,250.50" becomes
                // "125050", and the reported value is 125050.0.
                for (int i = 0; i < len; i++) {
                    char c = input.charAt(i);
                    if (Character.isDigit(c)) sb.append(c);
                }
                priceState.setValue(sb.toString());
                Number num = StringsKt.toDoubleOrNull((String) priceState.getValue());
                FilterValue.DoubleValue fv = num != null ? new FilterValue.DoubleValue(num.doubleValue()) : null;
                onFilterChanged.invoke("min_price", fv);
                break;
            default:
                StringBuilder sb2 = new StringBuilder();
                int len2 = input.length();
                for (int i = 0; i < len2; i++) {
                    char c = input.charAt(i);
                    if (Character.isDigit(c)) sb2.append(c);
                }
                priceState.setValue(sb2.toString());
                Number num2 = StringsKt.toDoubleOrNull((String) priceState.getValue());
                FilterValue.DoubleValue fv2 = num2 != null ? new FilterValue.DoubleValue(num2.doubleValue()) : null;
                onFilterChanged.invoke("max_price", fv2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor accepts any mode; passing 0 behaves like the other constructor.
     */
    public PriceInputHandler(MutableState priceState, Function2 onFilterChanged, int mode) {
        this.mode = mode;
        this.priceState = priceState;
        this.onFilterChanged = onFilterChanged;
    }
}
