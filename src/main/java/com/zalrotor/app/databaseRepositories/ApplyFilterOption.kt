package com.zalrotor.app.databaseRepositories

import com.zalrotor.app.filters.filter_data_classes.FilterValue

/**
 * Creates a callback for filter option click
 */
fun createApplyFilterCallback(
    onApply: (String, FilterValue) -> Unit,
    facet: FilterFacet,
    option: FilterOption
): () -> Unit = { onApply(facet.key, FilterValue.StringValue(option.value)) }
