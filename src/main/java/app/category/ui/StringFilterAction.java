package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;

/**
 * Click action that sets a facet's filter to the option's value, wrapped as a StringValue, under
 * the facet's key.
 */
public final class StringFilterAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function2 onFilterChange;
    public final FilterFacet facet;
    public final FilterOption option;

    @Override
    public final Object invoke() {
        // Unlike the brand action it never clears: a facet keyed "size" with option value "M"
        // always sends ("size", StringValue("M")), even when that value is already set.
        this.onFilterChange.invoke(this.facet.getKey(), new FilterValue.StringValue(this.option.getValue()));
        return kotlin.Unit.INSTANCE;
    }

    public StringFilterAction(kotlin.jvm.functions.Function2 onFilterChange, FilterFacet filterFacet, FilterOption filterOption) {
        this.onFilterChange = onFilterChange;
        this.facet = filterFacet;
        this.option = filterOption;
    }
}
