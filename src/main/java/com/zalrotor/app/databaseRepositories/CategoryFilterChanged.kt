package com.zalrotor.app.databaseRepositories

import com.zalrotor.app.filters.filter_data_classes.FilterValue

/**
 * Forwards filter value changes to the view model.
 */
class CategoryFilterChanged(
    private val viewModel: CategoryViewModel
) : (String, FilterValue?) -> Unit {
    /**
     * A null value is passed through to onFilterChanged unchanged.
     */
    override fun invoke(filterKey: String, value: FilterValue?) {
        viewModel.onFilterChanged(filterKey, value)
    }
}
