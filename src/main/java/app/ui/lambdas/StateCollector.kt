/*
 * Routes each value that a flow emits to one consumer object, chosen by the integer kind given at
 * construction. emit branches on kind and casts both target and the value to the types that branch
 * expects. It then writes a state holder, calls methods on target, or forwards the value. Kinds 0
 * to 22 each have their own branch, and every other kind takes the last one. If the target or
 * value has the wrong type, emit throws ClassCastException out of the collect call. Because emit
 * suspends, a branch that waits on a call delays the next value until it finishes.
 */
package app.ui.lambdas

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.datastore.preferences.core.edit
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.authentication.ContentConfig
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.dataStore.NeededDraft
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.messages.presentation.ConversationViewModel
import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.data.CartState
import com.zalrotor.app.order_checkout_tracking.data.SellerCart
import com.zalrotor.app.order_checkout_tracking.order_history.ErrorState
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryLoadingState
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersSuccessState
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.selling.myProducts.MyProductsViewModel
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import app.checkout.ui.PaymentIntent
import app.accounts.ui.AccountsUiState
import app.accounts.ui.PersonalContext
import ui.OrderHistoryError
import app.results.OrderHistoryLoading
import ui.OrderHistorySuccess
import ui.OrderHistoryResult
import app.priberex.ui.AddNeededPostState
import app.priberex.upload.UploadComplete
import app.priberex.upload.UploadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

/**
 * target is typed Any? and each branch casts it, so the pairing of kind and target must be set
 * correctly at construction. Nothing checks it earlier, and a wrong pairing fails only when the
 * first value arrives.
 */
class StateCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Sets kind to 12, so every emitted value goes through the kind 12 branch with this argument
     * as target.
     */
    constructor(channel: fe.j0) : this(channel, 12)

    override suspend fun emit(value: Any?) {
        when (kind) {
        0 -> {
            // The List cast checks only that the value is a List; the element type is not checked
            // at runtime.
            val p = value as List<*>
            val viewModel = target as LeaderboardViewModel
            viewModel._leaderboard.value = p
        }
            1 -> {
                val p = value as Pair<*, *>
                val viewModel = target as CheckoutViewModel
                // The value must be a Pair holding a nullable cart and a nullable address, and
                // either one can be missing independently.
                val cart = p.first as SellerCart?
                val address = p.second as UserAddress?
                if (cart == null) {
                    viewModel._uiState.update { state ->
                        state.copy(cartState = CartState(), deliveryOptions = emptyList())
                    }
                    return
                }
                val newCartState = CartState(
                    items = cart.items,
                    sellerId = cart.sellerId,
                    sellerAccountId = cart.sellerAccountId
                )
                val firstItem = cart.items.values.firstOrNull()

                // Determine what the seller accepts for this cart.
                val sellerAcceptsUpfront = firstItem?.sellerAcceptsUpfront ?: true
                val sellerAcceptsCod = firstItem?.sellerAcceptsCod ?: false

                // Initial default payment intent for this cart.
                val intentToSet = if (!sellerAcceptsUpfront && sellerAcceptsCod) {
                    PaymentIntent.COMMITMENT_FEE // Prefer Commitment Fee if available
                } else {
                    PaymentIntent.FULL_PAYMENT // Default to Full Payment
                }

                viewModel._uiState.update { state ->
                    // Create the updated state. We only modify `selectedPaymentIntent`
                    // if the cart is NOT empty.
                    if (cart.items.isNotEmpty()) {
                        state.copy(
                            cartState = newCartState,
                            selectedPaymentIntent = if (state.selectedPaymentIntent == PaymentIntent.FULL_PAYMENT && !sellerAcceptsUpfront) {
                                intentToSet // Override the initial default only when the seller does not accept upfront payment.
                            } else {
                                state.selectedPaymentIntent // Preserve the user's current selection.
                            }
                        )
                    } else {
                        state.copy(cartState = newCartState, deliveryOptions = emptyList())
                    }
                }

                // After updating the state, fetch delivery options based on the loaded cart and address.
                if (firstItem != null && address != null) {
                    // Both cart and address are available, fetch options and run coverage check immediately.
                    val fulfillments = firstItem.availableDeliveryKeys
                    // These three calls run only after the update above has stored the new cart
                    // state, and each one receives the same fulfillment keys.
                    viewModel.fetchAndCalculateDeliveryOptions(
                        availableFulfillments = fulfillments,
                        productArea = firstItem.productArea,
                        userArea = address.area, // Non-null because of the 'if' check
                        sellerLocalFeeKes = firstItem.sellerDeliveryFee
                    )
                    // Run the coverage check as soon as the cart and address are available.
                    viewModel.validateDeliveryCoverage(
                        sellerAccountId    = newCartState.sellerAccountId,
                        availableFulfillments = fulfillments,
                        buyerCounty        = address.county
                    )
                    // Both this branch and the address-less branch below load the seller's
                    // coverage, so coverage is requested for any cart that has a first item.
                    viewModel.loadSellerDeliveryCoverage(newCartState.sellerAccountId, fulfillments)

                } else if (firstItem != null) {
                    // Cart is present, but the address is not yet known.
                    viewModel.loadSellerDeliveryCoverage(
                        newCartState.sellerAccountId, firstItem.availableDeliveryKeys
                    )
                } else if (cart.items.isEmpty()) {
                    // Cart is empty, clear the delivery options.
                    viewModel._uiState.update {
                        // This branch is reached when the cart is present but has no items. It
                        // clears the coverage fields that the earlier update in this emission left
                        // untouched.
                        it.copy(
                            deliveryOptions = emptyList(),
                            deliveryCoverageWarning = null,
                            sellerCoverageAreas = emptyList(),
                            isCheckingCoverage = false
                        )
                    }
                }

            }
        2 -> {
            val p = value as AccountPreferences
            val viewModel = target as ZalrotorAiViewModel
            // ifBlank maps both "" and whitespace-only keys to "public", so currentUniverse is
            // never left blank by this branch.
            viewModel.currentUniverse = p.defaultUniverseKey.ifBlank { "public" }
        }
            3 -> {
                val p = value as ZalrotorUser?
                val viewModel = target as PayoutSettingsViewModel
                val user = p
                // If the user or the email is null, the state is left unchanged and the last known
                // email is kept.
                user?.email?.let { email ->
                    viewModel._uiState.update { it.copy(userEmail = email) }
                }
            }
            4 -> {
                val p = value as OrderHistoryResult
                val viewModel = target as OrdersHistoryViewmodel
                // Each result maps to one screen state. A Loading that arrives after a success
                // keeps the old OrdersSuccessState, so a refresh does not blank the list.
                viewModel._screenState.value = when (p) {
                    is OrderHistoryLoading -> {
                        // Only show the loading state when no successful data is shown yet.
                        val currentState = viewModel._screenState.value
                        if (currentState is OrdersSuccessState) {
                            currentState // Keep showing the old data
                        } else {
                            OrderHistoryLoadingState // Show the initial loading spinner
                        }
                    }
                    is OrderHistorySuccess -> OrdersSuccessState(p.orderSummary)
                    is OrderHistoryError -> ErrorState(p.exception.message ?: "An unknown error occurred.")
                }
            }
            5 -> {
                val p = value as Set<*>
                val context1 = target as d3.e_2
                val pagingSourceLeaf = context1.b
                // Stop this collector once the paging source is invalid.
                if (pagingSourceLeaf.a.d) {
                    // Throwing CancellationException from emit propagates out of collect, and
                    // coroutines treat it as cancellation rather than as a failure.
                    throw CancellationException("PagingSource is invalid")
                }
                // The emitted Set is not read; each emission only triggers these checks on the
                // target's members.
                if (context1.g.get()) {
                    pagingSourceLeaf.a()
                }
            }
            6 -> {
                val p = value as String
                val uriHandler = target as UriHandler
                // Because the catch swallows the exception, emit returns normally and collection
                // goes on to the next URI.
                try {
                    uriHandler.openUri(p)
                } catch (e: Exception) {
                    // Failures to open the URI are ignored.
                }
            }
            7 -> {
                val p = value as UserIdentityEntity?
                val viewModel = target as MyProductsViewModel
                // A null entity or status gives an empty list, and the code below then sets the
                // active workspace to null.
                val workspaces = p?.status?.workspaces ?: emptyList()
                // Publish the user's content config, defaulting to ContentConfig() if absent.
                viewModel._contentConfig.value = p?.status?.contentConfig
                    ?: ContentConfig()
                val activeId = viewModel.activeSellerAccountId
                // For example, with active id "w2" and workspaces w1 and w2, the result is w2.
                // With "w9", it falls back to w1. An empty list gives null.
                val activeWorkspace = if (activeId.isNullOrBlank()) {
                    workspaces.firstOrNull()
                } else {
                    // Prefer the active seller account; fall back to the first workspace if none matches.
                    workspaces.firstOrNull { it.workspaceId == viewModel.activeSellerAccountId } ?: workspaces.firstOrNull()
                }
                // Write to the state flow.
                viewModel._activeWorkspace.value = activeWorkspace
            }
            8 -> {
                val p = value as UserIdentityEntity?
                val viewModel = target as ViewItemViewModel
                // Keep currentUserId current.
                viewModel._currentUserId.value = p?.user?.id
            }
            9 -> {
                // Refresh once per change of the workspace id.
                val p = value as String?
                val viewModel = target as OrderManagementViewmodel
                // For example, if currentAccountId is "a", then emitting "a" again does nothing,
                // while "b" stores "b" and refetches. A null id is ignored.
                if (p != null && p != viewModel.currentAccountId) {
                    Log.d("OrderMgmt", "Workspace switched to: $p — refreshing")
                    // The id is stored before fetchOrders, so a repeated emission of the same id
                    // made during the fetch does not start a second refresh.
                    viewModel.currentAccountId = p
                    viewModel._uiState.update { it.copy(isSeller = true) }
                    viewModel.fetchOrders()
                }
            }
            10 -> {
                // The emitted value is not read; each emission only triggers this check on target.
                val viewModel = target as r1.x_2
                // Refresh unless the current state is already an r1.g0.
                if (viewModel.h.b() !is r1.g0) {
                    r1.x_2.f(viewModel, true)
                }
            }
            11 -> {
                // The same value goes to two members of target in this order. The emit call
                // suspends, so the second call starts only after it returns.
                val p = value as ia.b0_2
                val flowReplay = target as h2.a_2
                (flowReplay.k as ge.f1_2).emit(p)
                (flowReplay.j as gf.x_2).c(p)
            }
            12 -> {
                // The value passes through uncast, so null values and values of any type are
                // forwarded as they are.
                val target1 = value
                val channel = target as fe.j0
                channel.send(target1)
            }
            13 -> {
                val sharedFlowWindow = target
                // Any value other than Unit fails this cast with ClassCastException before
                // anything is sent.
                val unit = value as Unit
                (sharedFlowWindow as fe.o_2).trySend(unit)
            }
            14 -> {
                // The emitted value is not read; each emission polls the repository for the
                // conversation again.
                val viewModel = target as ConversationViewModel
                 val chatRepo = viewModel.chatRepository as ChatRepositoryImpl
                 // On failure, the non-local return leaves emit at once, so the online flag and
                 // the message timestamp stay as they were.
                 val conv =  chatRepo.fetchConversation(viewModel.conversationId).getOrElse { return }
                viewModel._uiState.update {
                    it.copy(isOnline = conv.isOnline)
                }
                val newLastMessageAt = conv.lastMessageAt
                // For example, if the stored value is "t1", a poll returning "t1" does nothing,
                // while "t2" stores "t2" and then refetches the conversation and its messages. A
                // null or blank timestamp is ignored.
                if (newLastMessageAt != null && !newLastMessageAt.isBlank() && newLastMessageAt != viewModel.lastKnownMessageAt) {
                    viewModel.lastKnownMessageAt = newLastMessageAt
                    chatRepo.fetchConversationById(viewModel.conversationId)
                    chatRepo.fetchMessages(viewModel.conversationId)
                }

            }
            15 -> {
                // The string's content is never used; a non-blank value only triggers a retry.
                // Null or blank values do not even cast target.
                val charSequence = value as String?
                if (!charSequence.isNullOrBlank()) {
                    val viewModel = target as MessageListViewModel
                    viewModel.retry()
                }
            }
            16 -> {
                // Both casts must match or emit throws ClassCastException; the value is stored on
                // target without any check.
                val value1 = value as r2.j_2
                val state = target as s2.b_2
                state.e.value = value1
            }
            17 -> {
                val bundle = value as Pair<*, *>
                // Generic arguments are erased, so only the MutableState part of this cast is
                // checked at runtime.
                val pullUpstream = target as MutableState<Pair<*, *>>
                pullUpstream.value = bundle
            }
            18 -> {
                val charSequence = value as String
                // Toast.makeText needs a thread with a Looper, so this kind must be collected on
                // such a thread, for example the main thread.
                Toast.makeText(target as Context, charSequence, Toast.LENGTH_SHORT).show()
            }
            19 -> {
                val entity = value as AccountsUiState
                val accountsViewModel = target as AccountsViewModel
                val mergedWorkspaces = entity.userContext
                // A null userContext makes this emission do nothing.
                if (mergedWorkspaces != null) {
                    val status = mergedWorkspaces.status
                    val activeContext = mergedWorkspaces.activeContext
                    // Find the workspace whose role is "owner"
                    val personalWorkspace = status.workspaces.firstOrNull { it.userRole.lowercase() == "owner" }
                    // Selection happens only while the personal context is active and an owner
                    // workspace exists; any other context leaves the selection as it is.
                    if (activeContext is PersonalContext && personalWorkspace != null) {
                        accountsViewModel.onWorkspaceSelected(personalWorkspace.workspaceId)
                    }
                }
            }
            20 -> {
                val state = value as AddNeededPostState
                // A draft is written on every state emitted before postSuccess becomes true, so
                // the saved draft follows each edit. After success, nothing is written.
                if (!state.postSuccess) {
                    val draft = NeededDraft(
                        itemName = state.itemName,
                        description = state.description,
                        budgetMin = state.budgetMin,
                        budgetMax = state.budgetMax,
                        timelineDays = state.timelineDays,
                        county = state.county,
                        area = state.area,
                        selectedMainCategoryId = state.selectedMainCategoryId
                    )
                    val viewModel = target as AddNeededPostViewModel
                    val store = viewModel.dataStore
                    // edit suspends until the preferences write completes, so the next state is
                    // not collected before this draft is saved.
                    store.dataStore(store.context).edit { preferences ->
                        store.writeNeededDraft(preferences, draft)
                    }
                }
            }
            21 -> {
                val p = value as UploadEvent
                // Record the public URL of each completed upload.
                val uploadEvent = p
                // Other event types are ignored. A URL emitted twice is appended twice, since the
                // list does not drop duplicates.
                if (uploadEvent is UploadComplete) {
                    (target as MutableList<String>).add(uploadEvent.result.publicUrl)
                }
            }
            22 -> {
                val entity = value as UserIdentityEntity?
                val viewModel = target as NeededCommentsViewModel
                // A null entity or user sets currentUserId to null.
                viewModel._uiState.update { it.copy(currentUserId = entity?.user?.id) }
            }
            else -> {
                // This branch handles kind 23 and every other kind not listed, including negative
                // values.
                val entity = value as UserIdentityEntity?
                val viewModel = target as NeededDetailViewModel

                // Calculate if user can contact seller
                val hasPrivilege = entity?.status?.let {
                    (it.isSeller && it.workspaces.any { ws -> ws.userRole != "Personal" && ws.sellerTierRank > 0 }) || 
                    (it.isTechnician && it.technicianTierRank > 0) || 
                    (it.isMechanic && it.mechanicTierRank > 0)
                } ?: false

                // Current user ID
                val currentUserId = entity?.user?.id

                // The privilege and user id are stored before evaluateContactPermission runs, so
                // it sees this emission's values.
                viewModel._uiState.update {
                    it.copy(
                        hasContactPrivilege = hasPrivilege,
                        currentUserId = currentUserId
                    )
                }

                // Recalculate contact permission with updated privilege
                viewModel.evaluateContactPermission()
            }
        }
    }
}
