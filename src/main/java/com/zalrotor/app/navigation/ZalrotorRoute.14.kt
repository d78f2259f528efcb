package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {

    @Serializable
    data object SignUpRoute : ZalrotorRoute

    @Serializable
    data class SpecializationRoute(
        val universeKey: String,
        val isUpgradeFlow: Boolean = false
    ) : ZalrotorRoute

    /**
     * categoryId has no default, so callers must pass it, even as null.
     */
    @Serializable
    data class ShopToShop(
        val universeKey: String,
        val categoryId: Long?,
        val initialSubcategoryId: Long? = null,
        val categoryName: String? = null
    ) : ZalrotorRoute

    @Serializable
    data object Snake : ZalrotorRoute
}
