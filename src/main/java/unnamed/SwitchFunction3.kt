/*
 * Routes three-argument invocations to many UI and callback targets. The two captured values are
 * fixed at construction, the three call arguments arrive at invoke, and kind picks the target.
 * Most kinds follow the Compose lambda shape: p1 is the receiver scope, p2 the Composer and p3 the
 * changed-flags Int. Those kinds forward these arguments along with the captured values, each cast
 * to what the target needs. Kind 16 (error notification), kind 18 (a Spannable call) and kind 28
 * (workspace selection for a listing upload) differ. Any kind above 28 shows pending invite
 * content.
 */
package unnamed

import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.e
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.a
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.e
import app.account.theme.AccountModuleColors
import app.accounts.ui.UserContext
import checkout.checkoutAddressItem
import detail.renderReplyingBanner
import app.community.nav.NavRoute
import app.community.presentation.CommunityThemeColors
import presentation.headerVisibility
import videos.videoThumbnail
import payouts.PayoutMethodFormItem
import app.coroutines.PayoutsUiState
import payouts.payoutMethodTypeSelector
import payouts.payoutSettingsActionItem
import home.categoryGridBadge
import home.categoryGridHeader
import reviewlist.helpfulActionLabel
import reviewlist.loadMoreLabel
import reviews.writeReviewContent
import search.searchResultsCategoryRow
import selling.productListItem
import actions.drawSellingRow
import tetris.LeaderboardContent
import team.pendingInviteContent
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.community.domain.model.UserProfileResponse
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.payment.data.model.PayoutMethodFormState
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.reviews.data.ReviewReply
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.savedItems.SavedProduct
import com.zalrotor.app.savedItems.savedProductContent
import com.zalrotor.app.search.SearchResponse
import com.zalrotor.app.selling.myProducts.MyProductsViewModel
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation
import com.zalrotor.app.subscription.SubscriptionViewModel
import com.zalrotor.app.subscription.marketToggleSection
import com.zalrotor.app.subscription.statusCardContent
import coroutines2.ErrorInfo
import handlers.notifyHandler
import productdetail.DescriptionSlot
import productdetail.ImageGallerySlot
import productdetail.MoreFromSellerSlot
import productdetail.ProgressiveProductData
import productdetail.ReviewPaginationState
import productdetail.renderSpecItems

// Three-argument function whose behaviour is selected by [kind], using two captured values.
class SwitchFunction3(val kind: Int, val firstArg: Any?, val secondArg: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its parameters into the primary constructor. For example, SwitchFunction3(vm,
     * state, 1) stores state as firstArg and vm as secondArg, which is the order kind 1 reads.
     */
    constructor(secondArg: Any?, state: State<*>, kind: Int) : this(kind, state, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Captured values are not always passed in storage order. Only kinds 1, 3, 17 and 21 hand
        // secondArg to their target before firstArg.
        when (kind) {
            0 -> return AppColors.emailNotConfirmedContent(firstArg as State<*>, secondArg as AuthenticationViewModel, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            1 -> return LeaderboardContent(secondArg as TopAppBarScrollBehavior, firstArg as State<*>, p1 as PaddingValues, p2 as Composer, p3 as Int)
            2 -> return categoryGridHeader(firstArg as ZalrotorViewModel, secondArg as String, p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            3 -> return categoryGridBadge(secondArg as ZalrotorViewModel, firstArg as State<*>, p1 as LazyGridItemScope, p2 as Composer, p3 as Int)
            4 -> return checkoutAddressItem(firstArg as UserAddress, secondArg as () -> Unit, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            5 -> return e(firstArg as (Any?) -> Unit, secondArg as ContextMenuColors, p1 as ColumnScope, p2 as Composer, p3 as Int)
            // This is the only Compose-shaped branch that forwards p1 without a cast, so a
            // receiver of any type is accepted.
            6 -> return e(firstArg as NavEntryDecorator<Any>, secondArg as NavEntry<Any>, p1, p2 as Composer, p3 as Int)
            7 -> return payoutMethodTypeSelector(firstArg as PayoutMethodFormState, secondArg as (Any?) -> Unit, p1 as SingleChoiceSegmentedButtonRowScope, p2 as Composer, p3 as Int)
            8 -> return PayoutMethodFormItem(firstArg as AccountModuleColors, secondArg as PayoutsUiState, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            9 -> return payoutSettingsActionItem(firstArg as AccountModuleColors, secondArg as PayoutSettingsViewModel, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            10 -> return savedProductContent(firstArg as SavedProduct, secondArg as () -> Unit, p1 as ColumnScope, p2 as Composer, p3 as Int)
            11 -> return marketToggleSection(firstArg as String, secondArg as SubscriptionViewModel, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            // The nullable list cast lets a null secondArg through here. The non-null captured
            // casts in other branches fail on null.
            12 -> return statusCardContent(firstArg as String, secondArg as List<*>?, p1 as ColumnScope, p2 as Composer, p3 as Int)
            13 -> return drawSellingRow(firstArg as UserProfileResponse, secondArg as (Any?) -> Unit, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            14 -> return writeReviewContent(firstArg as State<*>, secondArg as WriteReviewViewModel, p1 as PaddingValues, p2 as Composer, p3 as Int)
            15 -> return searchResultsCategoryRow(firstArg as SearchResponse, secondArg as (Any?) -> Unit, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            16 -> {
                // The arguments are not Compose-shaped here. p1 and p2 are ignored, and only p3,
                // cast to ErrorInfo, reaches the handler along with both captured values.
                val context = p3 as ErrorInfo
                notifyHandler(firstArg as (Any?) -> Unit, secondArg, context)
                return Unit
            }
            17 -> return productListItem(secondArg as MyProductsViewModel, firstArg as State<*>, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            // p2 and p3 are plain Ints in this branch, and the call's result is returned
            // unchanged.
            18 -> return (firstArg as Spannable).a(secondArg as Function4<Any?, Any?, Any?, Any?, Any?>, p1 as SpanStyle, p2 as Int, p3 as Int)
            19 -> return ImageGallerySlot(firstArg as ProgressiveProductData, secondArg as (Any?) -> Unit, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            20 -> return DescriptionSlot(firstArg as ProgressiveProductData, secondArg as AccountModuleColors, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            21 -> return MoreFromSellerSlot(secondArg as (Any?) -> Unit, firstArg as State<*>, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            22 -> return renderSpecItems(firstArg as List<*>, secondArg as AccountModuleColors, p1 as FlowRowScope, p2 as Composer, p3 as Int)
            23 -> return headerVisibility(firstArg as (Any?) -> Unit, secondArg as CommunityThemeColors, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            24 -> return helpfulActionLabel(firstArg as ReviewReply, secondArg as AccountModuleColors, p1 as RowScope, p2 as Composer, p3 as Int)
            25 -> return loadMoreLabel(firstArg as ReviewPaginationState, secondArg as AccountModuleColors, p1 as RowScope, p2 as Composer, p3 as Int)
            26 -> return renderReplyingBanner(firstArg as NavRoute, secondArg as () -> Unit, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            27 -> return videoThumbnail(firstArg as CommunityPost, secondArg as ContentScale, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            // Kind 28 reads its arguments as a nullable workspace id, a string value and a checked
            // flag, and always returns Unit.
            28 -> {
                val workspaceId = p1 as String?
                val value = p2 as String
                val checked = p3 as Boolean
                // Finds the personal workspace: the first whose accountType or userRole equals
                // "personal", ignoring case. It is computed even when an explicit id is given, and
                // is null if none matches.
                val firstWorkspace = (firstArg as UserContext).status.workspaces.find { it.accountType.equals("personal", ignoreCase = true) || it.userRole.equals("personal", ignoreCase = true) }
                // A null workspaceId falls back to the personal workspace's id, which is itself
                // null when no workspace matched.
                val selectedId = workspaceId ?: firstWorkspace?.workspaceId
                // The name follows the same choice. With id "w2" it is that workspace's
                // businessName, or "Business Shop" when no workspace has that id or its name is
                // null. With a null id it is "Personal Account".
                val selectedName = if (workspaceId != null) (firstArg as UserContext).status.workspaces.find { it.workspaceId == workspaceId }?.businessName ?: "Business Shop" else "Personal Account"
                (secondArg as ListingViewmodel).updateUploadContext(selectedId, value, checked, selectedName)
                return Unit
            }
            else -> return pendingInviteContent(firstArg as () -> Unit, secondArg as TeamInvitation, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
    }
}
