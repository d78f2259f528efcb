package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {
    @Serializable
    data class MainCategorySelectionScreen(
        val universeKey: String,
    ) : ZalrotorRoute

    @Serializable
    data class NeededArea(
        val county: String,
    ) : ZalrotorRoute

    @Serializable
    data object MemoryMatch : ZalrotorRoute

    @Serializable
    data object Messages : ZalrotorRoute

    @Serializable
    data object MyOrdersRoute : ZalrotorRoute

    @Serializable
    data object MyReviewsRoute : ZalrotorRoute

    @Serializable
    data object MyAddressesRoute : ZalrotorRoute

    @Serializable
    data class MyProductsRoute(
        val sellerAccountId: String?,
    ) : ZalrotorRoute

    @Serializable
    data object MyPostsRoute : ZalrotorRoute
}
