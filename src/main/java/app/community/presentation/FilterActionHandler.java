/*
 * Builds click actions that update filters through a captured callback, which takes a filter key
 * and a value, with null clearing the filter. The kind picks the update: kinds 0 and 1 pass null
 * for both key and value, and kind 2 clears the price range. Kinds 3 and 5 clear the delivery
 * filter, while kind 4 sets it to the with_delivery string value.
 */
package app.community.presentation;

import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterActionHandler implements Function0 {
    public final int $kind;
    public final Function2 $onUpdateFilterValue;

    public FilterActionHandler(Function2 onUpdateFilterValue, int kind) {
        this.$kind = kind;
        $onUpdateFilterValue = onUpdateFilterValue;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0:
                $onUpdateFilterValue.invoke(null, null);
                return Unit.INSTANCE;
            case 1:
                $onUpdateFilterValue.invoke(null, null);
                return Unit.INSTANCE;
            case 2:
                // Min and max are cleared as two separate calls, min first, so between the calls
                // max still holds its old value.
                $onUpdateFilterValue.invoke("min_price", null);
                $onUpdateFilterValue.invoke("max_price", null);
                return Unit.INSTANCE;
            case 3:
                $onUpdateFilterValue.invoke("delivery_filter", null);
                return Unit.INSTANCE;
            case 4:
                $onUpdateFilterValue.invoke("delivery_filter", new FilterValue.StringValue("with_delivery"));
                return Unit.INSTANCE;
            case 5:
                $onUpdateFilterValue.invoke("delivery_filter", null);
                return Unit.INSTANCE;
        }
        $onUpdateFilterValue.invoke("Sign in to your account", "Sign in to manage your profile, orders, saved items, and workspace.");
        return Unit.INSTANCE;
    }
}
