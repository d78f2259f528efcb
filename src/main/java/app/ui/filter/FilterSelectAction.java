/*
 * Click action for a filter choice: invoking it reads the facet's key, wraps the option's value as
 * a FilterValue.StringValue, and passes both to onSelect.
 */
package app.ui.filter;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterSelectAction implements Function0 {
    
    public final Function2 onSelect;
    public final FilterFacet facet;
    public final FilterOption option;

    public FilterSelectAction(final Function2 onSelect, final FilterFacet facet, final FilterOption option) {
        this.onSelect = onSelect;
        this.facet = facet;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // Key and value are read from facet and option at invoke time rather than at construction,
        // so later changes they expose through these getters are reflected.
        String key = this.facet.getKey();
        FilterValue.StringValue value = new FilterValue.StringValue(this.option.getValue());
        this.onSelect.invoke(key, value);
        return Unit.INSTANCE;
    }
}
