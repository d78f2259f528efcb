package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

sealed interface ZalrotorRoute : NavKey {

    @Serializable
    data class SellerDashboardRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data class SellerOrderManagementRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data class SellerSettingsRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data object Shop : ZalrotorRoute

}
