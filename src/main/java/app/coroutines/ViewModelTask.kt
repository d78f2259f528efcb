/*
 * Runs one of eleven suspend jobs for view models, repositories and a paging snapshot, chosen by a
 * case number fixed when the task is built. Each public constructor packs its arguments into a
 * string and five untyped slots and either picks the case or receives it from the caller. invoke
 * then dispatches on the case and casts the receiver to the scope type that case needs. Each job
 * reads its slots back with casts, so a constructor and its case must agree on slot order. Several
 * jobs toggle a busy flag, call one repository or backend function, emit a success or error event
 * and reload data after success. Every job returns Unit except the cover photo upload, which
 * returns a Result holding the public URL.
 */
package app.coroutines

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel
import com.zalrotor.app.selling.data.SellerRepositoryImpl
import com.zalrotor.app.selling.data.UpdateMySellerCoverPhotoParams
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel
import app.coroutines3.h_2
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.realtime.RealtimeChannelBuilder
import io.github.jan.supabase.realtime.RealtimeTopic
import io.github.jan.supabase.realtime.realtime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.listing.seller_options.d_2
import productdetail.ProgressiveProductData
import app.coroutines4.l0_2
import app.coroutines5.a0
import app.coroutines5.c1_2
import app.coroutines5.k2_2
import app.coroutines5.w
import replyroute.ReplyRoute
import app.community.nav.ToCommentRoute
import app.community.nav.ToReplyRoute
import teammanagement.TeamManagementEvent

// Each case keeps its captured values in the same slots; receiverArg and extraArg
// hold the values that do not fit the string and the three general slots.
class ViewModelTask private constructor(
    private val caseId: Int,
    private var stringArg: String?,
    private var firstArg: Any?,
    private var secondArg: Any?,
    private var thirdArg: Any?,
    private var receiverArg: Any?,
    private var extraArg: Any?,
) {

    /**
     * Builds case 10, which falls to the else branch and runs the account deletion. isDeleting
     * goes to firstArg, otpCode to secondArg, authViewModel to thirdArg, model to receiverArg and
     * errorMessage to extraArg.
     */
    constructor(
        model: ZalrotorViewModel,
        authViewModel: AuthenticationViewModel,
        isDeleting: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        otpCode: MutableState<String>,
    ) : this(10, null, isDeleting, otpCode, authViewModel, model, errorMessage)

    /**
     * The caller supplies the case, with the view model in firstArg and the argument in secondArg.
     * The payout, delivery confirm and member removal jobs read their slots in this layout.
     */
    constructor(viewModel: ViewModel, value: String, argument: Any?, caseId: Int) :
        this(caseId, value, viewModel, argument, null, null, null)

    /**
     * The view model goes to secondArg, not firstArg. The progressive product load and team load
     * jobs read it from there, with the id in stringArg.
     */
    constructor(viewModel: ViewModel, value: String, caseId: Int) :
        this(caseId, value, null, viewModel, null, null, null)

    /**
     * Builds case 3, with the lifecycle in thirdArg, the state in firstArg, the flow in secondArg
     * and the context in extraArg.
     */
    constructor(
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        context: CoroutineContext,
        flow: Flow<*>,
    ) : this(3, null, minActiveState, flow, lifecycle, null, context)

    /**
     * Builds case 1, with the chat id in stringArg and the repository in secondArg.
     */
    constructor(repository: ChatRepositoryImpl, chatId: String) :
        this(1, chatId, null, repository, null, null, null)

    /**
     * Builds case 2, with the account id in stringArg, the repository in firstArg and the image
     * Uri in secondArg.
     */
    constructor(repository: SellerRepositoryImpl, uri: Uri, accountId: String) :
        this(2, accountId, repository, uri, null, null, null)

    /**
     * Builds case 6; replyId is the id of the temporary reply that the server reply will replace.
     */
    constructor(
        route: ReplyRoute,
        viewModel: CommunityPostDetailViewModel,
        commentId: String,
        content: String,
        replyId: String,
    ) : this(6, commentId, content, replyId, viewModel, route, null)

    /**
     * Builds case 9, with the snapshot in secondArg and the string slot left null.
     */
    constructor(snapshot: c1_2<*, *>) : this(9, null, null, snapshot, null, null, null)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?): Any? = when (caseId) {
        0 -> runPayoutRequest()
        1 -> runChatRealtime(receiver as ProducerScope<*>)
        2 -> runCoverPhotoUpload()
        3 -> runProduceState(receiver as ProduceStateScope<Any?>)
        4 -> runProgressiveProductLoad(receiver as CoroutineScope)
        5 -> runDeliveryConfirm()
        6 -> runCommunityReply()
        7 -> runLoadTeamData(receiver as CoroutineScope)
        8 -> runRemoveMember()
        9 -> runPagingCollect(receiver as k2_2<*>)
        else -> runDeleteAccount()
    }

    // Requests a payout and reports the outcome through the view model's events.
    private suspend fun runPayoutRequest(): Any? {
        val vm = firstArg as PayoutSettingsViewModel
        val accountId = stringArg!!
        val amount = (secondArg as ProgressiveAmount).amount
        // The busy flag is set before the request and cleared after either outcome, so the screen
        // can block repeated taps while the call runs.
        vm._uiState.update { it.copy(isPerformingAction = true) }
        val result = vm.payoutRepository.requestPayout(accountId, amount)
        if (result.isFailure) {
            vm._events.emit(OtpError(result.exceptionOrNull()?.message ?: "Payout request failed. Please try again."))
        } else {
            vm._events.emit(OtpSuccess("Payout of KSh ${amount.toInt()} requested. It will be processed on the next Friday payout run."))
            // Reloads the screen state only after success, so a failed request leaves the shown
            // balance untouched.
            vm.loadInitialScreenState()
        }
        vm._uiState.update { it.copy(isPerformingAction = false) }
        return Unit
    }

    // Subscribes to the realtime channel of a chat until the flow is closed.
    private suspend fun runChatRealtime(scope: ProducerScope<*>): Any? {
        val chatId = stringArg!!
        val repo = secondArg as ChatRepositoryImpl
        // The channel name is built from the chat id, so chat "42" subscribes to "chat_42".
        val channelName = "chat_$chatId"
        val channel = repo.supabase.realtime.channel(
            channelName,
            RealtimeChannelBuilder(RealtimeTopic.withChannelId(channelName)),
        )
        // This is null when no user is signed in, and null is passed on to the change handler as
        // is.
        val currentUserId = repo.supabase.auth.currentUserOrNull()?.id
        // The change handler runs as a child of the producer scope, so it is also cancelled if
        // that scope is cancelled.
        val changesJob = scope.launch { repo.handleChatChanges(channel, chatId, currentUserId) }
        channel.subscribe()
        // Keeps the producer suspended so the subscription stays open. The block runs when the
        // flow is closed or cancelled, and it stops the handler before the channel is closed.
        scope.awaitClose {
            changesJob.cancel()
            repo.closeChatChannel(channel)
        }
        return Unit
    }

    // Uploads a seller cover photo and stores its public URL.
    private suspend fun runCoverPhotoUpload(): Any? {
        val repo = firstArg as SellerRepositoryImpl
        val accountId = stringArg!!
        val uri = secondArg as Uri
        val uploadResult = repo.imageUploader.uploadMedia(uri, "cover_photo")
        val uploadError = uploadResult.exceptionOrNull()
        // An upload failure returns early, so the database is never asked to point at a file that
        // was not stored.
        if (uploadError != null) {
            Log.e("SellerRepository", "ImageUploader failed to upload cover photo.", uploadError)
            return Result.failure<String>(uploadError)
        }
        val response = uploadResult.getOrThrow()
        return try {
            repo.client.postgrest.rpc(
                "update_my_seller_cover_photo",
                UpdateMySellerCoverPhotoParams(accountId, response.publicUrl),
            )
            Result.success(response.publicUrl)
        } catch (e: Exception) {
            Log.e("SellerRepository", "Cover photo uploaded, but failed to update URL in DB.", e)
            Result.failure(Exception("Failed to save new cover photo.", e))
        }
    }

    // Collects the flow into the produced state while the lifecycle is at least minActiveState.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runProduceState(scope: ProduceStateScope<Any?>): Any? {
        val lifecycle = thirdArg as Lifecycle
        val minActiveState = firstArg as Lifecycle.State
        val context = extraArg as CoroutineContext
        val flow = secondArg as Flow<Any?>
        // repeatOnLifecycle starts the block each time the lifecycle reaches minActiveState and
        // cancels it when the lifecycle drops below. Each re-entry collects the flow again from
        // its start.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // Every emitted value overwrites the produced state; only the latest one is kept.
            withContext(context) { flow.collect { scope.value = it } }
        }
        return Unit
    }

    // Loads a product in stages: basic data, images, details, then delivery coverage.
    private suspend fun runProgressiveProductLoad(scope: CoroutineScope): Any? {
        val vm = secondArg as ViewItemViewModel
        val productId = stringArg!!
        Log.d(vm.tag, "loadProductProgressive started for productId: $productId")
        vm._progressiveState.value = ProgressiveProductData(
            isLoadingBasic = true,
            isLoadingImages = true,
            isLoadingDetails = true,
        )

        // All three loads start at once in the given scope. They are awaited in a fixed order, so
        // the state always fills basic, then images, then details, even when a later job finishes
        // first.
        val basicJob = scope.async { vm.loadBasic(productId) }
        val imagesJob = scope.async { vm.loadImages(productId) }
        val detailsJob = scope.async { vm.loadDetails(productId) }

        val basic = basicJob.await()
        // Without basic data the state is replaced by an error-only value. The images and details
        // jobs are not awaited, and their results are never used.
        if (basic == null) {
            vm._progressiveState.value = ProgressiveProductData(hasError = true)
            return Unit
        }
        // Each step copies the current state, so fields filled by earlier steps are kept.
        vm._progressiveState.value = vm._progressiveState.value.copy(basic = basic, isLoadingBasic = false)

        val images = imagesJob.await()
        vm._progressiveState.value = vm._progressiveState.value.copy(images = images, isLoadingImages = false)

        val details = detailsJob.await()
        vm._progressiveState.value = vm._progressiveState.value.copy(details = details, isLoadingDetails = false)

        val sellerAccountId = details?.product?.sellerAccountId
        // Keys are trimmed, lowercased and deduplicated before the check. For example, ["
        // Seller_Delivery", "pickup"] becomes ["seller_delivery", "pickup"], which passes the
        // check below.
        val methods = (details?.product?.availableDeliveryKeys ?: emptyList())
            .map { it.trim().lowercase() }
            .distinct()
        // Coverage is fetched only when the seller is known and offers seller delivery; otherwise
        // the load ends with coverage never marked as loading.
        if (sellerAccountId == null || !methods.contains("seller_delivery")) {
            Log.d(vm.tag, "Progressive load complete")
            return Unit
        }
        vm._progressiveState.value = vm._progressiveState.value.copy(isLoadingCoverage = true)
        val coverage = vm.deliveryRepository.fetchCoverage(sellerAccountId)
        if (coverage.isSuccess) {
            vm._progressiveState.value = vm._progressiveState.value.copy(
                coverage = coverage.getOrNull(),
                isLoadingCoverage = false,
            )
        } else {
            // On failure coverage stays unset and only the loading flag is cleared.
            Log.w(vm.tag, "Could not load delivery coverage \u2014 showing fallback text")
            vm._progressiveState.value = vm._progressiveState.value.copy(isLoadingCoverage = false)
        }
        Log.d(vm.tag, "Progressive load complete")
        return Unit
    }

    // Confirms the delivery of an order with its code.
    private suspend fun runDeliveryConfirm(): Any? {
        val vm = firstArg as OrderManagementViewmodel
        val orderId = stringArg!!
        val code = secondArg as String
        // updatingOrderId marks the one order whose confirmation is in progress. It is cleared
        // after either outcome.
        vm._uiState.update { it.copy(updatingOrderId = orderId) }
        val result = vm.sellerRepository.confirmDelivery(orderId, code)
        if (result.isSuccess) {
            vm._events.emit("Delivery confirmed successfully!")
            vm.fetchOrders()
        } else {
            vm._events.emit(result.exceptionOrNull()?.message ?: "Failed to confirm delivery.")
        }
        vm._uiState.update { it.copy(updatingOrderId = null) }
        return Unit
    }

    // Posts a reply and swaps it in for the temporary reply with the same id.
    private suspend fun runCommunityReply(): Any? {
        val vm = thirdArg as CommunityPostDetailViewModel
        val commentId = stringArg!!
        val route = receiverArg as ReplyRoute
        val content = firstArg as String
        val replyId = secondArg as String
        // A comment route replies to the comment itself. A reply route also passes the parent
        // reply's id and its author name, which falls back to "User" when the name is null.
        val response = when (route) {
            is ToCommentRoute -> vm.communityRepository.createComment(commentId, content)
            is ToReplyRoute -> {
                val parentReply = route.reply
                val replyToAuthorName = parentReply.author.name ?: "User"
                vm.communityRepository.createReplyToReply(
                    commentId,
                    parentReply.id,
                    replyToAuthorName,
                    content,
                )
            }
        }
        // On failure nothing is changed here, so the temporary reply stays in the list.
        if (response.isSuccess) {
            val newReply = response.getOrThrow()
            val currentReplies = vm._repliesMap.value
            val commentReplies = vm._repliesMap.value[commentId] ?: emptyList()

            // Only the entry whose id matches replyId is swapped; if no such entry exists, the
            // list is stored unchanged. Adding the pair replaces the map entry for commentId.
            vm._repliesMap.value = currentReplies + (commentId to commentReplies.map {
                if (it.id == replyId) newReply else it
            })
            vm._comments.value = vm._comments.value.map { comment ->
                if (comment.id == commentId) comment.copy(repliesCount = comment.repliesCount + 1) else comment
            }
            val updatedReplies = vm._repliesMap.value[commentId] ?: emptyList()
            // When the new reply is the only one shown for this comment, the replies are loaded
            // again from the repository.
            if (updatedReplies.size == 1 && updatedReplies.first().id == newReply.id) {
                vm.loadReplies(commentId)
            }
        }
        return Unit
    }

    // Loads team members and invites in parallel.
    private suspend fun runLoadTeamData(scope: CoroutineScope): Any? {
        val vm = secondArg as TeamManagementViewModel
        val accountId = stringArg!!
        // hasStartedLoading is set and any earlier error is cleared before both requests start.
        vm._uiState.update { it.copy(isLoading = true, hasStartedLoading = true, error = null) }
        // Members and invites are fetched at the same time, and both are awaited before either
        // result is used.
        val membersJob = scope.async { vm.sellerRepository.fetchTeamMembers(accountId) }
        val invitesJob = scope.async { vm.sellerRepository.fetchTeamInvites(accountId) }
        val membersResult = membersJob.await()
        val invitesResult = invitesJob.await()
        val membersError = membersResult.exceptionOrNull()
        val invitesError = invitesResult.exceptionOrNull()
        // Members and invites are stored only when both requests succeed. On any failure both keep
        // their earlier values.
        if (membersError == null && invitesError == null) {
            vm._uiState.update {
                it.copy(
                    members = membersResult.getOrThrow(),
                    invites = invitesResult.getOrThrow(),
                    isLoading = false,
                    error = null,
                )
            }
            return Unit
        }
        // A members error takes precedence. If members succeed and invites fail, the message comes
        // from the invites error, which is then sure to be non-null.
        val errMsg = if (membersError != null) {
            vm.mapErrorToMessage(membersError)
        } else {
            vm.mapErrorToMessage(invitesError!!)
        }
        vm._uiState.update { it.copy(isLoading = false, error = errMsg) }
        vm._events.emit(TeamManagementEvent.ErrorEvent(errMsg))
        return Unit
    }

    // Removes a team member and reloads the team.
    private suspend fun runRemoveMember(): Any? {
        val vm = firstArg as TeamManagementViewModel
        val accountId = stringArg!!
        val memberId = secondArg as String
        val result = vm.sellerRepository.removeTeamMember(accountId, memberId)
        if (result.isSuccess) {
            vm._events.emit(TeamManagementEvent.SuccessResult("Team member removed."))
            vm.loadInitialData()
        } else {
            // A failed Result always holds an exception, so the non-null assertion holds on this
            // branch.
            vm._events.emit(TeamManagementEvent.ErrorEvent(vm.mapErrorToMessage(result.exceptionOrNull()!!)))
        }
        return Unit
    }

    // Starts collecting page events of a paging snapshot; it may only be collected once.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runPagingCollect(scope: k2_2<*>): Any? {
        val snapshot = secondArg as c1_2<*, *>
        val stateHolder = snapshot.j
        // The flag moves from false to true only once. A second collection of the same snapshot
        // makes check throw IllegalStateException with this message.
        check(snapshot.h.compareAndSet(false, true)) {
            "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
        }
        scope.launch(block = l0_2(snapshot, scope, null, 4) as suspend CoroutineScope.() -> Unit)
        // A rendezvous channel holds no buffer and is shared by the two blocks launched next.
        val retryChannel = Channel<Unit>(Channel.RENDEZVOUS)
        scope.launch(block = l0_2(snapshot, retryChannel, null, 5) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = h_2(retryChannel, snapshot, null, 22) as suspend CoroutineScope.() -> Unit)
        val connection = snapshot.e
        if (connection != null) {
            var pagingState = snapshot.f
            if (pagingState == null) {
                val mutex = stateHolder.a
                // The read below sits between b() and m(null), and m(null) is in finally so it
                // runs even if the read throws.
                mutex.b()
                try {
                    // When snapshot.f is null, this value is read under the stateHolder bracket
                    // and passed to the connection.
                    pagingState = stateHolder.b.a(null)
                } finally {
                    mutex.m(null)
                }
            }
            connection.c.K(d_2(7, connection, pagingState))
        }
        snapshot.f()
        val mutex = stateHolder.a
        mutex.b()
        val refreshState = try {
            stateHolder.b.h.l(a0.REFRESH)
        } finally {
            mutex.m(null)
        }
        // snapshot is handed on to c1_2.d only when the REFRESH entry is not of type w.
        if (refreshState !is w) {
            c1_2.d(snapshot, scope)
        }
        return Unit
    }

    // Verifies the deletion code with the delete-account function and signs out.
    @Suppress("UNCHECKED_CAST")
    private suspend fun runDeleteAccount(): Any? {
        val isDeleting = firstArg as MutableState<Boolean>
        val errorMessage = extraArg as MutableState<String?>
        // The busy flag is raised and any old error cleared before the backend call.
        isDeleting.value = true
        errorMessage.value = null
        try {
            val otpCode = secondArg as MutableState<String>
            (receiverArg as ZalrotorViewModel).client.functions.invoke(
                "delete-account",
                buildJsonObject { put("otpCode", otpCode.value) },
            )
            (thirdArg as AuthenticationViewModel).signOut()
        } catch (error: Exception) {
            val message = error.message ?: ""
            // The checks run in order and the first match wins. "Code expired" gives the expiry
            // message. A message with none of the phrases, or a null message, gives the generic
            // text.
            errorMessage.value = when {
                message.contains("expired", ignoreCase = true) ->
                    "This code has expired. Please request a new one."
                message.contains("Incorrect", ignoreCase = true) ->
                    "Incorrect code. Please check your email."
                message.contains("No deletion request", ignoreCase = true) ->
                    "Code not found. Please request a new one."
                else -> "Failed to delete account. Please try again."
            }
            // Only the failure path clears isDeleting; after success it stays true.
            isDeleting.value = false
            Log.e("DeleteAccount", "OTP verify error: ${error.message}")
        }
        return Unit
    }
}
