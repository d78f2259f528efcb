/*
 * Passes each emitted list scroll index to the view model's saveScrollPosition.
 */
package com.zalrotor.app.databaseRepositories

import kotlinx.coroutines.flow.FlowCollector

internal class ListScrollPositionCollector(
    private val viewModel: CategoryViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel.saveScrollPosition(value)
    }
}
