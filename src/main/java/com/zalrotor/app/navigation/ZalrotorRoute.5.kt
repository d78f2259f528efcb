package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * Every route is a data object or data class, so two routes with equal arguments compare equal.
 * With kotlinx.serialization, renaming a route class or one of its properties changes the
 * serialized form of that route.
 */
@Serializable
sealed interface ZalrotorRoute : NavKey {

    // ── Main tab destinations ─────────────────────────────────────────────────
    data object HomeRoute : ZalrotorRoute
    data object RadioRoute : ZalrotorRoute

    // ── Community ─────────────────────────────────────────────────────────────
    @Serializable data class CommunityRoute(val communityId: String) : ZalrotorRoute
    data object CommunitiesRoute             : ZalrotorRoute
    data object CreateCommunityRoute         : ZalrotorRoute
    /**
     * communityName has a default, so callers may pass only communityId.
     */
    @Serializable data class CommunityMembersRoute(val communityId: String, val communityName: String = "") : ZalrotorRoute
    @Serializable data class CommunitySettingsRoute(val communityId: String) : ZalrotorRoute

    // ── Community discovery ────────────────────────────────────────────────────
    @Serializable data class PublicCommunityRoute(val communityId: String) : ZalrotorRoute
    data object SearchCommunitiesRoute       : ZalrotorRoute
    /**
     * Unlike CategoryListRoute, this route needs both a community and a category.
     */
    @Serializable data class SharedCategoryRoute(val communityId: String, val category: String) : ZalrotorRoute
    @Serializable data object TrendingCommunitiesRoute : ZalrotorRoute
    @Serializable data class CategoryListRoute(val category: String) : ZalrotorRoute

    // ── Post ──────────────────────────────────────────────────────────────────
    @Serializable data class PostDetailRoute(val postId: String, val communityId: String) : ZalrotorRoute

    /**
     * All product fields default to null, so a route built from only communityId carries no
     * product to promote. universeKey falls back to "public" when the caller gives none.
     */
    @Serializable data class CreatePostRoute(
        val communityId: String,
        val productIdToPromote: String? = null,
        val productTitle: String?      = null,
        val productImageUrl: String?   = null,
        val productPrice: Double?      = null,
        val productCategoryId: Long?   = null,
        val productSubcategoryId: Long? = null,
        val universeKey: String        = "public",
    ) : ZalrotorRoute
    /**
     * EditPostRoute takes the same arguments as PostDetailRoute, and neither has a default.
     */
    @Serializable data class EditPostRoute(val postId: String, val communityId: String) : ZalrotorRoute

    // ── Product ───────────────────────────────────────────────────────────────
    @Serializable data class ProductDetailRoute(val productId: String, val communityId: String = "") : ZalrotorRoute
    @Serializable data class EditProductRoute(val productId: String) : ZalrotorRoute

    // ── Price Alert ────────────────────────────────────────────────────────────
    @Serializable data class PriceAlertRoute(
        val barcode: String,
        val productName: String,
        val currentPrice: Float,
        val brand: String?     = null,
        val category: String?  = null,
        val imageUrl: String?  = null,
        val source: String     = "OPEN_FOOD_FACTS",
        val communityId: String = "",
    ) : ZalrotorRoute

    // ── Chat ──────────────────────────────────────────────────────────────────
    @Serializable data class ConversationRoute(val chatId: String, val communityId: String = "") : ZalrotorRoute
    /**
     * The only argument is communityId, so two GroupChatRoute values for the same community are
     * equal routes.
     */
    @Serializable data class GroupChatRoute(val communityId: String) : ZalrotorRoute

    // ── Seller ────────────────────────────────────────────────────────────────
    /** Public seller profile. */
    @Serializable data class SellerProfileRoute(val sellerId: String) : ZalrotorRoute

    // ── Account ───────────────────────────────────────────────────────────────
    @Serializable data class ProfileRoute(val userId: String) : ZalrotorRoute
    @Serializable data object EditProfileRoute : ZalrotorRoute
    data object ClaimUsernameRoute           : ZalrotorRoute
    data object GoLiveRoute                  : ZalrotorRoute

    // ── Agent / IoT ───────────────────────────────────────────────────────────
    @Serializable data class AgentConfigRoute(val deviceId: String) : ZalrotorRoute

    // ── WiFi Provisioning ─────────────────────────────────────────────────────
    @Serializable data class WifiProvisionRoute(val deviceId: String) : ZalrotorRoute

    // ── Device Lookup ─────────────────────────────────────────────────────────
    @Serializable data object ObteTecRoute : ZalrotorRoute

    // ── Seller Verification ───────────────────────────────────────────────────
    data object SellerVerificationRoute      : ZalrotorRoute
}
