package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterFacet;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;
import app.functional.Callback0;
import app.functional.Callback2;

/**
 * Click action that reports the chosen option as a string value under its facet's key.
 */
public final class FilterSelectAction implements Callback0 {
    public final Callback2 onValue;
    public final FilterFacet facet;
    public final FilterOption option;

    public FilterSelectAction(Callback2 onValue, FilterFacet facet, FilterOption option) {
        this.onValue = onValue;
        this.facet = facet;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // The key and value are read when the click happens, not when this action is built.
        onValue.invoke(facet.getKey(), new FilterValue.StringValue(option.getValue()));
        return kotlin.Unit.INSTANCE;
    }
}
