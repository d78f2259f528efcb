/*
 * Saves the draft only when it has a title, an image or a category, so empty drafts are never
 * stored.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

private suspend fun ProductUploadViewModel.saveDraftIfNeeded(draft: ProductDraft) {
    if (draft.title.isNotEmpty() || draft.imageUriStrings.isNotEmpty() || draft.categoryId != null) {
        zalrotorDataStore.saveProductDraft(draft)
    }
}
