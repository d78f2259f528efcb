package productdetail

import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductBasicDto
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductCoreDetailsDto

    // Helper data class for progressive loading
    data class ProgressiveProductData(
        val basic: ProductBasicDto? = null,
        val images: List<String>? = null,
        val details: ProductCoreDetailsDto? = null,
        val isLoadingBasic: Boolean = true,
        val isLoadingImages: Boolean = true,
        val isLoadingDetails: Boolean = true,
        val deliveryCoverage: List<String> = emptyList(),
        val isLoadingCoverage: Boolean = false,
        val error: String? = null
    )
