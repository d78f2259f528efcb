/*
 * Turns a tap on a filter option into a filter update: invoke gives onValue the facet's key and
 * the option's value wrapped as a FilterValue.StringValue, then returns Unit.
 */
package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterSelectAction implements Function0 {
    public final Function2 onValue;
    public final FilterFacet facet;
    public final FilterOption option;

    public FilterSelectAction(Function2 onValue, FilterFacet facet, FilterOption option) {
        this.onValue = onValue;
        this.facet = facet;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // The key and value are read from facet and option at call time, not at construction.
        onValue.invoke(facet.getKey(), new FilterValue.StringValue(option.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
