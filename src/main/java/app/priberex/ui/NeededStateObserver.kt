/*
 * Runs one collection chosen by kind: 0 passes location filter states to FilterLocationCollector,
 * and other kinds collect uiState with an empty block. It suspends until that flow completes.
 */
package app.priberex.ui

import com.zalrotor.app.pribeRex.presentation.NeededViewModel
import kotlinx.coroutines.flow.collectLatest

class NeededStateObserver(
    private val kind: Int,
    private val viewModel: NeededViewModel,
) {
    suspend fun observe(): Any? =
        when (kind) {
            0 ->
                viewModel.locationFilter.filterStateFlow.collect(
                    FilterLocationCollector(viewModel),
                )

            1 ->
                viewModel.uiState.collectLatest { }

            else ->
                viewModel.uiState.collectLatest { }
        }
}
