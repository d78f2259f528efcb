package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Every route is serializable because it is a NavKey; a new field without a default becomes
 * required when decoding. Defaulted fields such as Community's "feed" may be absent from the
 * input.
 */
@Serializable
sealed interface ZalrotorRoute : NavKey {

    /**
     * Category screen route. `initialSubcategoryId`, `categoryName` and
     * `initialSearchQuery` are optional extras for the screen to start from.
     */
    @Serializable
    data class CategoryScreen(
        val universeKey: String,
        val categoryId: Long?,
        val specializationId: Long? = null,
        val initialSubcategoryId: Long? = null,
        val categoryName: String? = null,
        val initialSearchQuery: String? = null,
    ) : ZalrotorRoute

    /** Change-password screen route. */
    @Serializable
    data object ChangePasswordRoute : ZalrotorRoute

    /** Checkout screen route. */
    @Serializable
    data object CheckoutRoute : ZalrotorRoute

    /** Community screen route, opened on [initialSection]. */
    @Serializable
    data class Community(
        val initialSection: String = "feed"
    ) : ZalrotorRoute

    /** Community post detail route. */
    @Serializable
    data class CommunityPostDetail(
        val postId: String,
    ) : ZalrotorRoute

}
