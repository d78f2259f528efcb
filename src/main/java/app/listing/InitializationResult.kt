package app.listing

import com.zalrotor.app.authentication.model.ZalrotorUser
import ui.LocationsUiResult

/**
 * Holds the results of the initial data fetches.
 */
data class InitializationResult(
    val categorySummariesUiResult: LocationsUiResult,
    val brandsUiResult: LocationsUiResult,
    val user: ZalrotorUser?
)
