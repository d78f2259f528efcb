package app.category.ui

import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption

/**
 * Clears a facet: hands [facet] to [action] with no option (index 0 from the facet's "Default"
 * radio, 1 from its chip's close icon).
 */
class FacetKeySelectAction(
    private val action: (FilterFacet, FilterOption?) -> Unit,
    private val facet: FilterFacet,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = action(facet, null)
}
