/*
 * Builds one draft from the view model's current state with buildDraft and emits it to the
 * collector.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ProductUploadViewModel.emitBuiltDraft(
    collector: FlowCollector<ProductDraft>,
    values: Array<Any?>
) {
    collector.emit(buildDraft())
}
