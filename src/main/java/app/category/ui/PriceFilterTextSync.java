package app.category.ui;

import androidx.compose.runtime.MutableState;

import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import java.util.Map;

/**
 * Coroutine body that fills the min and max price text fields from the filter map's "min_price"
 * and "max_price" entries. An entry that is a DoubleValue is shown as a whole number; anything
 * else gives an empty string. invoke creates a fresh copy and runs it straight through, since
 * nothing here suspends.
 */
public final class PriceFilterTextSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MutableState<String> minPriceText;
    public final Map<String, FilterValue> filters;
    public final MutableState<String> maxPriceText;

    public PriceFilterTextSync(MutableState<String> minPriceText, Map<String, FilterValue> filters, MutableState<String> maxPriceText, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.minPriceText = minPriceText;
        this.filters = filters;
        this.maxPriceText = maxPriceText;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FilterValue minFilterValue = this.filters.get("min_price");
        FilterValue.DoubleValue maxValue = null;
        FilterValue.DoubleValue minValue;
        if (minFilterValue instanceof FilterValue.DoubleValue) {
            minValue = (FilterValue.DoubleValue) minFilterValue;
        } else {
            minValue = null;
        }
        String minText;
        // The (int) cast drops the fraction toward zero: 12.9 gives "12" and -3.7 gives "-3".
        // Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE, and NaN
        // becomes "0".
        if (minValue == null || (minText = String.valueOf((int) minValue.getValue())) == null) {
            minText = "";
        }
        // An absent key, or a value of any other FilterValue type, yields "", which clears the min
        // field.
        this.minPriceText.setValue(minText);
        FilterValue maxFilterValue = this.filters.get("max_price");
        if (maxFilterValue instanceof FilterValue.DoubleValue) {
            maxValue = (FilterValue.DoubleValue) maxFilterValue;
        }
        String maxText = "";
        if (maxValue != null) {
            String text = String.valueOf((int) maxValue.getValue());
            if (text != null) {
                maxText = text;
            }
        }
        // Max follows the same rule, so 250.0 shows as "250" and a missing entry clears the field.
        this.maxPriceText.setValue(maxText);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PriceFilterTextSync sync = (PriceFilterTextSync) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PriceFilterTextSync(this.minPriceText, this.filters, this.maxPriceText, continuation);
    }
}
