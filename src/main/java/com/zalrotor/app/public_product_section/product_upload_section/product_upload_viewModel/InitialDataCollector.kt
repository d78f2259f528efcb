/*
 * Copies the category summaries and brands from each initialization result into the view model's
 * matching state, one result per emit.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.public_product_section.product_upload_section.useCases.InitializationResult

import kotlinx.coroutines.flow.FlowCollector

private class InitialDataCollector(
    private val viewModel: ProductUploadViewModel
) : FlowCollector<InitializationResult> {
    /**
     * Both fields are overwritten on every emit, so a later result replaces the earlier values.
     */
    override suspend fun emit(result: InitializationResult) {
        viewModel.categorySummariesUiResult.value = result.categorySummariesUiResult
        viewModel.brandsUiResult.value = result.brandsUiResult
    }
}
