/*
 * Turns a single callback argument into a CategoryViewModel call chosen by kind and returns Unit.
 * Kind 0 updates the subcategory filter, while kinds 1, 2 and any other value all forward a
 * Boolean to onFiltersExpandedChange.
 */
package app.ui.categories;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.filters.filter_data_classes.FilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FilterChangeHandler implements Function1 {
    public final int kind;
    public final CategoryViewModel viewModel;

    public FilterChangeHandler(CategoryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                String subcategoryId = (String) p0;
                // A null id is passed on as a null filter value instead of being wrapped, so each
                // StringValue created here holds a non-null string.
                this.viewModel.onFilterChanged("subcategory_id", subcategoryId != null ? new FilterValue.StringValue(subcategoryId) : null);
                break;
            case 1:
                this.viewModel.onFiltersExpandedChange(((Boolean) p0).booleanValue());
                break;
            case 2:
                this.viewModel.onFiltersExpandedChange(((Boolean) p0).booleanValue());
                break;
            default:
                this.viewModel.onFiltersExpandedChange(((Boolean) p0).booleanValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
