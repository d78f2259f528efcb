/*
 * Holds DispatchLambda, a no-argument function object that picks one of many small actions by case
 * number and runs it on two values captured at construction. invoke casts firstArg and secondArg
 * to the types that case expects, and then either calls a view model, a navigation callback or a
 * helper, or returns a computed value. Cases 2, 3, 4, 9, 10, 11, 12 and 23 return their own
 * result, and every other case returns Unit. caseIndex and the two values are fixed once the
 * object is built, so each call repeats the same action.
 */
package app.ui.actions

import app.accounts.ui.UserContext
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chart.DashboardMetric
import app.chart.KpiData
import app.chart.TimeRange
import com.zalrotor.app.community.domain.model.ProfileProductSummary
import com.zalrotor.app.community.domain.model.UserProfileResponse
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.CreatePostViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.database.data_classes.Product
import com.zalrotor.app.list_and_detail_screen.detail_screen.data.SimilarProduct
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.selling.data.SellerOrderSummary
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import format.ShareHelper
import io.github.jan.supabase.compose.auth.ui.AuthState
import io.github.jan.supabase.compose.auth.ui.FormComponentKt
import io.ktor.client.engine.cio.CIOEngine
import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlinx.serialization.descriptors.SerialDescriptor
import app.ui.lambdas.SwitchLambda
import app.listing_screen.ui.FieldInteractedEvent
import app.listing_screen.ui.MarketOption
import app.ui.team.TeamManagementUiState

/**
 * Runs one of several captured actions, selected by [caseIndex],
 * using the two captured values [firstArg] and [secondArg].
 */
class DispatchLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : () -> Any? {
    /**
     * The caller must pair each caseIndex with arguments of the matching types, because a mismatch
     * fails the cast and the action does not run.
     */
    override fun invoke(): Any? {
        // Any caseIndex from 0 to 28 has its own branch, and every other value, negatives
        // included, falls through to the else branch.
        when (caseIndex) {
            0 -> {
                val context = firstArg as Context
                val profile = secondArg as UserProfileResponse
                // Passes the context, a fixed title, the user's name and a link that
                // ShareHelper.buildLink builds from "profile" and the user id.
                ShareHelper.share(
                    context,
                    "Share profile",
                    profile.user.name,
                    ShareHelper.buildLink("profile", profile.user.id)
                )
            }
            1 -> {
                val onOpenProduct = firstArg as (Any?) -> Any?
                val product = secondArg as ProfileProductSummary
                // Navigation only gets a ProductDetail route that carries the product id, not the
                // whole summary.
                onOpenProduct.invoke(ZalrotorRoute.ProductDetail(product.id))
            }
            2 -> {
                val descriptor = firstArg as ef.a0<*>
                val enumName = secondArg as String
                // Build the enum descriptor from the entries when none was supplied
                return descriptor.c as ef.z? ?: run {
                    val enumEntries = descriptor.b as Array<Enum<*>>
                    // The new value is sized by the number of entries, and then b is called once
                    // per entry, in array order, with the entry's name and false.
                    ef.z(enumName, enumEntries.size).apply {
                        enumEntries.forEach { enumEntry ->
                            this.b(enumEntry.name, false)
                        }
                    }
                }
            }
            3 -> {
                // Returns whatever sd.f_2.l gives for the name in firstArg, with secondArg wrapped
                // in a SwitchLambda with 19.
                return sd.f_2.l(firstArg as String, cf.i_2.m, emptyArray<SerialDescriptor>(), SwitchLambda(secondArg as ef.a0<*>, 19)) }
            4 -> {
                val descriptor = firstArg as SerialDescriptor
                val module = secondArg as ff.d_2
                // Maps each extra name to the index of the element that declared it.
                val builder = mutableMapOf<String?, Int?>()
                val configuration = module.a
                gf.v.p(module, descriptor)
                for (i in 0 until descriptor.elementsCount) {
                    // Elements with no ff.v annotation, or whose annotation has null names, add
                    // nothing.
                    val names = (descriptor.getElementAnnotations(i).filterIsInstance<ff.v>().firstOrNull() ?: continue).names
                    if (names == null) continue
                    for (name in names) {
                        // Only picks the wording of the error message: "enum value" when the kind
                        // is cf.h_2.j, "property" otherwise.
                        val elementName = if (descriptor.kind == cf.h_2.j) "enum value" else "property"
                        // A name claimed twice throws, even within one element. For example, if
                        // element 0 lists "a" and "b" and element 1 lists "b", the loop throws at
                        // i = 1; without element 1 the result is {a=0, b=0}.
                        if (builder.containsKey(name)) {
                            throw gf.p_2("The suggested name '$name' for $elementName ${descriptor.m(i)} is already one of the names for $elementName ${descriptor.m((hf.a_2.x(builder, name) as Number).toInt())} in $descriptor")
                        }
                        builder[name] = i
                    }
                }
                // An empty result is swapped for emptyMap, otherwise the filled mutable map itself
                // is returned.
                return if (builder.isEmpty()) emptyMap<String?, Int?>() else builder
            }
            5 -> {
                val onOpenEdit = firstArg as (Any?) -> Any?
                val item = secondArg as kotlin.jvm.internal.h0<*>
                onOpenEdit.invoke(item.i)
            }
            6 -> { (firstArg as ViewItemViewModel).loadProductReviews(
                (secondArg as Product).id,
                true
) }
            7 -> {
                val onOpenProduct = firstArg as (Any?) -> Any?
                val similarProduct = secondArg as SimilarProduct
                onOpenProduct.invoke(ZalrotorRoute.ProductDetail(similarProduct.id))
            }
            8 -> {
                val onOpenEdit = firstArg as (Any?) -> Any?
                val order = secondArg as SellerOrderSummary
                onOpenEdit.invoke(order.orderId)
            }
            9 -> {
                val authState = firstArg as AuthState
                val email = secondArg as String
                // Cases 9 to 12 pass both values straight through and return the callee's result
                // instead of Unit.
                return FormComponentKt.b(authState, email) }
            10 -> { return CIOEngine.m(
                firstArg as CIOEngine,
                secondArg as String
) }
            11 -> {
                val list = firstArg as List<*>
                val item = secondArg as Url
                return Url.b(list, item)
            }
            12 -> {
                val context = firstArg as WebSocketExtensionFactory
                val handler = secondArg as (Any?) -> Any?
                return WebSocketExtensionsConfig.b(context, handler)
            }
            13 -> {
                val onConfirm = firstArg as (Any?, Any?) -> Any?
                val onDismiss = secondArg as () -> Any?
                onConfirm.invoke(null, null)
                // The confirm callback always gets two nulls and runs before the dismiss callback.
                onDismiss.invoke()
            }
            14 -> {
                val onRequireLogin = firstArg as (Any?) -> Any?
                val viewModel = secondArg as CommunityViewModel
                // The login callback gets false before the view model is told that login is needed
                // to join.
                onRequireLogin.invoke(false)
                viewModel.requireLoginForJoin()
            }
            15 -> {
                val viewModel = firstArg as CommunityViewModel
                val retryCount = secondArg as MutableIntState
                // The counter goes up before refresh, so a state reader sees one more retry for
                // every refresh started here.
                retryCount.intValue = retryCount.intValue + 1
                viewModel.refresh()
            }
            16 -> {
                val createPostViewModel = firstArg as CreatePostViewModel
                val onNavigate = secondArg as (Any?) -> Any?
                createPostViewModel.dismissUpgradeDialog()
                // The upgrade dialog is dismissed first, then navigation goes to the upgrade route
                // with "seller".
                onNavigate.invoke(ZalrotorRoute.UpgradeToSellerRoute("seller"))
            }
            17 -> { val newValue = firstArg as String
                val state = secondArg as MutableState<String>
                state.value = newValue }
            18 -> {
                val onCheckedChange = firstArg as SellerDashboardViewModel
                val rangeOption = secondArg as KpiData
                // Only the KPI's type is passed on, while case 20 passes a DashboardMetric
                // directly to the same method.
                onCheckedChange.toggleOverlayKpi(rangeOption.type)
            }
            19 -> { (firstArg as SellerDashboardViewModel).updateTimeRange(
                secondArg as TimeRange
) }
            20 -> { val onTabSelected = firstArg as SellerDashboardViewModel
            val dashboardMetric = secondArg as DashboardMetric
            onTabSelected.toggleOverlayKpi(dashboardMetric) }
            21 -> {
                val viewModel = firstArg as CommunityPostDetailViewModel
                val commentText = secondArg as MutableState<String>
                // The text is read before the state is cleared, because clearing first would send
                // an empty string.
                viewModel.addCommentOrReply(commentText.value)
                commentText.value = ""
            }
            22 -> {
                val onReport = firstArg as CommunityPostDetailViewModel
                val postId = secondArg as String
                onReport.loadData(postId)
            }
            23 -> {
                // True once the pager is on one of the last two pages. With 5 items the threshold
                // is 3, so pages 3 and 4 give true; with 1 item the threshold is clamped to 0, so
                // any page gives true; an empty list gives false.
                return (firstArg as List<*>).isNotEmpty() && (secondArg as PagerState).currentPage >= (firstArg.size - 2).coerceAtLeast(0) }
            24 -> {
                val item = firstArg as MarketOption
                val onOpenEdit = secondArg as (Any?) -> Any?
                if (item.isEnabled) {
                    // Disabled options are ignored, and only the option's key reaches the
                    // callback.
                    onOpenEdit.invoke(item.key)
                }
            }
            25 -> {  (firstArg as ListingViewmodel).handleSubmit(
                secondArg as UserContext)
            }
            26 -> {
                val viewModel = firstArg as fb.g_2<*>
                val onRequireLogin = secondArg as () -> Any?
                (viewModel as (Any?) -> Any?).invoke(FieldInteractedEvent("location_area"))
                onRequireLogin.invoke()
            }
            27 -> {
                val eventHandler = firstArg as fb.g_2<*>
                val fieldName = secondArg as String
                (eventHandler as (Any?) -> Any?).invoke(FieldInteractedEvent(fieldName))
            }
            28 -> {
                val isSeller = firstArg as TeamManagementViewModel
                // Reads the state's current value on each call, so data loads only while the state
                // says the user is a seller.
                if (((secondArg as State<*>).value as TeamManagementUiState).isSeller) {
                    isSeller.loadInitialData()
                }
            }
            else -> { (firstArg as ProductModelSelectionViewModel).onSearchQueryChanged(
                (secondArg as State<*>).value as String
) }
        }
        // Reached by every case that doesn't return on its own, so those actions yield Unit.
        return Unit
    }
}
