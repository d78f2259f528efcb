/*
 * Reports whether a category list result loaded; any UiResult other than Success counts as not
 * loaded.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel

import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.utility_and_data.UiResult

internal fun isDraftResultSuccess(result: UiResult<List<CategoryWithSubcategories>>): Boolean {
    return result is UiResult.Success
}
