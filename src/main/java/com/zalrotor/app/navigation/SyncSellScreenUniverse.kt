/*
 * Decides, from the route's universe key and the listing editor's current state, whether the
 * editor is sent an InitializeForUniverse event.
 */
package com.zalrotor.app.navigation

import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import app.listing_screen.ui.InitializeForUniverse

// Points the listing editor at the sell screen's universe, re-initialising it when needed
internal suspend fun syncSellScreenUniverse(
    viewModel: ListingViewmodel,
    sellScreen: ZalrotorRoute.SellScreen
) {
    var targetUniverse: String? = viewModel.getSavedDraftUniverse()
    var universeKey: String = sellScreen.universeKey
    if (universeKey.isBlank()) {
        universeKey = "public"
    }
    // Whatever the saved draft universe was, targetUniverse ends equal to universeKey; e.g. a
    // blank route key with a saved draft universe of "shop" gives "public".
    if (targetUniverse == null || targetUniverse != universeKey) {
        targetUniverse = universeKey
    }
    val currentUniverse = viewModel.universeKey.value
    // A draft counts as empty only when its title has zero length and no category is selected.
    val isDraftEmpty = viewModel.title.value.length == 0 && viewModel.selectedCategory.value == null
    val isContextInitialized: Boolean = viewModel.isContextInitialized.value
    val isSameUniverse = currentUniverse == targetUniverse
    val isEmptyDraftInSameUniverse = isSameUniverse && isDraftEmpty
    // The editor is re-initialised when it is not initialised, when the universe differs, or when
    // the same-universe draft is empty; a same-universe draft with a title or a category is kept.
    if (!isContextInitialized || !isSameUniverse || isEmptyDraftInSameUniverse) {
        viewModel.onEvent(InitializeForUniverse(targetUniverse, sellScreen.defaultSpecializationKey))
    }
}
