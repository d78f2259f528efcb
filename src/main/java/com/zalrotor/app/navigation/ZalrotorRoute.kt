/*
 * Defines every navigation destination of the app as one closed family of keys for Navigation 3,
 * each carrying the arguments its screen needs. Singletons without arguments are data objects;
 * destinations with arguments are data classes, so two keys are equal exactly when their fields
 * are equal. Every key is marked @Serializable so kotlinx.serialization can encode it, which means
 * each field must itself be serializable; the nested RepairSearchContext payload is marked for
 * that reason. Fields with defaults may be left out by callers, while nullable fields without
 * defaults must always be passed explicitly, even as null.
 */
package com.zalrotor.app.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

@Serializable
sealed interface ZalrotorRoute : NavKey {

    @Serializable data object AboutScreenRoute : ZalrotorRoute

    @Serializable data object AccountRoute : ZalrotorRoute

    /**
     * With no argument, universeKey is null, so the screen receives no universe and must handle
     * that case itself.
     */
    @Serializable data class AddNeededPostScreen(val universeKey: String? = null) : ZalrotorRoute

    @Serializable data object AddressBookScreen : ZalrotorRoute

    @Serializable data object AdminDashboard : ZalrotorRoute

    /**
     * The optional RepairSearchContext is serialized together with the county, so it travels with
     * the key wherever the key is saved or restored; with the default, the key holds only the
     * county.
     */
    @Serializable data class Area(val county: String, val repairSearchContext: RepairSearchContext? = null) : ZalrotorRoute

    @Serializable data object BlockedUsersRoute : ZalrotorRoute

    @Serializable data object CartRoute : ZalrotorRoute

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



    /**
     * Every field has a default, so `CommunityVideosRoute()` is valid and starts at index 0 with
     * no filters. Equality compares filterProductIds element by element, so two keys built from
     * equal lists are the same destination. The start* fields are independent of one another;
     * nothing here requires them to be set together.
     */
    @Serializable
    data class CommunityVideosRoute(
        val initialPostIndex: Int = 0,
        val filterProductIds: List<String> = emptyList(),
        val title: String? = null,
        val filterCategoryId: Long? = null,
        val filterUniverseKey: String? = null,
        val filterSpecializationId: Long? = null,
        val startVideoUrl: String? = null,
        val startThumbnailUrl: String? = null,
        val startVideoIsProcessed: Boolean = true,
        val startPostId: String? = null,
    ) : ZalrotorRoute



    @Serializable
    object County : ZalrotorRoute

    @Serializable
    data object OnboardingRoute : ZalrotorRoute

    @Serializable
    data object CompleteProfileRoute : ZalrotorRoute

    @Serializable
    data class ProduceDetails(val id: String) : ZalrotorRoute

    @Serializable
    data object Inbox : ZalrotorRoute

    @Serializable
    data object Orders : ZalrotorRoute

    @Serializable
    data object CreateNewOffer : ZalrotorRoute

    /**
     * otherUserAvatarUrl is nullable but has no default, so every call site must pass it, even as
     * null; the other three fields are required strings.
     */
    @Serializable
    data class ConversationRoute(
        val conversationId: String,
        val otherUserName: String,
        val otherUserAvatarUrl: String?,
        val otherUserId: String
    ) : ZalrotorRoute


    // ── Main tab destinations ─────────────────────────────────────────────────
    @Serializable data object RadioRoute : ZalrotorRoute

    // ── Community ─────────────────────────────────────────────────────────────
    @Serializable data class CommunityRoute(val communityId: String) : ZalrotorRoute
    @Serializable data object CommunitiesRoute             : ZalrotorRoute
    @Serializable data object CreateCommunityRoute         : ZalrotorRoute
    /**
     * communityName defaults to an empty string, so callers that know only the id can still build
     * this key.
     */
    @Serializable data class CommunityMembersRoute(val communityId: String, val communityName: String = "") : ZalrotorRoute
    @Serializable data class CommunitySettingsRoute(val communityId: String) : ZalrotorRoute

    // ── Community discovery ────────────────────────────────────────────────────
    @Serializable data class PublicCommunityRoute(val communityId: String) : ZalrotorRoute
    @Serializable data object SearchCommunitiesRoute       : ZalrotorRoute
    @Serializable data class SharedCategoryRoute(val communityId: String, val category: String) : ZalrotorRoute
    @Serializable data object TrendingCommunitiesRoute : ZalrotorRoute
    @Serializable data class CategoryListRoute(val category: String) : ZalrotorRoute

    // ── Post ──────────────────────────────────────────────────────────────────
    @Serializable data class PostDetailRoute(val postId: String, val communityId: String) : ZalrotorRoute

    /**
     * Only communityId is required. The product fields default to null one by one, and nothing
     * here enforces that they are set together, so a screen reading them must handle any mix of
     * present and absent values. universeKey falls back to "public" when omitted.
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
    @Serializable data class GroupChatRoute(val communityId: String) : ZalrotorRoute

    // ── Seller ────────────────────────────────────────────────────────────────
    /** Public seller profile. */
    @Serializable data class SellerProfileRoute(val sellerId: String) : ZalrotorRoute

    // ── Account ───────────────────────────────────────────────────────────────
    @Serializable data class ProfileRoute(val userId: String) : ZalrotorRoute
    @Serializable data object EditProfileRoute : ZalrotorRoute
    @Serializable data object ClaimUsernameRoute           : ZalrotorRoute
    @Serializable data object GoLiveRoute                  : ZalrotorRoute

    // ── Agent / IoT ───────────────────────────────────────────────────────────
    @Serializable data class AgentConfigRoute(val deviceId: String) : ZalrotorRoute

    // ── WiFi Provisioning ─────────────────────────────────────────────────────
    @Serializable data class WifiProvisionRoute(val deviceId: String) : ZalrotorRoute

    // ── Device Lookup ─────────────────────────────────────────────────────────
    @Serializable data object ObteTecRoute : ZalrotorRoute

    // ── Seller Verification ───────────────────────────────────────────────────
    @Serializable data object SellerVerificationRoute      : ZalrotorRoute


    @Serializable data object FilterScreen : ZalrotorRoute
    /**
     * Holds the same optional RepairSearchContext as Area, so a search context given here can be
     * passed on unchanged when building an Area key.
     */
    @Serializable data class FilterCounty(val repairSearchContext: RepairSearchContext? = null) : ZalrotorRoute
    /**
     * area is nullable without a default, so it must be written out at each call site; the other
     * three keys are required strings.
     */
    @Serializable data class FindTechnician(
        val specializationKey: String,
        val universeKey: String,
        val county: String,
        val area: String?,
    ) : ZalrotorRoute

    // ---- Auth ---------------------------------------------------------------

    @Serializable data class EmailVerificationRoute(val email: String) : ZalrotorRoute
    @Serializable data class ForgotPasswordConfirmationRoute(val email: String) : ZalrotorRoute


    @Serializable data object LoginRoute : ZalrotorRoute

    /**
     * isNeededType defaults to false, so `LikesList(postId)` and `LikesList(postId, false)` are
     * equal keys.
     */
    @Serializable data class LikesList(val postId: String, val isNeededType : Boolean = false) : ZalrotorRoute

    @Serializable
    data object ForgotPasswordRoute : ZalrotorRoute

    /**
     * HomeRoute and the Home object below are different types, so they are never equal and an
     * exhaustive `when` must list each of them.
     */
    @Serializable data object HomeRoute : ZalrotorRoute

    @Serializable
    data object Home : ZalrotorRoute

    @Serializable
    data object LanguageSettingsRoute : ZalrotorRoute

    @Serializable
    data object LoadingRoute : ZalrotorRoute

    @Serializable data object GeneralSettings : ZalrotorRoute

    @Serializable data object IDVerificationRoute : ZalrotorRoute

    @Serializable data class GameLeaderboardRoute(val gameId: String) : ZalrotorRoute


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

    /**
     * sellerAccountId is nullable with no default, so callers must decide explicitly between an id
     * and null.
     */
    @Serializable
    data class MyProductsRoute(
        val sellerAccountId: String?,
    ) : ZalrotorRoute

    @Serializable
    data object MyPostsRoute : ZalrotorRoute

    @Serializable
    data object NotificationDetail : ZalrotorRoute

    @Serializable
    data object NotificationSettingsRoute : ZalrotorRoute
    /** Needed posts list */
    @Serializable
    data object NeededRoute : ZalrotorRoute

    /** Single needed post detail */
    @Serializable
    data class NeededDetailRoute(val postId: String) : ZalrotorRoute

    /** ZalrotorAI screen */
    @Serializable
    data object ZalrotorAI : ZalrotorRoute

    /** In-app notification center */
    @Serializable
    data object ZalrotorNotifications : ZalrotorRoute

    @Serializable
    data object ProductBrandSelectionScreen: ZalrotorRoute

    /** Privacy Policy */
    @Serializable
    data object PrivacyPolicyRoute : ZalrotorRoute

    /** Payout account setup */
    @Serializable
    data class PayoutSettingsRoute(val sellerAccountId: String?) : ZalrotorRoute

    /** Package tracking screen */
    @Serializable
    data object PackageTracking : ZalrotorRoute


    @Serializable
    data object QuestionDetail : ZalrotorRoute

    @Serializable
    data object RecentlyViewedRoute : ZalrotorRoute

    @Serializable
    data class ProductModelSelectionScreen(val brandId: String) : ZalrotorRoute

    @Serializable
    data class ProductDetail(val productId: String) : ZalrotorRoute

    @Serializable
    data class ProductMetricsDetailRoute(val productId: String, val productTitle: String) : ZalrotorRoute

    /**
     * targetTab defaults to null, so the key can be built without choosing a tab.
     */
    @Serializable
    data class ProfilesAndWorkspacesRoute(
        val targetTab: String? = null
    ) : ZalrotorRoute


    /**
     * Контекст поиска мастера: выбранная специализация (ключ и подпись)
     * и вселенная, в которой ищем. Сам по себе экраном не является.
     */
    @Serializable
    data class RepairSearchContext(
        val specializationKey: String,
        val specializationLabel: String,
        val universeKey: String,
    )

    /**
     * Takes only the universe; a picked specialization can be carried forward in a
     * RepairSearchContext together with the same universeKey.
     */
    @Serializable
    data class RepairSpecializationPicker(
        val universeKey: String,
    ) : ZalrotorRoute

    @Serializable
    data object Reviews : ZalrotorRoute

    /**
     * Поиск внутри категории вселенной с необязательным фильтром
     * по специализации и начальным текстом запроса.
     */
    @Serializable
    data class SearchInCategoryRoute(
        val universeKey: String,
        val categoryId: Long,
        val specializationId: Long? = null,
        val initialQuery: String? = null,
    ) : ZalrotorRoute

    @Serializable
    data object SavedItemsRoute : ZalrotorRoute


    /* ─────────────────────────────────────────────
     * GAMES
     * ───────────────────────────────────────────── */

    @Serializable
    data object SelectGameScreen : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SEARCH
     * ───────────────────────────────────────────── */

    @Serializable
    data class SearchInUniverseRoute(
        val universeKey: String,
        val initialQuery: String? = null
    ) : ZalrotorRoute

    /**
     * communityId defaults to "public", so `SearchNeededRoute()` and `SearchNeededRoute("public")`
     * are equal keys.
     */
    @Serializable
    data class SearchNeededRoute(
        val communityId: String = "public"
    ) : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SELLING
     * ───────────────────────────────────────────── */

    @Serializable
    data class SellScreen(
        val universeKey: String,
        val defaultSpecializationKey: String? = null
    ) : ZalrotorRoute

    /* ─────────────────────────────────────────────
     * SECURITY
     * ───────────────────────────────────────────── */

    @Serializable
    data object SecuritySettingsRoute : ZalrotorRoute


    /**
     * This and the two seller routes after it each take a nullable sellerAccountId with no
     * default, matching MyProductsRoute and PayoutSettingsRoute, so every call site must pass an
     * id or null.
     */
    @Serializable
    data class SellerDashboardRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data class SellerOrderManagementRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data class SellerSettingsRoute(val sellerAccountId: String?) : ZalrotorRoute

    @Serializable
    data object Shop : ZalrotorRoute



    @Serializable
    data object SignUpRoute : ZalrotorRoute

    /**
     * isUpgradeFlow defaults to false, and equality includes it, so the same universe with and
     * without the flag gives two different keys.
     */
    @Serializable
    data class SpecializationRoute(
        val universeKey: String,
        val isUpgradeFlow: Boolean = false
    ) : ZalrotorRoute

    /**
     * categoryId is nullable but required, unlike initialSubcategoryId and categoryName, which
     * default to null.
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


/**
 * Every field has a default, so `StandaloneNeededScreen()` is valid and stands for universe
 * "public" with no category and no query.
 */
@Serializable
data class StandaloneNeededScreen(
    val universeKey: String = "public",
    val initialCategoryId: Long? = null,
    val initialSearchQuery: String? = null
) : ZalrotorRoute

@Serializable data object SubCategorySelectionScreen : ZalrotorRoute

/**
 * accountType is a plain required string; nothing here limits it to a fixed set of values.
 */
@Serializable data class SubscriptionSuccessRoute(
    val accountType: String
) : ZalrotorRoute

// ── Team Management ───────────────────────────────────────────────────────
@Serializable data class TeamManagementRoute(
    val sellerAccountId: String?
) : ZalrotorRoute

@Serializable data object TechForum      : ZalrotorRoute

// ── Test ──────────────────────────────────────────────────────────────────
@Serializable data object TestRoute      : ZalrotorRoute

@Serializable data object Tetris         : ZalrotorRoute

    @Serializable
    data object UpdatePasswordRoute : ZalrotorRoute

    @Serializable
    data object TwoZeroFourEight : ZalrotorRoute

    @Serializable
    data class UserProfile(val userId: String) : ZalrotorRoute

    @Serializable
    data object Videos : ZalrotorRoute

    @Serializable
    data object ThemeSettingsRoute : ZalrotorRoute

    @Serializable
    data object TypeSelectionScreen : ZalrotorRoute

    @Serializable
    data object WelcomeRoute : ZalrotorRoute

   /**
    * targetUniverse defaults to null, so `UpgradeToSellerRoute()` names no universe.
    */
   @Serializable
    data class UpgradeToSellerRoute(
        val targetUniverse: String? = null
    ) : ZalrotorRoute

    /**
     * productId is required while orderId is nullable with no default, so callers must state
     * whether the review is linked to an order by passing an id or null.
     */
    @Serializable
    data class WriteReviewRoute(
        val orderId: String?,
        val productId: String
    ) : ZalrotorRoute
}
