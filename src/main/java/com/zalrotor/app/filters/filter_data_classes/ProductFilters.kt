package com.zalrotor.app.filters.filter_data_classes

import kotlin.ranges.ClosedRange

// Filter data classes
data class ProductFilters(
    val priceRange: ClosedRange<Int>? = null,
    val condition: String? = null,
    val brand: String? = null,
    val uploadTime: UploadTimeFilter? = null,
    val sellerType: SellerType? = null,
    val sortBy: SortBy? = null,

    val categorySpecificFilters: Map<String, FilterValue> = emptyMap()
)
