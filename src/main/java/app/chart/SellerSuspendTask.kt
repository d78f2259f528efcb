/*
 * Runs one of two suspend jobs as a function value that takes a CoroutineScope: loading seller KPI
 * chart data into a dashboard view model, or saving seller settings through a settings view model.
 * Each public constructor fixes an integer variant together with the matching view model, and
 * invoke dispatches on that variant and casts the view model back. Both paths write straight into
 * the view model's mutable state and event holders. Each sets a busy flag first and clears it
 * again on the result branches it handles.
 */
package app.chart

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zalrotor.app.selling.data.SellerKpisResponse
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel

import app.selling.settings.SaveError
import app.selling.settings.SaveSuccess
import app.selling.settings.SellerSettingsState

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import java.io.IOException

import io.github.jan.supabase.exceptions.RestException

/**
 * Only the two public constructors call this, so variant, view model type and settingsState stay
 * paired; settingsState is null only for the dashboard variant.
 */
class SellerSuspendTask private constructor(
    private val variant: Int,
    private val viewModel: ViewModel,
    private val sellerId: String,
    private val settingsState: SellerSettingsState?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Settings variant is 1; the userId is kept in the sellerId field.
     */
    constructor(
        viewModel: SellerSettingsViewModel,
        state: SellerSettingsState,
        userId: String
    ) : this(1, viewModel, userId, state)

    /**
     * Dashboard variant is 0 and carries no settings state.
     */
    constructor(
        viewModel: SellerDashboardViewModel,
        sellerId: String
    ) : this(0, viewModel, sellerId, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Every variant other than 0 takes the save path, so both casts depend on the
            // constructor pairing.
            0 -> loadSellerKpiData(viewModel as SellerDashboardViewModel, sellerId)
            else -> saveSellerSettings(viewModel as SellerSettingsViewModel, settingsState as SellerSettingsState, sellerId)
        }
    }

    /**
     * Loads the KPI series for the selected time range and publishes labels, KPIs and errors.
     */
    private suspend fun loadSellerKpiData(
        viewModel: SellerDashboardViewModel,
        sellerId: String
    ) {
        // The loading flag goes up and any stale error is cleared before fetching; the finally
        // block lowers the flag on every outcome.
        viewModel._isKpiLoading.value = true
        viewModel._lastError.value = null
        try {
            // Each time range maps to a bucket count and granularity, e.g. FOUR_WEEKS requests 4
            // weekly buckets; the when has no else branch, so a new TimeRange value must be added
            // here.
            val (periods, granularity) = when (viewModel._timeRange.value) {
                TimeRange.DAY -> 7 to "day"
                TimeRange.WEEK -> 8 to "week"
                TimeRange.FOUR_WEEKS -> 4 to "week"
                TimeRange.MONTH -> 12 to "month"
            }
            val fetchResult = viewModel.sellerRepository.fetchPagedOrders(sellerId, periods, granularity)
            fetchResult.onSuccess { response ->
                val labels = viewModel.buildLabelsForTimeRange(viewModel._timeRange.value, response.labels, periods)
                viewModel._chartLabels.value = labels
                val kpis = viewModel.mapSellerKpisResponseToKpiData(response, labels.size)
                val repaired = viewModel.repairZeroKpisFromAuthoritativeSources(
                    sellerId, kpis, labels.size, periods, granularity
                )
                viewModel._kpis.value = repaired
                // Keep the selected KPI if it is still present, otherwise fall back to the first one
                if (repaired.none { it.metric == viewModel._topSelectedKpi.value }) {
                    viewModel._topSelectedKpi.value = repaired.firstOrNull()?.metric ?: DashboardMetric.TIMES_SEEN
                }
            }
            fetchResult.onFailure { error ->
                Log.e(viewModel.tag, "loadSellerKpiData failed", error)
                // On failure, labels are built without server labels and an empty response is
                // mapped, so repair is the only source of values.
                val labels = viewModel.buildLabelsForTimeRange(viewModel._timeRange.value, null, periods)
                viewModel._chartLabels.value = labels
                val kpis = viewModel.mapSellerKpisResponseToKpiData(SellerKpisResponse(), labels.size)
                val repaired = viewModel.repairZeroKpisFromAuthoritativeSources(
                    sellerId, kpis, labels.size, periods, granularity
                )
                // Show repaired data only if at least one value is non-zero
                if (repaired.any { kpi -> kpi.values.any { it.toFloat() > 0f } }) {
                    viewModel._kpis.value = repaired
                } else {
                    // An error message is set only when repair produced no positive value; a
                    // RestException reports its status code.
                    viewModel._lastError.value = when (error) {
                        is RestException -> "Server error (${error.statusCode})"
                        is IOException -> "Network error."
                        else -> "An unexpected error occurred."
                    }
                    viewModel._kpis.value = emptyList()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not reported as a failure.
            throw e
        } catch (e: Exception) {
            Log.e(viewModel.tag, "Exception in loadSellerKpiData", e)
            viewModel._lastError.value = "An unexpected error occurred."
            viewModel._kpis.value = emptyList()
        } finally {
            viewModel._isKpiLoading.value = false
        }
    }

    private suspend fun saveSellerSettings(
        viewModel: SellerSettingsViewModel,
        state: SellerSettingsState,
        userId: String
    ) {
        // The settings come from the state captured at construction, not from the current uiState.
        val payload = state.profile

        // Show loading indicator while saving
        viewModel._uiState.update { it.copy(isSaving = true) }

        val newImageUri = state.newImageUri
        // The upload runs only when a new image was picked; on failure it emits SaveError, resets
        // isSaving and returns before the profile call.
        if (newImageUri != null) {
            viewModel.sellerRepository.uploadProductImage(newImageUri, userId).onFailure {
                viewModel._events.emit(SaveError("Photo upload failed"))
                viewModel._uiState.update { current -> current.copy(isSaving = false) }
                return
            }
        }

        // A null name or bio is sent as an empty string.
        val name = payload.businessName ?: ""
        val bio = payload.businessBio ?: ""

        viewModel.sellerRepository.fetchSellerDashboard(userId, name, bio)
            .onSuccess {
                // Success Feedback
                viewModel._events.emit(SaveSuccess())

                // Hide loading
                viewModel._uiState.update { current -> current.copy(newImageUri = null, isSaving = false) }

                // A failure to get the user status is ignored, and loadProfile runs either way.
                viewModel.userRepository.getUserStatus().onSuccess { status ->
                    viewModel.userRepository.updateUser(status = status)
                }

                // Refresh Data to ensure UI is in sync
                viewModel.loadProfile()
            }
            .onFailure {
                // The saving flag is cleared before the error event is emitted.
                viewModel._uiState.update { current -> current.copy(isSaving = false) }
                viewModel._events.emit(SaveError("Update failed"))
            }
    }
}
