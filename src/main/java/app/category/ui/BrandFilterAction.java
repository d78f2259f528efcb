package app.category.ui;

import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;

/**
 * Click action that toggles the brand filter: an option that is already selected is cleared, and
 * any other option is applied as the "brand_id" value.
 */
public final class BrandFilterAction implements kotlin.jvm.functions.Function0 {
    public final boolean selected;
    public final FilterOption option;
    public final kotlin.jvm.functions.Function2 onFilterChange;

    @Override
    public final Object invoke() {
        // Example: selected=true sends ("brand_id", null), while selected=false with option value
        // "42" sends ("brand_id", StringValue("42")). The flag is captured when the action is
        // built, not read at click time.
        this.onFilterChange.invoke("brand_id", this.selected ? null : new FilterValue.StringValue(this.option.getValue()));
        return kotlin.Unit.INSTANCE;
    }

    public BrandFilterAction(FilterOption filterOption, kotlin.jvm.functions.Function2 onFilterChange, boolean selected) {
        this.selected = selected;
        this.option = filterOption;
        this.onFilterChange = onFilterChange;
    }
}
