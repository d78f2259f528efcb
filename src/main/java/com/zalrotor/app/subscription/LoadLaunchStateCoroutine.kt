/*
 * Builds the subscription screen's launch state. It marks tiers as loading, then fetches the tiers
 * and the app configurations in parallel. From the configurations it picks the branding and the
 * comparison entry for this universe, and writes all three into the view model's UI state in one
 * update.
 */
package com.zalrotor.app.subscription

import com.zalrotor.app.subscription.model.LaunchComparisonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.zalrotor.app.utility_and_data.UiResult

class LoadLaunchStateCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val universe: String
) {
    /**
     * The casts below rely on LoadConfigsCoroutine returning a Result of tiers for mode 1 and a
     * JsonObject list for mode 0.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._uiState.update { it.copy(tiersResult = UiResult.Loading) }

        // Both requests start before either is awaited, so they run concurrently in the caller's
        // scope.
        val tiersDeferred = scope.async { LoadConfigsCoroutine(viewModel, 1).invoke(this) }
        val configsDeferred = scope.async { LoadConfigsCoroutine(viewModel, 0).invoke(this) }
        val tiers = tiersDeferred.await() as Result<List<SubscriptionTier>>
        val configs = configsDeferred.await() as List<JsonObject>

        val brandingValue = configs
            .firstOrNull { it["key"]?.jsonPrimitive?.content == "launch_phase_config" }
            ?.get("value")
        // A missing launch_phase_config row or value falls back to default LaunchBranding.
        val branding = brandingValue?.let { Json.decodeFromJsonElement(LaunchBranding.serializer(), it) }
            ?: LaunchBranding()

        // The comparison config holds one entry per universe.
        val comparison: LaunchComparisonConfig? = configs
            .firstOrNull { it["key"]?.jsonPrimitive?.content == "launch_comparison_config" }
            ?.get("value")
            ?.jsonObject
            ?.get(universe)
            ?.let { Json.decodeFromJsonElement(LaunchComparisonConfig.serializer(), it) }

        // A failed tiers Result becomes UiResult.Error. A configs failure has already turned into
        // an empty list, so it only leaves the defaults in place.
        viewModel._uiState.update {
            it.copy(
                branding = branding,
                tiersResult = tiers.fold(
                    onSuccess = { list -> UiResult.Success(list) },
                    onFailure = { e -> UiResult.Error(e, "Failed to load") }
                ),
                launchComparison = comparison
            )
        }
    }
}
