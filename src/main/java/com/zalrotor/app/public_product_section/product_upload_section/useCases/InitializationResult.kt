package com.zalrotor.app.public_product_section.product_upload_section.useCases

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.database.data_classes.Brand
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.utility_and_data.UiResult

// This data class packages the three initial flows into a single result object.
data class InitializationResult(
    val categorySummariesUiResult: UiResult<List<CategoryWithSubcategories>>,
    val brandsUiResult: UiResult<List<Brand>>,
    val user: ZalrotorUser?
)
