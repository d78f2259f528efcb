/*
 * Runs one of several suspend jobs chosen by the integer kind, with the inputs for that job held
 * in six untyped slots. Each secondary constructor puts its typed arguments into fixed slots and
 * sets the matching kind. Kinds 0, 6 and 7 have no such constructor, so they are built with the
 * primary constructor directly. invoke later casts each slot back to the type its branch expects,
 * so a slot holding the wrong type fails with a ClassCastException only when invoke runs.
 */
package app.checkout.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.core.DataMigration
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.domain.model.CommunityComment
import com.zalrotor.app.community.domain.model.CommunityUser
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.dataStore.NeededDraft
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.messages.data.ChatRepositoryImpl
import com.zalrotor.app.navigation.NavigationGateCollector
import com.zalrotor.app.pribeRex.data.model.NeededPost
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel
import focus.FocusRequestConsumed
import io.github.jan.supabase.functions.functions
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import app.priberex.ui.AddNeededPostState

// kind: 0=five-argument callback, 1=realtime chat sync, 2=order-flag, 3=post-comment,
//       4=delayed-focus, 5=run-datastore-migrations, 6=collect-navigation,
//       7=request-account-deletion, 8=submit-needed-post
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) {
    /**
     * Kind 3 keeps the view model in first, the comment text in fifth and the post id in sixth,
     * which is where the kind 3 branch reads them.
     */
    constructor(viewModel: CommunityViewModel, content: String, postId: String) :
        this(viewModel, null, null, null, content, postId, 3)

    /**
     * Kind 1 stores chatId in second, the repository in fourth, the collector in fifth and the
     * source flow in sixth.
     */
    constructor(repository: ChatRepositoryImpl, collector: FlowCollector<*>, source: Flow<*>, chatId: String) :
        this(null, chatId, null, repository, collector, source, 1)

    /**
     * Kind 8 leaves the first two slots empty, so invoke reaches this data through the else
     * branch.
     */
    constructor(viewModel: AddNeededPostViewModel, state: AddNeededPostState, latitude: Float?, longitude: Float?) :
        this(null, null, viewModel, state, latitude, longitude, 8)

    /**
     * Kind 2 stores orderId in second, note in third, the view model in fifth and the target
     * status in sixth.
     */
    constructor(viewModel: OrderManagementViewmodel, status: OrderStatus, orderId: String, note: String) :
        this(null, orderId, note, null, viewModel, status, 2)

    /**
     * Kind 4 stores the State in fourth, the requester lookup in fifth and the focus callback in
     * sixth.
     */
    constructor(focusTarget: State<*>, focusRequesterFor: Function1<*, *>, onFocusRequested: Function<*>) :
        this(null, null, null, focusTarget, focusRequesterFor, onFocusRequested, 4)

    /**
     * Kind 5 shares cleanUps with the caller, which gets back every clean-up registered during
     * invoke.
     */
    constructor(migrations: List<*>, cleanUps: ArrayList<*>) :
        this(null, null, null, null, migrations, cleanUps, 5)

    // receiver is the coroutine scope, or the current data for the migration task
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? {
        // Most branches return Unit. Kind 5 returns the migrated data, and kind 6 returns whatever
        // collect returns.
        return when (kind) {
            0 -> {
                // The callback sits in first, and slots second through sixth become its five
                // arguments in that order. Its own result is discarded.
                val cb = first as suspend (String?, String?, String?, String?, String?) -> Any?
                cb(second as String?, third as String?, fourth as String?, fifth as String?, sixth as String?)
                Unit
            }

            // The realtime job runs only while the source flow is forwarded.
            1 -> {
                val scope = receiver as CoroutineScope
                val repo = fourth as ChatRepositoryImpl
                val chatId = second as String?
                val intervals = repo.intervalsState.value
                // A null interval state is treated the same as realtime being disabled.
                val realtimeJob = if (intervals?.realtimeEnabled == true) {
                    scope.launch { repo.handleRealtimeAction(chatId) }
                } else null
                (fifth as FlowCollector<Any?>).emitAll(sixth as Flow<Any?>)
                // emitAll suspends until the source completes. The realtime job is cancelled only
                // after that.
                realtimeJob?.cancel()
                Unit
            }

            2 -> {
                val order = fifth as OrderManagementViewmodel
                val orderId = second as String
                val targetStatus = sixth as OrderStatus
                // The id is set before the status check, and it is cleared only after the request
                // has finished.
                order._uiState.update { it.copy(flaggingOrderId = orderId) }
                // Only OUT_OF_STOCK and DELIVERY_FAILED map to a request string. Any other status
                // returns here without calling the repository.
                val status = when (targetStatus) {
                    OrderStatus.OUT_OF_STOCK -> "out_of_stock"
                    OrderStatus.DELIVERY_FAILED -> "delivery_failed"
                    else -> return Unit
                }
                val result = order.sellerRepository.flagOrder(orderId, status, third as String?)
                // On success the order list is refetched after the message is emitted. On failure
                // an error without a message falls back to the generic text.
                result.fold(
                    onSuccess = { order._events.emit("Order flagged for admin review. The buyer has been notified."); order.fetchOrders() },
                    onFailure = { error -> order._events.emit(error.message ?: "Failed to flag order.") },
                )
                order._uiState.update { it.copy(flaggingOrderId = null) }
                Unit
            }

            3 -> {
                val vm = first as CommunityViewModel
                val content = fifth as String
                val postId = sixth as String
                // If the auth check fails, the branch stops before any state changes.
                if (!vm.checkAuth("Join the Discussion", "Sign in to share your thoughts and connect with other traders.")) return Unit
                // Trimming happens before the length cap. For example, a 600-character comment
                // with leading spaces keeps its first 500 characters after trimming. Text that is
                // only whitespace becomes empty and is dropped on the next line.
                val trimmed = content.trim().take(500)
                if (trimmed.isEmpty()) return Unit
                // Once checkAuth has passed, a current user id is expected. A null here throws.
                val currentUserId = vm._uiState.value.currentUserId!!
                val isAdmin = vm.userRepository.userIdentity.first()?.status?.isAdmin() ?: false
                // The temporary id is what lets the success and failure handlers find this exact
                // comment again.
                val tempId = "temp_${System.currentTimeMillis()}"
                // createdAt is in seconds. For example, 5_250 ms becomes 5.
                val optimisticComment = CommunityComment(
                    id = tempId,
                    postId = postId,
                    content = trimmed,
                    createdAt = System.currentTimeMillis() / 1000L,
                    user = CommunityUser(id = currentUserId, name = "You", isAdmin = isAdmin),
                    likesCount = 0L,
                    isLiked = false,
                    repliesCount = 0L,
                    status = "sending",
                )
                // The comment is appended before the network call, so it shows at once with status
                // "sending".
                vm._uiState.update {
                    it.copy(commentsState = it.commentsState.copy(comments = it.commentsState.comments + optimisticComment))
                }
                val result = vm.communityRepository.createComment(postId, trimmed)
                // On success the temporary comment is replaced by the server's comment. The
                // matching post's comment count also goes up by one, and every other post is left
                // as it is.
                result.onSuccess { created ->
                    vm._uiState.update {
                        it.copy(
                            posts = it.posts.map { post -> if (post.id == postId) post.copy(commentsCount = post.commentsCount + 1) else post },
                            commentsState = it.commentsState.copy(comments = it.commentsState.comments.map { comment -> if (comment.id == tempId) created else comment }),
                        )
                    }
                }
                // On failure the comment stays in the list, marked "failed" instead of being
                // removed.
                result.onFailure {
                    vm._uiState.update {
                        it.copy(commentsState = it.commentsState.copy(comments = it.commentsState.comments.map { comment -> if (comment.id == tempId) comment.copy(status = "failed") else comment }))
                    }
                }
                Unit
            }

            4 -> {
                val item = fourth as State<String?>
                // If no child key is set, nothing is focused and the callback is not called.
                val childKey = item.value ?: return Unit
                val getFocusRequester = fifth as (String) -> FocusRequester
                val setFocus = sixth as (Any?) -> Unit
                // The requester is looked up only after the 100 ms wait, using the key read before
                // it.
                delay(100)
                getFocusRequester(childKey).requestFocus()
                // FocusRequestConsumed is passed on only after requestFocus has returned.
                setFocus(FocusRequestConsumed)
                Unit
            }

            // The order of the list matters, because each migration receives the data the previous
            // ones produced. For example, with three migrations where only the second applies, one
            // clean-up is added and the second migration's output is returned.
            5 -> {
                val migrations = fifth as List<DataMigration<Any?>>
                val cleanUps = sixth as MutableList<suspend () -> Unit>
                // Each applicable migration registers its clean-up and transforms the data in turn
                migrations.fold(receiver) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // Clean-ups are only recorded here, not run. The caller runs them later
                        // from cleanUps.
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            6 -> {
                val authVm = first as AuthenticationViewModel
                // The slots go into the collector in the order second through sixth. collect
                // suspends for as long as navigationEvents keeps emitting.
                authVm.navigationEvents.collect(
                    NavigationGateCollector(
                        second as NavBackStack<NavKey>,
                        third as (Any?) -> Unit,
                        fourth as (Any?) -> Unit,
                        fifth as () -> Unit,
                        sixth as State<Any?>,
                    ),
                )
            }

            7 -> {
                val zalrotorViewModel = first as ZalrotorViewModel
                val isLoading = second as MutableState<Boolean>
                val resendError = third as MutableState<String?>
                // The loading flag is set and the old error is cleared before the request starts.
                isLoading.value = true
                resendError.value = null
                try {
                    val response = zalrotorViewModel.client.functions.invoke("request-account-deletion")
                    val body = response.bodyAsText()
                    var maskedEmail = "your email"
                    try {
                        // toString on a JSON string keeps its quotes, so trim removes them. For
                        // example, "m***" with quotes becomes m***. A missing key keeps the
                        // fallback text.
                        Json.parseToJsonElement(body).jsonObject["maskedEmail"]?.let { maskedEmail = it.toString().trim('"') }
                    } catch (ignored: Exception) {
                        // A malformed body keeps the fallback text
                    }
                    (fourth as MutableState<String>).value = maskedEmail
                    (fifth as MutableState<Boolean>).value = false
                    // On success, fourth receives the email text, fifth is set to false and sixth
                    // to true.
                    resendError.value = null
                    (sixth as MutableState<Boolean>).value = true
                } catch (error: Exception) {
                    // Any failure in the call or in reading the body ends up here, and the result
                    // slots are left unchanged.
                    resendError.value = "Failed to send code. Please try again."
                    Log.e("DeleteAccount", "Request code error: ${error.message}")
                } finally {
                    // finally clears loading on both the success and the failure path.
                    isLoading.value = false
                }
                Unit
            }

            else -> {
                // This branch handles kind 8 and any other kind value.
                val vm = third as AddNeededPostViewModel
                val state = fourth as AddNeededPostState
                val latitude = fifth as Float?
                val longitude = sixth as Float?
                vm._uiState.update { it.copy(isSuccess = false, isPosting = true, error = null) }
                try {
                    // Images are uploaded one after another. Every path each upload emits is kept,
                    // in order.
                    val uploadedPaths = ArrayList<String>()
                    for (uri in state.selectedImageUris) {
                        vm.neededRepository.uploadImage(uri, "needed_posts").collect { path -> uploadedPaths.add(path) }
                    }
                    // The author and id are left empty here and passed on to the repository in
                    // that form.
                    val authorPlaceholder = CommunityUser("", "", null, null, false)
                    // Blank optional text becomes null. timelineDays "14" becomes 14, and "two
                    // weeks" becomes null.
                    val newPost = NeededPost(
                        id = "",
                        title = state.itemName.trim(),
                        description = state.description.trim().takeIf { it.isNotEmpty() },
                        images = uploadedPaths,
                        mediaType = if (uploadedPaths.isNotEmpty()) "image" else null,
                        budgetMin = state.budgetMin,
                        budgetMax = state.budgetMax,
                        urgency = "medium",
                        latitude = latitude,
                        longitude = longitude,
                        timelineDays = state.timelineDays.toIntOrNull(),
                        county = state.county.trim(),
                        area = state.area.trim().ifEmpty { null },
                        communityId = state.communityId,
                        createdAt = System.currentTimeMillis() / 1000L,
                        user = authorPlaceholder,
                        likesCount = 0,
                        isLiked = false,
                        commentsCount = 0,
                    )
                    // The post is sent only after every image upload has completed.
                    val result = vm.neededRepository.createNeededPost(newPost, state.communityId)
                    if (result.isSuccess) {
                        val draft = NeededDraft(county = state.county, area = state.area)
                        // Clearing the draft runs as its own IO coroutine, so the state reset
                        // below does not wait for it.
                        vm.viewModelScope.launch(Dispatchers.IO) {
                            vm.clearDraft(draft)
                        }
                        // The new state keeps only the location and community fields. Everything
                        // else returns to the constructor defaults.
                        vm._uiState.update {
                            AddNeededPostState(county = it.county, area = it.area, communities = it.communities, communityId = it.communityId)
                        }
                    }
                    // A failed result keeps the form contents and shows the error message.
                    result.exceptionOrNull()?.let { error ->
                        vm._uiState.update { it.copy(isPosting = false, error = "Failed to post: ${error.message}") }
                    }
                } catch (e: Exception) {
                    // Exceptions from the uploads or from the post call are caught here and shown
                    // as a generic error.
                    vm._uiState.update { it.copy(isPosting = false, error = "Unexpected error.") }
                }
                Unit
            }
        }
    }
}
