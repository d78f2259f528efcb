/*
 * Wraps two needed-screen behaviours in one (Any?) -> Unit object, picked by a private mode that
 * the public constructors set; they differ only in parameter order. Mode 0 takes a filter facet:
 * county and area facets navigate to picker routes, and any other facet opens the bottom sheet for
 * editing. Any other mode takes a LazyListScope and adds one card per post in the screen state,
 * wiring each tap to the detail or profile route.
 */
package app.priberex.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.NeededViewModel

class NeededScreenContent private constructor(
    private val mode: Int,
    private val onNavigate: (ZalrotorRoute) -> Unit,
    private val viewModel: NeededViewModel,
    private val filterState: State<NeededScreenState>
) : (Any?) -> Unit {

    // Builds the list of needed posts inside a LazyListScope.
    constructor(
        filterState: State<NeededScreenState>,
        viewModel: NeededViewModel,
        onNavigate: (ZalrotorRoute) -> Unit
    ) : this(1, onNavigate, viewModel, filterState)

    // Handles a tap on a filter facet.
    constructor(
        onNavigate: (ZalrotorRoute) -> Unit,
        viewModel: NeededViewModel,
        filterState: State<NeededScreenState>
    ) : this(0, onNavigate, viewModel, filterState)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws unless mode 0 gets a FilterFacet, as the LazyListScope cast does
                // for the other mode.
                val facet = p1 as FilterFacet
                val key = facet.key
                if (key == "county") {
                    onNavigate(ZalrotorRoute.FilterCounty())
                } else if (key == "area") {
                    // Area selection needs a county; fall back to picking a county first
                    val county = (filterState.value.appliedFilters["county"] as? FilterValue.StringValue)?.value
                    if (county != null) {
                        onNavigate(ZalrotorRoute.NeededArea(county))
                    } else {
                        onNavigate(ZalrotorRoute.FilterCounty())
                    }
                } else {
                    viewModel.setFilterForEditing(facet)
                    viewModel.setShowBottomSheet(true)
                }
            }
            else -> {
                val scope = p1 as LazyListScope
                val posts = filterState.value.posts
                // Items are keyed by post id, and Compose lazy lists reject duplicate keys, so
                // post ids must be unique.
                scope.items(items = posts, key = { it.id }) { post ->
                    NeededPostCard(post = post,
                        onOpenDetail = { onNavigate(ZalrotorRoute.NeededDetailRoute(post.id)) },
                        onTap = {
                            onNavigate(ZalrotorRoute.UserProfile(post.author.id))
                        },
                        onReply = {
                            onNavigate(ZalrotorRoute.NeededDetailRoute(post.id))
                        })
                }
            }
        }
    }
}
