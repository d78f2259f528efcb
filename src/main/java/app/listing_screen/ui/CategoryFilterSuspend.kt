/*
 * Narrows a loaded category list to the entries for the current universe mode and passes loading
 * or other results through unchanged. A second helper bundles the category result, profile
 * requirements and user into one initialization result.
 */
package app.listing_screen.ui

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.databaseRepositories.Specialization
import ui.LoadedState
import ui.LoadingState
import ui.LocationsUiResult

/**
 * "public" and "seller" both keep only public-universe categories; any other mode, including null,
 * matches universeKey against the mode itself.
 */
suspend fun categoryFilterSuspend(
    fromCategoryResult: LocationsUiResult,
    universeMode: String?,
    universeSpecialization: Specialization?
): LocationsUiResult {
    return when(fromCategoryResult) {
        is LoadedState -> {
            val filteredList = when (universeMode) {
                "public", "seller" -> fromCategoryResult.data
                    .filter { cat ->
                        cat.category.universeKey == "public"
                    }
                "technician", "mechanic" -> {
                    // Technician and mechanic categories stay loading until a specialization is known
                    if (universeSpecialization != null) {
                        // With mode "mechanic" and specialization id 3, only categories keyed
                        // "mechanic" with specializationId 3 remain.
                        fromCategoryResult.data.filter { cat ->
                            cat.category.universeKey == universeMode && cat.category.specializationId == universeSpecialization.id
                        }
                    } else {
                        // This return leaves the whole function, so the caller gets LoadingState
                        // rather than an empty loaded list.
                        return LoadingState
                    }
                }
                else -> fromCategoryResult.data.filter { cat ->
                    cat.category.universeKey == universeMode
                }
            }
            LoadedState(filteredList)
        }

        LoadingState -> fromCategoryResult
        else -> fromCategoryResult
    }

}

/**
 * Passes its three arguments straight into InitializationResult without checking or changing them.
 */
suspend fun combineInitialization(
    categ: LocationsUiResult,
    prof: LocationsUiResult,
    fbUser: ZalrotorUser?
) = app.listing.InitializationResult(
    categoriesWithSubs = categ,
    profReqs = prof,
    firebaseUser = fbUser
)
