/*
 * Bundles everything one view of needed posts shows into one immutable value: the loaded posts,
 * loading and error status, category and filter choices, which sheets are open, and upload
 * progress for each Uri.
 */
package com.zalrotor.app.pribeRex.presentation

import android.net.Uri
import com.zalrotor.app.database.data_classes.MainCategory
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.pribeRex.domain.model.NeededPost

/**
 * Every field has a default, so NeededScreenState() is an empty, idle state with both keys
 * "public"; as a data class it is changed through copy(), which keeps each field not named.
 */
data class NeededScreenState(
    val posts: List<NeededPost> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedCategoryId: Long? = null,
    val mainCategories: List<MainCategory> = emptyList(),
    val appliedFilters: Map<String, FilterValue> = emptyMap(),
    val standardAndDynamicFacets: List<FilterFacet> = emptyList(),
    val isFiltersExpanded: Boolean = false,
    val showBottomSheet: Boolean = false,
    val filterForEditing: FilterFacet? = null,
    val showCommentsSheet: Boolean = false,
    val selectedPostForComments: NeededPost? = null,
    val uploadProgress: Map<Uri, Int> = emptyMap(),
    val universeKey: String = "public",
    val communityFilter: String = "public"
)
