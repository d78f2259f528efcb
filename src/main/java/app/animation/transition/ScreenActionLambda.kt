/*
 * Holds many screen callbacks in one class. The branch picks an action, and receiver, state and
 * extra are cast to the types that action expects, so callers must pass them in the matching
 * positions or the casts throw. Some actions drive view models and navigation after user input;
 * others fill a LazyListScope with items. Only branch 3 returns a value other than Unit.
 */
package app.animation.transition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.x_2
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.accounts.ui.AccountHeaderContent
import app.accounts.ui.SelectableItemContent
import app.account.theme.AccountScreenColors
import app.cart.SellerCartItem
import app.functional.Callback0
import app.functional.Callback1
import app.functional.Callback2
import app.location.compose.ListElementGetter
import app.priberex.ui.IndexedItemCallback
import app.ui.filter.FilterOptionRow
import app.util.functions.ActionDispatcher
import com.zalrotor.app.MainActivity
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Screen callbacks sharing one class; [branch] selects which action runs.
 */
class ScreenActionLambda(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val state: Any?,
    @JvmField val extra: Any?
) : Callback1<Any?, Any?> {

    /**
     * Takes the same values in a different order and forwards them to the primary constructor;
     * branch still selects the action.
     */
    constructor(receiver: Any?, extra: Any?, state: Any?, branch: Int) : this(branch, receiver, state, extra)

    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                val viewModel = receiver as SearchViewModel
                val goBack = extra as Callback0
                val backStack = state as NavBackStack<NavKey>
                val query = value as String

                // The search is submitted before any navigation, and then goBack runs once.
                viewModel.onSearchSubmitted(query)
                goBack()

                // Replace the category screen below with one carrying the submitted query
                val currentScreen = backStack.lastOrNull()
                if (currentScreen is ZalrotorRoute.CategoryScreen) {
                    goBack()
                    backStack.add(currentScreen.copy(query = query))
                }
            }
            1 -> {
                val viewModel = receiver as LocationViewModel
                val area = state as ZalrotorRoute.NeededArea
                val goHome = extra as Callback0
                val place = value as String?

                viewModel.selectArea(area.county, place)
                goHome()
            }
            2 -> {
                val viewModel = receiver as EditProfileViewModel
                val countyExpanded = extra as MutableState<Boolean>
                val editedCounty = state as MutableState<String>
                val id = value as String

                viewModel.onCountyChange(id)
                // Changing the county clears the area. The dropdown then closes and the local
                // county text takes the new id.
                viewModel.onAreaChange("")
                countyExpanded.value = false
                editedCounty.value = id
            }
            3 -> {
                val owner = receiver as x_2
                val activity = extra as MainActivity
                val coroutineScope = state as CoroutineScope
                val scope = value as DisposableEffectScope

                // The effect's result is whatever registerLifecycleObserver returns, which is why
                // this branch returns directly instead of falling through to Unit.
                return MainActivity.registerLifecycleObserver(owner, activity, coroutineScope, scope)
            }
            4 -> {
                val accounts = receiver as List<*>
                val colors = extra as AccountScreenColors
                val selectedAccountId = state as MutableState<String>
                val list = value as LazyListScope

                // The header is emitted before one item per account, and the null key leaves those
                // items keyed by position.
                list.item {
                    AccountHeaderContent(colors, 5)
                }
                list.items(accounts.size, null, ListElementGetter(accounts, 18), SelectableItemContent(accounts, selectedAccountId))
            }
            5 -> {
                val viewModel = receiver as AddNeededPostViewModel
                val poster = extra as String
                val selectedArea = state as MutableState<String?>
                val finalArea = value as String?

                viewModel.updateLocation(poster, finalArea ?: "")
                selectedArea.value = null
            }
            6 -> {
                val viewModel = receiver as NeededCommentsViewModel
                val postId = extra as NeededPost
                val needsViewModel = state as NeededViewModel
                val commentText = value as String

                // The comment is posted and the post's comment count is incremented, both keyed by
                // the post's id.
                viewModel.addComment(postId.id, commentText)
                needsViewModel.incrementCommentCount(postId.id)
            }
            7 -> {
                val selectedPlace = receiver as FilterFacet
                val places = extra as String
                val onPlaceSelected = state as Callback2
                val sections = value as LazyListScope

                // A heading item comes first, followed by one row per facet option, with keys
                // produced by IndexedItemCallback.
                sections.item {
                    CommunityColors(places, onPlaceSelected, selectedPlace, 22)
                }
                val options = selectedPlace.options
                sections.items(options.size, IndexedItemCallback(1, options, ActionDispatcher(5)), ListElementGetter(options, 27), FilterOptionRow(options, places, onPlaceSelected, selectedPlace))
            }
            else -> {
                val items = receiver as List<*>
                val viewModel = state as CartViewModel
                val onClearSuccess = extra as Callback0
                val zalrotorLazyList = value as LazyListScope

                // One cart row is emitted per item, and the same viewModel and onClearSuccess are
                // handed to every row.
                zalrotorLazyList.items(items.size, IndexedItemCallback(3, items, ActionDispatcher(13)), ListElementGetter(items, 29), SellerCartItem(items, viewModel, onClearSuccess))
            }
        }
        // Every branch except 3 reaches this line and returns Unit.
        return Unit
    }
}
