/*
 * Pairs two captured values with the two call-time arguments and forwards them to one of many
 * targets, chosen by kind, so one class can serve as many different callbacks. The captured first
 * and second are cast and passed along with p1 and p2. For most kinds p1 is a Composer and p2 an
 * Int, so the instance acts as a composable slot body. Other kinds take a context-menu scope,
 * floats, an index or plain values. All casts happen at call time, so a wrong pairing of kind and
 * values only fails when the function is invoked.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import app.account.theme.AccountModuleColors
import app.account.theme.CommunityColors
import app.account.theme.HomeScreenColors
import app.home.ui.homeContent
import app.home.ui.stockBadgeText
import app.search.ui.clearSearchButton
import app.ai.productBadge
import app.coroutines.BalanceCardItem
import app.coroutines.PayoutsUiState
import app.coroutines.payoutMethodFormContent
import app.community.presentation.CommunityThemeColors
import app.community.presentation.CreatePostScreenHandler
import app.community.presentation.blockOptionsContent
import app.community.presentation.commentRowContent
import app.font.ColorListFactory
import app.listing.seller_options.SellerEarningsPreview
import app.listing_screen.ui.listingScreenContent
import app.listing_screen.ui.renderListingScreen
import app.listing_screen.ui.stateBoundSection
import app.ordermanagement.OrderDetailsContent
import app.ordermanagement.OrderDisplayState
import app.selling.myProducts.inventoryOverviewCardBody
import app.selling.myProducts.orderOptionItemLabel
import app.selling.myProducts.orderStatusItemLabel
import app.selling.settings.saveBarVisibilityContent
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.ProductVideo
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.reviews.data.MyReview
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel
import com.zalrotor.app.order_checkout_tracking.order_history.orderHistoryScreen
import kotlinx.coroutines.CoroutineScope
import productdetail.ProgressiveProductData
import kotlinx.serialization.KSerializer
import serialization.SaverSerializer
import java.text.NumberFormat
import listing.helpers.earningsDetailsContent
import listing.helpers.imagePreview

/**
 * first and second are only cast inside invoke, and the order they must be given in depends on
 * kind.
 */
class SwitchLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Always selects kind 27 and stores the callback as first and the state as second. This is why
     * branch 27 passes second before first.
     */
    constructor(state: State<*>, callback: Function1<*, *>) : this(27, callback, state)

    /**
     * The result is whatever the chosen target returns, and kinds 14 and 20 return Unit after
     * their side effect. Any kind not listed, including negatives and numbers above 28, falls into
     * the else branch and calls listingScreenContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> MyRankBarSlot(first as LeaderboardViewModel, second as State<*>, p1 as Composer, p2 as Int)
        1 -> LeaderboardFilterChip(first as FilterChipContent, second as () -> Unit, p1 as Composer, p2 as Int)
        2 -> stockBadgeText(first as String, second as HomeScreenColors, p1 as Composer, p2 as Int)
        3 -> homeContent(first as Context, second as State<*>, p1 as Composer, p2 as Int)
        // Here p2 is the Context and p1 the menu builder scope, so callers must pass the scope
        // first.
        4 -> TextFieldSelectionState_androidKt.b(
            first as TextFieldSelectionState,
            second as CoroutineScope,
            p2 as Context,
            p1 as TextContextMenuBuilderScope
        )
        5 -> SelectionContainerKt.g(first as (Composer, Int) -> Unit, second as SelectionManager, p1 as Composer, p2 as Int)
        // Same argument order as kind 4: the scope in p1 and the Context in p2.
        6 -> TextFieldSelectionManager_androidKt.l(
            first as TextFieldSelectionManager, second as CoroutineScope,
            p2 as Context,
            p1 as TextContextMenuBuilderScope
        )
        // Both call-time arguments are Floats here, not a Composer and an Int.
        7 -> CarouselStateKt.a(first as kotlin.jvm.internal.e0, second as LazyLayoutScrollScope, p1 as Float, p2 as Float)
        // second is forwarded without a cast, so it can hold a value of any type.
        8 -> ComposerImpl.c(
            first as MovableContent<Any?>,
            second,
            p1 as Composer,
            p2 as Int
        )
        // p1 is cast to Int and p2 is forwarded without a cast, unlike the composable branches.
        9 -> ComposerImplKt.b(
            first as RememberManager,
            second as SlotWriter,
            p1 as Int,
            p2
        )
        // Kinds 10 to 13 and 16 to 19 follow the common shape: two captured values, then the
        // Composer and the Int.
        10 -> productBadge(first as Product, second as String, p1 as Composer, p2 as Int)
        11 -> payoutMethodFormContent(first as PayoutsUiState, second as AccountModuleColors, p1 as Composer, p2 as Int)
        12 -> BalanceCardItem(first as AccountModuleColors, second as Double, p1 as Composer, p2 as Int)
        13 -> orderHistoryScreen(first as MutableState<Double>, second as AccountModuleColors, p1 as Composer, p2 as Int)
        // Saves a review edit. The review id comes from the captured MyReview, and p1 and p2 carry
        // the Int and String given at call time. Nothing is composed here.
        14 -> {
            (first as MyReviewsViewModel).onSaveChanges(
                (second as MyReview).reviewId,
                p1 as Int,
                p2 as String
            )
            Unit
        }
        // The SaverScope arrives in p1, and p2 is forwarded without a cast.
        15 -> SerializableSaverKt.b(first as KSerializer<Any?>, second as SaverSerializer, p1 as SaverScope, p2)
        16 -> clearSearchButton(first as SearchViewModel, second as State<*>, p1 as Composer, p2 as Int)
        17 -> inventoryOverviewCardBody(first as ContentConfig, second as String, p1 as Composer, p2 as Int)
        18 -> orderOptionItemLabel(first as OrderDetailsContent, second as AccountModuleColors, p1 as Composer, p2 as Int)
        19 -> orderStatusItemLabel(first as OrderDisplayState, second as AccountModuleColors, p1 as Composer, p2 as Int)
        // Builds a video route from the captured product data and the video passed at call time,
        // then hands it to the captured navigate callback.
        20 -> {
                    val commonArgs = first as ProgressiveProductData
                    val navigate = second as (Any?) -> Unit
                    val video = p1 as ProductVideo
                    val slug = p2 as String
                    // details, its product and basic may each be null, so every field read from
                    // them goes through a safe call.
                    val details = commonArgs.details
                    val basic = commonArgs.basic
                    val product = details?.product
                    val videoPostId = video.postId
                    // For example, with details null and basic titled "Lamp", the title is "Lamp",
                    // universeKey comes from basic, and categoryId and specializationId are null.
                    // If basic is also null, the title becomes "Product Videos".
                    navigate.invoke(
                        ZalrotorRoute.CommunityVideosRoute(
                            initialVideoId = videoPostId,
                            title = basic?.title ?: "Product Videos",
                            vendorSlug = slug,
                            categoryId = product?.categoryId,
                            universeKey = product?.universeKey ?: basic?.universeKey,
                            specializationId = product?.specializationId,
                            initialVideoUrl = video.videoUrl,
                            initialThumbnailUrl = video.thumbnailUrl,
                            isProcessed = video.isProcessed
                        )
                    )
                    Unit
                }
        // Kinds 21 to 26 again take two captured values plus a Composer and an Int, each cast to
        // the type its target expects.
        21 -> commentRowContent(first as CommunityComment, second as CommunityThemeColors, p1 as Composer, p2 as Int)
        22 -> CreatePostScreenHandler(first as (Composer, Int) -> Unit, second as MutableState<String>, p1 as Composer, p2 as Int)
        23 -> blockOptionsContent(first as MutableState<String>, second as CommunityColors, p1 as Composer, p2 as Int)
        24 -> earningsDetailsContent(first as NumberFormat, second as SellerEarningsPreview, p1 as Composer, p2 as Int)
        25 -> imagePreview(first as (Any?) -> Unit, second as MutableState<*>, p1 as Composer, p2 as Int)
        26 -> saveBarVisibilityContent(first as SellerSettingsViewModel, second as State<String?>, p1 as Composer, p2 as Int)
        // Reached through the secondary constructor, where the state sits in second and the
        // callback in first, so the two are swapped back into the target's order.
        27 -> stateBoundSection(second as State<*>, first as (Any?) -> Unit, p1 as Composer, p2 as Int)
        28 -> renderListingScreen(first as ListingViewmodel, second as MutableState<Boolean>, p1 as Composer, p2 as Int)
        else -> listingScreenContent(first as ListingViewmodel, second as () -> Unit, p1 as Composer, p2 as Int)
    }
}
