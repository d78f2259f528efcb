package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

// Emits a freshly built draft whenever any of the given flows changes
private fun ProductUploadViewModel.autoSaveDraftFlow(flows: Array<out Flow<*>>): Flow<ProductDraft> {
    // Nothing emits until every flow has produced at least one value.
    return combineTransform(*flows) { values ->
        emitBuiltDraft(this, values)
    }
}
