/*
 * Function object that fills a LazyList with one facet's options, choosing among three row
 * composables by mode; every branch reads facet.options and passes the same query, selection
 * callback and colors through.
 */
package app.category.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.account.theme.AccountModuleColors
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption

/**
 * Lists the options of one [FilterFacet]; [mode] picks the layout, mode 1 adds a header item.
 */
class FilterFacetListContent(
    val facet: FilterFacet,
    val query: String,
    val onSelect: (String, FilterOption) -> Unit,
    val selectedState: AccountModuleColors,
    val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val options = facet.options
                scope.items(options) { option ->
                    FilterOptionRow(option, query, onSelect, selectedState)
                }
            }
            1 -> {
                scope.item {
                    FilterFacetHeader(query, onSelect, facet, selectedState)
                }
                val options = facet.options
                // Only this branch keys items by option.key, so keys must be unique within the
                // facet, since a lazy list rejects duplicate keys.
                scope.items(options, key = { option -> option.key }) { option ->
                    FilterFacetOptionRow(option, query, onSelect, facet, selectedState)
                }
            }
            else -> {
                val options = facet.options
                scope.items(options) { option ->
                    FilterOptionChip(option, query, onSelect, selectedState)
                }
            }
        }
    }
}
