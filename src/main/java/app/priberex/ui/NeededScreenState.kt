/*
 * Holds one immutable snapshot of the needed-posts screen: the post list and its paging flags,
 * category and filter selections, sheet visibility, and upload progress per key. Every field has a
 * default, so NeededScreenState() is a valid empty starting state. Later updates produce new
 * snapshots with copy.
 */
package app.priberex.ui

import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.pribeRex.data.model.NeededPost

data class NeededScreenState(
    val posts: List<NeededPost> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val selectedCategoryId: Long? = null,
    val mainCategories: List<Any> = emptyList(),
    val appliedFilters: Map<String, com.zalrotor.app.filters.filter_data_classes.FilterValue> = emptyMap(),
    val standardAndDynamicFacets: List<FilterFacet> = emptyList(),
    val isFiltersExpanded: Boolean = false,
    val showBottomSheet: Boolean = false,
    val filterForEditing: FilterFacet? = null,
    val showCommentsSheet: Boolean = false,
    val selectedPostForComments: NeededPost? = null,
    val uploadProgress: Map<String, Int> = emptyMap(),
    val universeKey: String = "public",
    val communityFilter: String = "public",
    val hasLoadedOnce: Boolean = false,
    val isLoadingFilters: Boolean = false,
)
